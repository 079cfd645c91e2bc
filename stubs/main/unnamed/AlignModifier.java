// Stand-in for Compose's align modifier (ColumnScope/BoxScope align): the child's layout gravity.
package unnamed;

public class AlignModifier extends UiModifier {
    final int gravity;

    public AlignModifier(HorizontalAlign alignment) { gravity = alignment.gravity; }

    AlignModifier(int gravity) { this.gravity = gravity; }

    @Override void applyTo(ViewLook look) { look.gravity = gravity; }
}
