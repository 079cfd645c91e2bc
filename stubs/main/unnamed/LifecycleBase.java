// Stand-in for the androidx.lifecycle base class BaseLifecycle extends, renamed: keeps its kind byte.
package unnamed;

public class LifecycleBase {
    public final byte kind;

    public LifecycleBase(byte kind) { this.kind = kind; }
}
