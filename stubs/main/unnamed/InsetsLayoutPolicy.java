// Stand-in for the measure policy of a screen laid out inside the system-bar insets (kind byte as built);
// the plain renderer lays its children out as a column.
package unnamed;

public final class InsetsLayoutPolicy extends LayoutPolicy {
    public final InsetsValue insets;
    public final byte kind;

    public InsetsLayoutPolicy(InsetsValue insets, byte kind) {
        this.insets = insets;
        this.kind = kind;
    }
}
