// Stand-in for Compose's fillMaxWidth / fillMaxSize modifier element.
package unnamed;

public class FillModifier extends UiModifier {
    final boolean width, height;

    FillModifier(boolean width, boolean height) { this.width = width; this.height = height; }

    @Override void applyTo(ViewLook look) {
        look.fillWidth |= width;
        look.fillHeight |= height;
    }
}
