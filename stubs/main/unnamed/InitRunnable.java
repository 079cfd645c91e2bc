// Stand-in for androidx.emoji2's background loader run by EmojiCompatInitializer: ends the emoji load
// (no font to fetch here) and lets the single-thread executor wind down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class InitRunnable implements Runnable {
    public final EmojiInitializer initializer;
    public final Scopes scopes;
    public final ThreadPoolExecutor executor;

    public InitRunnable(EmojiInitializer initializer, Scopes scopes, ThreadPoolExecutor executor) {
        this.initializer = initializer;
        this.scopes = scopes;
        this.executor = executor;
    }

    @Override
    public void run() {
        try {
            FontLoader.getInstance().finishLoad((byte) 1);
        } finally {
            executor.shutdown();
        }
    }
}
