// Stand-in for Compose's RowScope/ColumnScope weight modifier element (LinearLayout weight).
package unnamed;

public class WeightModifier extends UiModifier {
    final float weight;

    public WeightModifier(float weight, boolean fill) { this.weight = weight; }

    @Override void applyTo(ViewLook look) { look.weight = weight; }
}
