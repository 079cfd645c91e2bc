// Stand-in for Compose's Android lazy-layout prefetcher that runs queued prefetches on the next frame; the stand-in renderer premeasures nothing, so a run drops the queue.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class FramePrefetchRunner implements PrefetchRunner, Runnable {
    public final List<Object> requests = new ArrayList<>();
    public boolean scheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void schedule(ScheduledPrefetch request) { requests.add(request); }

    @Override
    public void run() {
        scheduled = false;
        requests.clear();
    }
}
