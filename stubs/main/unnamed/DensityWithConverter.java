// Stand-in for Compose's Density built from a context (density, font scale, font-scale converter).
package unnamed;

public class DensityWithConverter extends Density {
    final Object converter;

    public DensityWithConverter(float density, float fontScale, Object converter) { super(density, fontScale); this.converter = converter; }
}
