// Stand-in for androidx.lifecycle's LifecycleEventObserver as the app builds it (a kind byte): it keeps
// the last event and stops observing once its owner is destroyed.
package unnamed;

public final class LifecycleCallback {
    public final LifecycleNode node;
    public final byte kind;
    public LifecycleEvent lastEvent;

    public LifecycleCallback(LifecycleNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    public void onStateChanged(LifecycleNode source, LifecycleEvent event) {
        lastEvent = event;
        if (event == LifecycleEvent.ON_DESTROY) source.removeObserver(this);
    }
}
