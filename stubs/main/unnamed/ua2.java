// Stand-in for the androidx.lifecycle base class BaseLifecycle extends (obfuscated ua2): keeps its kind byte.
package unnamed;

public class ua2 {
    public final byte kind;

    public ua2(byte kind) { this.kind = kind; }
}
