// Stand-in for Compose UI's LocalDensity (obfuscated bs.h); the host provides it, else density 1.
package unnamed;

public final class bs {
    public static final LocalKey h = new LocalKey(new Density(1.0F, 1.0F));
}
