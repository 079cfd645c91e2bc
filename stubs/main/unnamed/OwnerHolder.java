// Stand-in for a small compiled holder of its owner (kind 23 as built): it only keeps the owner.
package unnamed;

public class OwnerHolder {
    final Object value;
    final byte kind;

    public OwnerHolder(Object value, byte kind) { this.value = value; this.kind = kind; }
}
