// Stand-in for an androidx.lifecycle LifecycleOwner together with its Lifecycle: observers are told each event.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public class LifecycleNode {
    final CopyOnWriteArrayList<LifecycleCallback> observers = new CopyOnWriteArrayList<>();

    public LifecycleNode lifecycle() { return this; }

    public void addObserver(LifecycleCallback observer) { observers.addIfAbsent(observer); }

    public void removeObserver(LifecycleCallback observer) { observers.remove(observer); }

    public void handleLifecycleEvent(LifecycleEvent event) {
        for (LifecycleCallback observer : observers) observer.onStateChanged(this, event);
    }
}
