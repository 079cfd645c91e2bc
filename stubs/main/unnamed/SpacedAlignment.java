// Stand-in for the alignment lambda Compose's Arrangement.spacedBy(space, alignment) builds (kind as built): the
// plain renderer's SpacedArrangement keeps only the spacing, so it holds nothing more.
package unnamed;

public class SpacedAlignment {
    final byte kind;

    public SpacedAlignment(byte kind) { this.kind = kind; }
}
