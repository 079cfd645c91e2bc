// Stand-in for a key made from key material (KeyHolder's shared key).
package unnamed;

public class KeyWrapper {
    public final Object material;
    public KeyWrapper(Object material, byte kind) { this.material = material; }
}
