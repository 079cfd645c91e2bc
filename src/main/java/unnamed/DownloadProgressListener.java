package unnamed;

import com.quarovo.core.mobile.DownloadListener;

/** Follows an update download: the bytes done and the total, shown through the update manager's state. */
public final class DownloadProgressListener implements DownloadListener {
    public final UpdateManager manager;
    public volatile long done, total;

    public DownloadProgressListener(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onProgress(long done, long total) {
        this.done = done;
        this.total = total;
        manager.stateFlow.setValue(new UpdateDownloadState(done, total));
    }
}
