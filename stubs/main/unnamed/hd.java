// Stand-in for Compose's Arrangement.spacedBy under an obfuscated name.
package unnamed;

public class hd extends SpacedArrangement {
    public hd(float spacing, Object alignment) { super(spacing, alignment); }
}
