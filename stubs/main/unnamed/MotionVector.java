// Stand-in for Compose's AnimationVector (the vectors of the vectorized animation specs and of ApiClient's fling maths): newInstance, size, get, set.
package unnamed;

public final class MotionVector {
    public final float[] values;

    public MotionVector(int size) { values = new float[size]; }

    public MotionVector newInstance() { return new MotionVector(values.length); }

    public int size() { return values.length; }

    public float get(int index) { return values[index]; }

    public void set(float value, int index) { values[index] = value; }
}
