/*
 * Runs one write request against a client and routes every outcome into a completion source. The
 * constructor rejects requests marked to auto-resolve missing features. execute passes the client
 * and source to the request; remote errors become statuses through fail, runtime errors go
 * straight to the source, and a dead remote object is rethrown to the caller. addRegistration
 * records the source in a listener map with its auto-resolve flag, then enqueues a register
 * request on the task's client and flushes it.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ApiCallTask extends TaskBase {
    public final CompletionSource completionSource;
    public final WriteRequest request;
    public final FailureHandler failureHandler;

    public ApiCallTask(WriteRequest request, CompletionSource completionSource, FailureHandler failureHandler) {
        super(2);
        this.completionSource = completionSource;
        this.request = request;
        this.failureHandler = failureHandler;
        // Construction fails for an auto-resolving request, so isAvailable reports the flag of a
        // request that passed this check.
        if (request.autoResolve) {
            Intrinsics.throwIllegalState("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final boolean isAvailable(ClientContext clientContext) {
        return this.request.autoResolve;
    }

    @Override
    public final ApiFeature[] getFeatures(ClientContext clientContext) {
        return this.request.features;
    }

    @Override
    public final void fail(Status status) {
        this.failureHandler.getClass();
        // A status carrying a non-null h becomes a ResolvableFailure, any other an ApiFailure.
        this.completionSource.setException(status.h != null ? new ResolvableFailure(status) : new ApiFailure(status));
    }

    @Override
    public final void failWithException(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void execute(ClientContext clientContext) throws DeadObjectException {
        try {
            this.request.execute(clientContext.client, this.completionSource);
        } catch (DeadObjectException e) {
            // A dead remote object is rethrown so the caller, not this task, handles the lost
            // connection.
            throw e;
        } catch (RemoteException remoteError) {
            fail(TaskBase.statusFrom(remoteError));
        } catch (RuntimeException error) {
            this.completionSource.setException(error);
        }
    }

    @Override
    public final void addRegistration(ListenerHolder holder, boolean autoResolve) {
        Map map = (Map) holder.listeners;
        CompletionSource completionSource = this.completionSource;
        // The map keeps each completion source with the auto-resolve flag it was registered with.
        map.put(completionSource, Boolean.valueOf(autoResolve));
        TaskSource task = completionSource.task;
        RegisterRequest registerRequest = new RegisterRequest(Keys.KEY, new ListenerHolder((byte) 23, holder, completionSource, false));
        WriteRequest writeRequest = (WriteRequest) task.client;
        writeRequest.enqueue(registerRequest);
        // Flushing right after enqueueing sends the registration without waiting for other writes.
        task.flush();
    }
}
