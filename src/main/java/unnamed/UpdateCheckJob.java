/*
 * A coroutine body that runs one of three jobs, chosen by the state byte fixed at construction.
 * State 0 passes a JSON config and the start time to MainViewModel.applyRenewedTunnel. State 1
 * records an app open and marks first versus repeat launches in SharedPreferences. Any other state
 * fetches release JSON, validates it, and then either publishes an available update or deletes
 * files beside the APK. invoke calls create to build a fresh instance tied to the given
 * continuation, copying payload and startTime, and then runs that instance's invokeSuspend once.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.quarovo.core.mobile.Control;

import java.io.File;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;

public final class UpdateCheckJob extends SuspendLambda implements Function2 {
    /**
     * For state 0 this holds the MainViewModel; for other states, create sets it to the coroutine
     * scope argument.
     */
    public Object scope;
    public final long startTime;
    public final Object payload;
    public final byte state;

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // States 0 and 1 discard whatever invokeSuspend returns and give back Unit; other states
        // return invokeSuspend's result directly.
        switch (this.state) {
            case 0:
                ((UpdateCheckJob) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((UpdateCheckJob) create(continuation, coroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                return ((UpdateCheckJob) create(continuation, coroutineScope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object coroutineScope) {
        // Only state 0 keeps this.scope; the other bodies take their scope from the argument
        // coroutineScope.
        switch (state) {
            case 0:
                return new UpdateCheckJob((MainViewModel) scope, (JSONObject) payload, startTime, continuation);
            case 1:
                UpdateCheckJob logOpenJob = new UpdateCheckJob((AnalyticsTracker) payload, startTime, continuation, (byte) 1);
                logOpenJob.scope = coroutineScope;
                return logOpenJob;
            default:
                UpdateCheckJob releaseCheckJob = new UpdateCheckJob((UpdateManager) payload, startTime, continuation, (byte) 2);
                releaseCheckJob.scope = coroutineScope;
                return releaseCheckJob;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.state) {
                case 0: {
                    // If the coroutine was resumed with a failed Result, its exception is thrown
                    // here before the body runs.
                    ResultKt.throwOnFailure(result);
                    ((MainViewModel) scope).applyRenewedTunnel((JSONObject) payload, startTime);
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    AnalyticsTracker tracker = (AnalyticsTracker) payload;
                    try {
                        KeyStore2 store = tracker.store;
                        SharedPreferences prefs = store.prefs;
                        String visit;
                        // The first run writes opened=true with apply, which saves asynchronously,
                        // and labels the visit "first"; later runs find the flag and label it
                        // "again".
                        if (prefs.getBoolean("opened", false)) {
                            visit = "again";
                        } else {
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("opened", true);
                            editor.apply();
                            visit = "first";
                        }
                        CountsLoader counts = tracker.counts;
                        Object loaded;
                        try {
                            // A failing counts.load is caught and replaced by an empty map, so the
                            // event is still logged with startTime.
                            loaded = counts.load();
                        } catch (Throwable e) {
                            loaded = new Result.Failure(e);
                        }
                        store.logEvent("app_open", null, visit, null, null, startTime, (Map) (loaded instanceof Result.Failure ? kotlin.collections.MapsKt.emptyMap() : loaded));
                        tracker.waitForQueueDrain();
                    } catch (Throwable ignored) {
                        // failures while logging the app open are ignored
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    UpdateManager updateManager = (UpdateManager) payload;
                    Object fetched;
                    try {
                        // An exception from appRelease is treated like a missing release: fetched
                        // becomes a Failure, and release ends up null.
                        fetched = ((Control) updateManager.dataStore.getValue()).appRelease("android-web");
                    } catch (Throwable e) {
                        fetched = new Result.Failure(e);
                    }
                    String release = (String) (fetched instanceof Result.Failure ? null : fetched);
                    JSONObject releaseInfo;
                    if (release != null) {
                        // An empty string counts as no release, and text that JSONObject cannot
                        // parse also yields null, so both cases reach the failure branch below.
                        if (release.length() <= 0) {
                            release = null;
                        }
                        if (release != null) {
                            Object parsed;
                            try {
                                parsed = new JSONObject(release);
                            } catch (Throwable e) {
                                parsed = new Result.Failure(e);
                            }
                            releaseInfo = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                        } else {
                            releaseInfo = null;
                        }
                    } else {
                        releaseInfo = null;
                    }
                    if (releaseInfo == null) {
                        // When the release is missing, empty or unparsable, a warning is logged
                        // and, under the manager's lock, lastCheckMillis is set to startTime minus
                        // 21000000 instead of startTime itself.
                        Log.w("ExampleUpdate", "release check failed");
                        synchronized (updateManager.lock) {
                            updateManager.lastCheckMillis = startTime - 21000000L;
                        }
                        return Unit.INSTANCE;
                    }
                    long versionCode = releaseInfo.optLong("version_code");
                    // Every check must pass: version_code above 10, min_sdk no higher than the
                    // device SDK, and a non-null expected hash equal to cert_sha256. optInt
                    // returns 0 for a missing min_sdk, so that check passes, while a missing
                    // version_code reads as 0 and fails. Example: version_code 12 and min_sdk 21
                    // on SDK 30 with a matching hash gives true.
                    boolean accepted = versionCode > 10 && releaseInfo.optInt("min_sdk") <= Build.VERSION.SDK_INT && (String) updateManager.expectedHash.getValue() != null && Intrinsics.areEqual(releaseInfo.optString("cert_sha256"), (String) updateManager.expectedHash.getValue());
                    if (accepted) {
                        // optString returns an empty string when a key is absent, so a missing
                        // blob or version_name also rejects the release.
                        if (releaseInfo.optString("blob").length() <= 0) {
                            accepted = false;
                        }
                    }
                    if (accepted) {
                        if (releaseInfo.optString("version_name").length() <= 0) {
                            accepted = false;
                        }
                        if (accepted) {
                            // updateInfo is stored even when the state below stays unchanged.
                            updateManager.updateInfo = releaseInfo;
                            MutableStateFlow stateFlow = updateManager.stateFlow;
                            UpdateState current = (UpdateState) stateFlow.getValue();
                            // The state moves to Available only when checking is false and the
                            // current state is idle, checking or downloading; any other current
                            // state is left as it is.
                            if (!updateManager.checking) {
                                if (Intrinsics.areEqual(current, UpdateIdle.INSTANCE) || Intrinsics.areEqual(current, CheckingUpdateState.INSTANCE) || Intrinsics.areEqual(current, DownloadingUpdateState.INSTANCE)) {
                                    // getString cannot fail here because version_name was already
                                    // checked to be non-empty.
                                    String versionName = Objects.requireNonNull(releaseInfo.getString("version_name"));
                                    stateFlow.setValue(new AvailableUpdateState(versionName));
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // A rejected release clears files only when version_code is 10 or less, which
                    // includes an absent version_code. delete is called once on each entry of the
                    // APK's parent directory, without recursion. A release with version_code 12
                    // but a wrong hash leaves every file in place.
                    if (releaseInfo.optLong("version_code") <= 10) {
                        File dir = updateManager.getApkFile().getParentFile();
                        if (dir != null) {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                int length = files.length;
                                int i = 0;
                                while (i < length) {
                                    files[i].delete();
                                    i++;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable t) {
            // Every throwable, checked ones included, is rethrown as it is rather than wrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Builds a state 0 job, with scope holding the view model and payload holding the config.
     */
    public UpdateCheckJob(MainViewModel viewModel, JSONObject config, long startTime, Continuation completion) {
        super(2, completion);
        state = 0;
        scope = viewModel;
        payload = config;
        this.startTime = startTime;
    }

    /**
     * Builds a job for state 1 or any other state; scope stays null until create assigns it.
     */
    public UpdateCheckJob(Object payload, long startTime, Continuation completion, byte state) {
        super(2, completion);
        this.state = state;
        this.payload = payload;
        this.startTime = startTime;
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
