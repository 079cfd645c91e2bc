package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.util.Log;

import com.quarovo.core.mobile.Control;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * One coroutine class serves four bodies picked by kind. 0 starts a plan order, 1 forwards an
 * ApiException, 2 relaunches a JobSlot's pending task, and any other kind downloads, verifies and
 * installs an update APK. data and target hold the objects each body needs.
 */
public final class DownloadInstallTask extends SuspendLambda implements Function2 {
    // Selects which coroutine body this instance runs.
    public final byte kind;
    public Object data;
    public final Object target;

    public DownloadInstallTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.data = obj;
        this.target = obj2;
    }

    /**
     * Only kind 2 uses this constructor. data stays null here, and p stores the coroutine scope in
     * it.
     */
    public DownloadInstallTask(JobSlot jobSlot, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 2;
        this.target = jobSlot;
    }

    /**
     * Kinds 0, 1 and the default always return Unit. Only kind 2 passes its Boolean result
     * through.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                ((DownloadInstallTask) p(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((DownloadInstallTask) p(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((DownloadInstallTask) p(continuation, coroutineScope)).invokeSuspend(unit);
            default:
                ((DownloadInstallTask) p(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Builds a fresh instance with the same captured objects. The receiver obj is kept only for
     * kind 2, where it becomes the scope used to launch.
     */
    @Override
    public final Continuation p(Continuation continuation, Object obj) {
        byte b = this.kind;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                return new DownloadInstallTask((MainViewModel) this.data, (PlanOption) obj2, continuation, (byte) 0);
            case 1:
                return new DownloadInstallTask((MainViewModel) this.data, (ApiException) obj2, continuation, (byte) 1);
            case 2:
                DownloadInstallTask downloadInstallTask = new DownloadInstallTask((JobSlot) obj2, continuation);
                downloadInstallTask.data = obj;
                return downloadInstallTask;
            default:
                return new DownloadInstallTask((UpdateManager) this.data, (JSONObject) obj2, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            int i2 = this.kind;
            switch (i2) {
                case 0: {
                    String plan = ((PlanOption) this.target).id;
                    en.N(obj);
                    MainViewModel mainViewModel = (MainViewModel) this.data;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = mainViewModel.stateFlow;
                    AnalyticsTracker analytics = mainViewModel.analytics;
                    Object value;
                    // Atomically replace the current state with an updated copy.
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                            UiState.copy((UiState) value, null, null, 0L, null, null,
                                    null, null, null, null, null, null, 0L, 0L, 0L, 0L, null, null, null, null, false,
                                    null, 2097135))) {
                    }
                    // The paywall's message from before goes with it.
                    mainViewModel.getStatusFlow().setValue(new ProgressState(false, null));
                    // Only ApiException is handled here: it is sent as an ErrorEvent and tracked
                    // as "error". Any other throwable reaches the outer catch.
                    try {
                        analytics.trackPurchase("start", plan);
                        mainViewModel.locationService.ensureAccount();
                        if (false) {
                            throw (ApiException) null;
                        }
                        JSONObject b = ControlPlaneClient.request(mainViewModel.api, "POST", "/v1/usdt/orders",
                                new JSONObject().put("plan", plan), 8);
                        mainViewModel.handlePurchaseResult(b);
                        String s = b.optString("order_id");
                        // The previous order job is cancelled first, so orderJob only ever holds
                        // the job for the newest order id.
                        Job orderJob = mainViewModel.orderJob;
                        if (orderJob != null) {
                            orderJob.cancel(null);
                        }
                        mainViewModel.orderJob = ObjectUtils.launch(mainViewModel.scope, null, null,
                                new DeviceOrderTask(mainViewModel, s, null), 3);
                    } catch (ApiException e) {
                        String str = e.errorMessage;
                        mainViewModel.sendEvent(new ErrorEvent(str));
                        analytics.trackPurchase("error", str);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    en.N(obj);
                    MainViewModel mainViewModel2 = (MainViewModel) this.data;
                    ApiException apiException = (ApiException) this.target;
                    List list = MainViewModel.DNS_PROBE_HOSTS;
                    mainViewModel2.handleError(apiException);
                    return Unit.INSTANCE;
                }
                case 2: {
                    en.N(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.data;
                    JobSlot jobSlot = (JobSlot) this.target;
                    // Taking the pending task empties the slot, so the compare-and-set below
                    // succeeds only if no other job was stored since.
                    PendingTask pendingTask = (PendingTask) jobSlot.current.getAndSet(null);
                    AtomicReference ref = jobSlot.current;
                    Job launched = ObjectUtils.launch(coroutineScope, null, null,
                            new ChainedJobTask(pendingTask, jobSlot, null, (byte) 1), 3);
                    // Publish the new job unless another one was stored in the meantime.
                    while (!ref.compareAndSet(null, launched)) {
                        // A failed compare-and-set is retried while the slot is still empty. A
                        // filled slot ends with FALSE, and the job launched above is not cancelled
                        // here.
                        if (ref.get() != null) {
                            return Boolean.FALSE;
                        }
                    }
                    return Boolean.TRUE;
                }
                default: {
                    Unit unit = Unit.INSTANCE;
                    en.N(obj);
                    boolean downloaded;
                    // An APK already on disk that passes verifyApk against the release JSON is
                    // reused without downloading.
                    if (!((UpdateManager) this.data).getApkFile().isFile() || !((UpdateManager) this.data).verifyApk(((UpdateManager) this.data).getApkFile(), (JSONObject) this.target)) {
                        UpdateManager updateChecker = (UpdateManager) this.data;
                        JSONObject jSONObject = (JSONObject) this.target;
                        File parentFile = updateChecker.getApkFile().getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        DownloadProgressListener listener = new DownloadProgressListener(updateChecker);
                        Object downloadResult;
                        try {
                            // Any throwable from downloadRelease, including a missing "blob" key,
                            // is captured as a failure result and does not leave the coroutine.
                            downloadResult = ((Control) updateChecker.dataStore.getValue()).downloadRelease(
                                    jSONObject.getString("blob"), "android-web", updateChecker.getApkFile().getPath(),
                                    listener);
                        } catch (Throwable th) {
                            downloadResult = new FailureResult(th);
                        }
                        Throwable failure = Outcome.exceptionOf(downloadResult);
                        if (failure != null) {
                            // A failure always yields a non-empty error. A throwable with a null
                            // message becomes "download", so it is never read as the empty success
                            // string.
                            downloadResult = failure.getMessage();
                            if (downloadResult == null) {
                                downloadResult = "download";
                            }
                        }
                        // An empty message from downloadRelease means the download succeeded.
                        String error = (String) downloadResult;
                        boolean verifyApk;
                        if (error.length() > 0) {
                            Log.w("QuarovoUpdate", "update download failed: " + error);
                            verifyApk = false;
                        } else {
                            // A finished download must still pass verifyApk. A rejected file
                            // counts as not downloaded.
                            verifyApk = updateChecker.verifyApk(updateChecker.getApkFile(), jSONObject);
                            if (!verifyApk) {
                                Log.w("QuarovoUpdate", "update apk rejected");
                            }
                        }
                        downloaded = verifyApk;
                    } else {
                        downloaded = true;
                    }
                    // If checking was set in the meantime, neither the state nor the APK is
                    // touched and nothing is installed.
                    if (!((UpdateManager) this.data).checking) {
                        UpdateManager updateChecker2 = (UpdateManager) this.data;
                        if (!downloaded) {
                            // A failed or rejected APK is deleted, so the next run downloads it
                            // again instead of reusing it.
                            updateChecker2.getApkFile().delete();
                            kotlinx.coroutines.flow.MutableStateFlow stateFlow = ((UpdateManager) this.data).stateFlow;
                            CheckingUpdateState checkingUpdateState = CheckingUpdateState.INSTANCE;
                            stateFlow.setValue(checkingUpdateState);
                        } else {
                            kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = updateChecker2.stateFlow;
                            AvailableUpdateState availableUpdateState = new AvailableUpdateState(
                                    Objects.requireNonNull(((JSONObject) this.target).getString("version_name")));
                            stateFlow2.setValue(availableUpdateState);
                            UpdateManager updateChecker3 = (UpdateManager) this.data;
                            boolean marked = false;
                            Object result;
                            // Stream the downloaded APK into a new install session and commit it.
                            try {
                                // installRequested ensures the status receiver is registered at
                                // most once per UpdateManager.
                                if (!updateChecker3.installRequested) {
                                    updateChecker3.installRequested = true;
                                    ImageResources.registerReceiver(updateChecker3.context, updateChecker3.installReceiver,
                                            new IntentFilter("com.quarovo.vpn.UPDATE_INSTALL_STATUS"), null, 4);
                                }
                                updateChecker3.pendingInstallIntent = null;
                                PackageInstaller packageInstaller = updateChecker3.context.getPackageManager()
                                        .getPackageInstaller();
                                // Every session this app still owns is abandoned first. A failure
                                // to abandon one is ignored and does not stop the install.
                                for (PackageInstaller.SessionInfo sessionInfo : packageInstaller.getMySessions()) {
                                    try {
                                        packageInstaller.abandonSession(sessionInfo.getSessionId());
                                    } catch (Throwable ignored) {
                                    }
                                }
                                PackageInstaller.SessionParams sessionParams = new PackageInstaller.SessionParams(1);
                                sessionParams.setAppPackageName(updateChecker3.context.getPackageName());
                                sessionParams.setSize(updateChecker3.getApkFile().length());
                                // From here on, any Exception abandons the new session before it
                                // is rethrown.
                                int createSession = packageInstaller.createSession(sessionParams);
                                try {
                                    PackageInstaller.Session openSession = packageInstaller.openSession(createSession);
                                    try {
                                        FileInputStream fileInputStream = new FileInputStream(updateChecker3.getApkFile());
                                        try {
                                            OutputStream openWrite = openSession.openWrite("base.apk", 0L,
                                                    updateChecker3.getApkFile().length());
                                            try {
                                                byte[] buffer = new byte[8192];
                                                // Copies the file in 8192-byte chunks until read
                                                // returns -1.
                                                for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
                                                    openWrite.write(buffer, 0, read);
                                                }
                                                // fsync makes the written bytes durable before the
                                                // stream is closed and the session is committed.
                                                openSession.fsync(openWrite);
                                            } catch (Throwable writeError) {
                                                Closeables.closeFinally(openWrite, writeError);
                                                throw writeError;
                                            }
                                            openWrite.close();
                                        } catch (Throwable streamError) {
                                            Closeables.closeFinally(fileInputStream, streamError);
                                            throw streamError;
                                        }
                                        fileInputStream.close();
                                        // If checking was set during the copy, this aborts before
                                        // commit, and the exception path abandons the session.
                                        if (updateChecker3.checking) {
                                            throw new IllegalStateException("dismissed");
                                        }
                                        Intent intent = new Intent("com.quarovo.vpn.UPDATE_INSTALL_STATUS")
                                                .setPackage(updateChecker3.context.getPackageName());
                                        // One flag bit is always set; the other is added only on
                                        // API 31 and later.
                                        int flags = (Build.VERSION.SDK_INT >= 31 ? 33554432 : 0) | 134217728;
                                        try {
                                            updateChecker3.updating.setValue(Boolean.TRUE);
                                        } catch (Throwable ignored) {
                                        }
                                        // marked is set before commit, so a commit failure resets
                                        // updating to FALSE below.
                                        marked = true;
                                        // The session id doubles as the PendingIntent request
                                        // code, giving each session its own broadcast.
                                        openSession.commit(PendingIntent.getBroadcast(updateChecker3.context,
                                                createSession, intent, flags).getIntentSender());
                                    } catch (Throwable sessionError) {
                                        Closeables.closeFinally(openSession, sessionError);
                                        throw sessionError;
                                    }
                                    openSession.close();
                                } catch (Exception installError) {
                                    try {
                                        packageInstaller.abandonSession(createSession);
                                    } catch (Throwable ignored) {
                                    }
                                    if (marked) {
                                        try {
                                            updateChecker3.updating.setValue(Boolean.FALSE);
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    throw installError;
                                }
                                result = Boolean.TRUE;
                            } catch (Throwable th) {
                                result = new FailureResult(th);
                            }
                            // An install failure is only logged. It turns into FALSE instead of
                            // propagating.
                            Throwable a = Outcome.exceptionOf(result);
                            if (a != null) {
                                Log.w("QuarovoUpdate", "install session failed: " + a.getMessage());
                                result = Boolean.FALSE;
                            }
                            // A failed install falls back to DownloadingUpdateState unless
                            // checking was set in the meantime.
                            if (!((Boolean) result).booleanValue() && !((UpdateManager) this.data).checking) {
                                kotlinx.coroutines.flow.MutableStateFlow stateFlow3 = ((UpdateManager) this.data).stateFlow;
                                DownloadingUpdateState downloadingUpdateState = DownloadingUpdateState.INSTANCE;
                                stateFlow3.setValue(downloadingUpdateState);
                            }
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, checked ones included, without wrapping
            // it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
