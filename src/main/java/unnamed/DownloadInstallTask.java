/*
 * One coroutine lambda class runs four unrelated bodies chosen by kind. Kind 0 starts a plan
 * purchase for MainViewModel, kind 1 passes an ApiException to MainViewModel.handleError, kind 2
 * moves a pending task out of a JobSlot into a newly launched job, and any other kind downloads,
 * verifies and installs an update APK for UpdateManager. invoke builds a fresh copy through create
 * and runs its invokeSuspend, and create rebuilds the copy from data and target according to kind.
 * invokeSuspend has no suspension points, so each body runs straight through and returns its
 * result directly.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import com.quarovo.core.mobile.Control;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class DownloadInstallTask extends SuspendLambda implements Function2 {
    // Selects which coroutine body this instance runs.
    public final byte kind;
    /**
     * Holds the MainViewModel for kinds 0 and 1, the UpdateManager for the default kind, and for
     * kind 2 the CoroutineScope receiver; it is not final because create assigns that receiver
     * after construction.
     */
    public Object data;
    /**
     * Holds the PlanOption for kind 0, the ApiException for kind 1, the JobSlot for kind 2 and the
     * release JSONObject for the default kind.
     */
    public final Object target;

    public DownloadInstallTask(Object data, Object target, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.data = data;
        this.target = target;
    }

    /**
     * Leaves data null; kind 2 only gets its scope from create, so its invokeSuspend must run on
     * an instance that create produced, as invoke does.
     */
    public DownloadInstallTask(JobSlot jobSlot, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 2;
        this.target = jobSlot;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Every kind except 2 discards the body's result and returns Unit; kind 2 returns the
        // Boolean that tells whether its job was published.
        switch (this.kind) {
            case 0:
                ((DownloadInstallTask) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((DownloadInstallTask) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((DownloadInstallTask) create(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                ((DownloadInstallTask) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds a fresh instance with the same captured objects. The receiver is kept only for
     * kind 2, where it becomes the scope used to launch.
     */
    @Override
    public final Continuation create(Continuation continuation, Object receiver) {
        switch (this.kind) {
            case 0:
                return new DownloadInstallTask((MainViewModel) this.data, (PlanOption) this.target, continuation, (byte) 0);
            case 1:
                return new DownloadInstallTask((MainViewModel) this.data, (ApiException) this.target, continuation, (byte) 1);
            case 2:
                DownloadInstallTask task = new DownloadInstallTask((JobSlot) this.target, continuation);
                task.data = receiver;
                return task;
            default:
                return new DownloadInstallTask((UpdateManager) this.data, (JSONObject) this.target, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.kind) {
                case 0: {
                    String plan = ((PlanOption) this.target).id;
                    // throwOnFailure rethrows when the coroutine was resumed with a failure, so
                    // none of the bodies runs on a failed result.
                    kotlin.ResultKt.throwOnFailure(result);
                    MainViewModel controller = (MainViewModel) this.data;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = controller.stateFlow;
                    AnalyticsTracker analytics = controller.analytics;
                    Object value;
                    // Atomically replace the current state with an updated copy.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            UiState.copy((UiState) value, null, null, 0L, null, null,
                                    null, null, null, null, null, null, 0L, 0L, 0L, 0L, null, null, null, null, false,
                                    null, 2097135))) {
                    }
                    // The paywall's message from before goes with it.
                    controller.getStatusFlow().setValue(new ProgressState(false, null));
                    // Only ApiException is caught: the start of the purchase is tracked first, and
                    // an API error is shown through an ErrorEvent and tracked with its message.
                    // Any other throwable leaves through the outer catch.
                    try {
                        analytics.trackPurchase("start", plan);
                        controller.locationService.ensureAccount();
                        // Sends the plan id as JSON in a POST to the orders endpoint. The returned
                        // order goes to handlePurchaseResult before its order_id is read.
                        JSONObject order = ControlPlaneClient.request(controller.api, "POST", "/v1/usdt/orders",
                                new JSONObject().put("plan", plan), 8);
                        controller.handlePurchaseResult(order);
                        String orderId = order.optString("order_id");
                        // The previous order job is cancelled before a DeviceOrderTask is launched
                        // on the view model's scope, so orderJob always refers to the newest
                        // order's task.
                        Job orderJob = controller.orderJob;
                        if (orderJob != null) {
                            orderJob.cancel(null);
                        }
                        controller.orderJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new DeviceOrderTask(controller, orderId, null));
                    } catch (ApiException e) {
                        String message = e.errorMessage;
                        controller.sendEvent(new ErrorEvent(message));
                        analytics.trackPurchase("error", message);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    kotlin.ResultKt.throwOnFailure(result);
                    MainViewModel controller = (MainViewModel) this.data;
                    ApiException apiException = (ApiException) this.target;
                    // Kind 1 only passes the captured exception to handleError.
                    controller.handleError(apiException);
                    return Unit.INSTANCE;
                }
                case 2: {
                    kotlin.ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.data;
                    JobSlot jobSlot = (JobSlot) this.target;
                    // getAndSet(null) takes the pending task and empties the slot in one atomic
                    // step, so two callers cannot both receive the same pending task.
                    PendingTask pendingTask = (PendingTask) jobSlot.current.getAndSet(null);
                    AtomicReference ref = jobSlot.current;
                    Job launched = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ChainedJobTask(pendingTask, jobSlot, null, (byte) 1));
                    // Publish the new job unless another one was stored in the meantime.
                    while (!ref.compareAndSet(null, launched)) {
                        // compareAndSet fails only while the slot holds a job. If the slot has
                        // emptied again by this check, the loop retries. Example: another caller
                        // stored job J first, so ref.get() returns J, this body returns FALSE and
                        // J stays in the slot.
                        if (ref.get() != null) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                default: {
                    Unit unit = Unit.INSTANCE;
                    kotlin.ResultKt.throwOnFailure(result);
                    boolean downloaded;
                    // An APK already on disk that passes verifyApk against the release skips the
                    // download; otherwise the file is downloaded again.
                    if (!((UpdateManager) this.data).getApkFile().isFile() || !((UpdateManager) this.data).verifyApk(((UpdateManager) this.data).getApkFile(), (JSONObject) this.target)) {
                        UpdateManager manager = (UpdateManager) this.data;
                        JSONObject release = (JSONObject) this.target;
                        File parentFile = manager.getApkFile().getParentFile();
                        if (parentFile != null) {
                            // The boolean result of mkdirs is ignored.
                            parentFile.mkdirs();
                        }
                        DownloadProgressListener listener = new DownloadProgressListener(manager);
                        Object downloadResult;
                        // downloadRelease runs synchronously with the release's blob value, a
                        // fixed string, the APK path and a DownloadProgressListener built on the
                        // manager. A thrown error is wrapped as a Result failure so that it
                        // follows the same path as a returned message.
                        try {
                            downloadResult = ((Control) manager.dataStore.getValue()).downloadRelease(
                                    release.getString("blob"), "android-web", manager.getApkFile().getPath(),
                                    listener);
                        } catch (Throwable error) {
                            downloadResult = new Result.Failure(error);
                        }
                        Throwable failure = Outcome.exceptionOf(downloadResult);
                        if (failure != null) {
                            // A thrown error is reduced to its message, or to "download" when that
                            // message is null, and then handled like a returned error text.
                            downloadResult = failure.getMessage();
                            if (downloadResult == null) {
                                downloadResult = "download";
                            }
                        }
                        // An empty message from downloadRelease means the download succeeded.
                        String error = (String) downloadResult;
                        boolean verified;
                        if (error.length() > 0) {
                            Log.w("QuarovoUpdate", "update download failed: " + error);
                            verified = false;
                        } else {
                            // Even a successful download is verified before use; a rejected file
                            // leaves downloaded false.
                            verified = manager.verifyApk(manager.getApkFile(), release);
                            if (!verified) {
                                Log.w("QuarovoUpdate", "update apk rejected");
                            }
                        }
                        downloaded = verified;
                    } else {
                        downloaded = true;
                    }
                    // When checking is set on the manager, no state changes and no install take
                    // place. The same flag is checked again after the APK has been streamed.
                    if (!((UpdateManager) this.data).checking) {
                        UpdateManager manager = (UpdateManager) this.data;
                        if (!downloaded) {
                            // A failed or rejected download deletes the file and sets
                            // CheckingUpdateState.
                            manager.getApkFile().delete();
                            manager.stateFlow.setValue(CheckingUpdateState.INSTANCE);
                        } else {
                            // getString throws when version_name is absent. This happens before
                            // the install try block, so the exception ends the body.
                            manager.stateFlow.setValue(new AvailableUpdateState(
                                    Objects.requireNonNull(((JSONObject) this.target).getString("version_name"))));
                            // marked records whether this run set updating to true, so the failure
                            // path resets updating only in that case.
                            boolean marked = false;
                            Object installResult;
                            // Stream the downloaded APK into a new install session and commit it.
                            try {
                                // installRequested ensures the status receiver is registered at
                                // most once per UpdateManager.
                                if (!manager.installRequested) {
                                    manager.installRequested = true;
                                    ImageResources.registerReceiver(manager.context, manager.installReceiver,
                                            new IntentFilter("com.quarovo.vpn.UPDATE_INSTALL_STATUS"), null, Context.RECEIVER_NOT_EXPORTED);
                                }
                                // Clears any install intent left by an earlier attempt before a
                                // new session starts.
                                manager.pendingInstallIntent = null;
                                PackageInstaller packageInstaller = manager.context.getPackageManager()
                                        .getPackageInstaller();
                                // Abandons each session this app still owns; an error from one
                                // abandon is ignored and the loop goes on.
                                for (PackageInstaller.SessionInfo sessionInfo : packageInstaller.getMySessions()) {
                                    try {
                                        packageInstaller.abandonSession(sessionInfo.getSessionId());
                                    } catch (Throwable ignored) {
                                    }
                                }
                                // Requests a full install of this app's own package, with the
                                // expected size set to the APK's current length.
                                PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
                                sessionParams.setAppPackageName(manager.context.getPackageName());
                                sessionParams.setSize(manager.getApkFile().length());
                                int sessionId = packageInstaller.createSession(sessionParams);
                                try {
                                    PackageInstaller.Session session = packageInstaller.openSession(sessionId);
                                    try {
                                        FileInputStream input = new FileInputStream(manager.getApkFile());
                                        try {
                                            OutputStream output = session.openWrite("base.apk", 0L,
                                                    manager.getApkFile().length());
                                            try {
                                                // Copies the file in 8192-byte chunks until read
                                                // returns -1 at end of file; fsync then flushes the
                                                // written data to the session before the stream is
                                                // closed.
                                                byte[] buffer = new byte[8192];
                                                for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                                                    output.write(buffer, 0, read);
                                                }
                                                session.fsync(output);
                                            } catch (Throwable writeError) {
                                                // closeFinally closes the stream while keeping the
                                                // original error as the primary one, and the error
                                                // is rethrown. The input stream and the session are
                                                // closed the same way at their levels.
                                                CloseableKt.closeFinally(output, writeError);
                                                throw writeError;
                                            }
                                            output.close();
                                        } catch (Throwable streamError) {
                                            CloseableKt.closeFinally(input, streamError);
                                            throw streamError;
                                        }
                                        input.close();
                                        // Re-checks checking after the copy; if it is set, the
                                        // throw reaches the handler below, which abandons the
                                        // session.
                                        if (manager.checking) {
                                            throw new IllegalStateException("dismissed");
                                        }
                                        // The status broadcast is restricted to this app's
                                        // package, matching the non-exported receiver registered
                                        // above. The session id serves as the PendingIntent
                                        // request code, so each session gets its own intent.
                                        Intent intent = new Intent("com.quarovo.vpn.UPDATE_INSTALL_STATUS")
                                                .setPackage(manager.context.getPackageName());
                                        // FLAG_UPDATE_CURRENT is always set; FLAG_MUTABLE is added
                                        // only on API 31 and later.
                                        int flags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0) | PendingIntent.FLAG_UPDATE_CURRENT;
                                        try {
                                            manager.updating.setValue(Boolean.TRUE);
                                        } catch (Throwable ignored) {
                                        }
                                        // marked is set only after updating has been set to true,
                                        // so a failing commit resets updating to false below.
                                        marked = true;
                                        session.commit(PendingIntent.getBroadcast(manager.context,
                                                sessionId, intent, flags).getIntentSender());
                                    } catch (Throwable sessionError) {
                                        CloseableKt.closeFinally(session, sessionError);
                                        throw sessionError;
                                    }
                                    session.close();
                                } catch (Exception installError) {
                                    try {
                                        packageInstaller.abandonSession(sessionId);
                                    } catch (Throwable ignored) {
                                    }
                                    if (marked) {
                                        try {
                                            manager.updating.setValue(Boolean.FALSE);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    throw installError;
                                }
                                // TRUE means only that the session was committed; the outcome of
                                // the install arrives later as the status broadcast.
                                installResult = Boolean.TRUE;
                            } catch (Throwable error) {
                                installResult = new Result.Failure(error);
                            }
                            // Any failure, including the dismissal thrown above, is logged with
                            // its message and turned into FALSE.
                            Throwable failure = Outcome.exceptionOf(installResult);
                            if (failure != null) {
                                Log.w("QuarovoUpdate", "install session failed: " + failure.getMessage());
                                installResult = Boolean.FALSE;
                            }
                            // A failed install moves the state to DownloadingUpdateState unless
                            // checking was set meanwhile; a successful commit leaves
                            // AvailableUpdateState in place.
                            if (!((Boolean) installResult).booleanValue() && !manager.checking) {
                                manager.stateFlow.setValue(DownloadingUpdateState.INSTANCE);
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
