// Stand-in for the lock object a ViewModelProvider synchronizes on, renamed (kind byte as built).
package unnamed;

public final class ViewModelProviderLock {
    public final byte kind;

    public ViewModelProviderLock(byte kind) { this.kind = kind; }
}
