// Stand-in for Play services' TaskApiCall base (com.google.android.gms.common.api.internal), renamed: an API call
// run on a connected client, which fails with a Status or an exception and may register a listener.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskBase {
    public final int methodKey;

    public TaskBase(int methodKey) { this.methodKey = methodKey; }

    public abstract boolean isAvailable(ClientContext context);

    public abstract ApiFeature[] getFeatures(ClientContext context);

    public abstract void fail(Status status);

    public abstract void failWithException(Exception e);

    public abstract void execute(ClientContext context) throws android.os.DeadObjectException;

    public abstract void addRegistration(ListenerHolder holder, boolean autoResolve);

    /** The status of a failed remote call (internal error 8 with the message). */
    public static Status statusFrom(RemoteException e) { return new Status(8, null); }
}
