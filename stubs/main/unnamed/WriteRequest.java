// Stand-in for Google Play services' API call description (TaskApiCall): the features it needs, whether
// missing features auto-resolve, and the queue of listener registrations sent on flush.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WriteRequest {
    public boolean autoResolve;
    public ApiFeature[] features = new ApiFeature[0];
    final List<Object> queued = new ArrayList<>();

    public synchronized void enqueue(Object request) { queued.add(request); }

    public synchronized void flush() { queued.clear(); }

    /** Runs the call against the bound client; no Play services here, so it fails as unavailable. */
    public void execute(Object client, CompletionSource source) throws android.os.RemoteException {
        source.setException(new ApiFailure(new com.google.android.gms.common.api.Status(16, null)));
    }
}
