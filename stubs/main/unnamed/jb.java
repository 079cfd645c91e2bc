// Stand-in for Compose's AnimationVector1D (a = value).
package unnamed;

public class jb {
    public final float a;

    public jb(float a) { this.a = a; }
}
