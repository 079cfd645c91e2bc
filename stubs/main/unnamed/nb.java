// Stand-in for Compose's AnimationVector (obfuscated): b() size, a(i) get, e(v, i) set, c() new vector.
package unnamed;

public class nb {
    public final float[] values;

    public nb(int size) { values = new float[size]; }

    public int b() { return values.length; }

    public float a(int index) { return values[index]; }

    public void e(float value, int index) { values[index] = value; }

    public nb c() { return new nb(values.length); }
}
