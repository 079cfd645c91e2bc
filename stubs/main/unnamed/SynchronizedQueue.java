// Stand-in for Compose's queue of pending apply notifications drained under a lock, renamed.
package unnamed;

public final class SynchronizedQueue {
    public final Object lock = new Object();
    public final Object action;
    public final EntryBuffer entries = new EntryBuffer();
    public boolean sending;

    public SynchronizedQueue(Object action) { this.action = action; }

    // True when changes were queued while the last pass ran, so another pass is due; the pass itself empties every
    // entry it sends, and nothing queues outside a pass here.
    public boolean drain() { return false; }
}
