// Stand-in for a renamed key object of Compose's (a distinct identity wrapped by KeyWrapper).
package unnamed;

public final class KeyMaterial {
    public final byte kind;

    public KeyMaterial(byte kind) { this.kind = kind; }
}
