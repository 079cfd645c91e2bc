// Stand-in for Compose's Arrangement (Top, Start, spacedBy): the space between children in dp.
package unnamed;

public class VerticalArrangement {
    final float spacing;

    public VerticalArrangement(float spacing) { this.spacing = spacing; }
}
