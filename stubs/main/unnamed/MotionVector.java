// Stand-in for Compose's AnimationVector as ApiClient's fling maths names it: newInstance, size, get, set.
package unnamed;

public final class MotionVector {
    public final float[] values;

    public MotionVector(int size) { values = new float[size]; }

    public MotionVector newInstance() { return new MotionVector(values.length); }

    public int size() { return values.length; }

    public float get(int index) { return values[index]; }

    public void set(float value, int index) { values[index] = value; }
}
