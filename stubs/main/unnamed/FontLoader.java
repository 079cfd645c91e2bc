// Stand-in for androidx.emoji2's EmojiCompat singleton: a load state (0 loading, 1 succeeded, 2 failed)
// guarded by `lock`, callbacks waiting for the load, and the main-thread handler they are told on. No
// emoji font is bundled here, so loading ends at once with the system font in use (succeeded).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FontLoader {
    static volatile FontLoader instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Collection<Object> pendingCallbacks = new ArrayList<>();
    public volatile byte loadState;

    public static FontLoader getInstance() {
        if (instance == null) {
            synchronized (FontLoader.class) {
                if (instance == null) instance = new FontLoader();
            }
        }
        return instance;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Ends the load with the given state and tells every waiting callback on the main thread. */
    public void finishLoad(byte state) {
        ArrayList<Object> waiting;
        lock.writeLock().lock();
        try {
            loadState = state;
            waiting = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        } finally {
            lock.writeLock().unlock();
        }
        mainHandler.post(new CallbackDispatcher(waiting, state, null));
    }

    /** Stand-in for EmojiCompat.InitCallback. */
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable error) {
        }
    }
}
