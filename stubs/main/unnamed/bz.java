// Stand-in for Compose's Density built from a context (density, font scale, font-scale converter).
package unnamed;

public class bz extends Density {
    final Object converter;

    public bz(float density, float fontScale, Object converter) { super(density, fontScale); this.converter = converter; }
}
