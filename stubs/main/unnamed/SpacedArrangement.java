// Stand-in for Compose's Arrangement.spacedBy(dp, alignment).
package unnamed;

public class SpacedArrangement extends VerticalArrangement {
    public SpacedArrangement(float spacing, Object alignment) { super(spacing); }
}
