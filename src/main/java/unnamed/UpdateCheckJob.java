package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.Result;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.quarovo.core.mobile.Control;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * state picks the body: 0 applies a connected tunnel, 1 logs one app open, and any other value
 * runs the release check.
 */
public final class UpdateCheckJob extends SuspendLambda implements EffectCallback {
    public Object scope;
    public final long startTime;
    public final Object payload;
    public final byte state;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Cases 0 and 1 always return Unit; only the release check returns its body's result.
        switch (b) {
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
    public final Continuation create(Continuation continuation, Object obj) {
        byte b = state;
        Object payload = this.payload;
        // Only state 0 keeps this.scope; the other bodies take their scope from the argument obj.
        switch (b) {
            case 0:
                return new UpdateCheckJob((MainViewModel) scope, (JSONObject) payload, startTime, continuation);
            case 1:
                UpdateCheckJob appOpenTracker$logOpenOnce$1 = new UpdateCheckJob((AnalyticsTracker) payload, startTime, continuation, (byte) 1);
                appOpenTracker$logOpenOnce$1.scope = obj;
                return appOpenTracker$logOpenOnce$1;
            default:
                UpdateCheckJob updateManager$boot$1$1 = new UpdateCheckJob((UpdateManager) payload, startTime, continuation, (byte) 2);
                updateManager$boot$1$1.scope = obj;
                return updateManager$boot$1$1;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte b = this.state;
            int i = 0;
            switch (b) {
                case 0: {
                    ResultChecks.throwOnFailure(obj);
                    MainViewModel mainViewModel = (MainViewModel) scope;
                    JSONObject jSONObject = (JSONObject) payload;
                    long j = startTime;
                    List list = MainViewModel.DNS_PROBE_HOSTS;
                    mainViewModel.applyRenewedTunnel(jSONObject, j);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineScope coroutineScope = (CoroutineScope) scope;
                    ResultChecks.throwOnFailure(obj);
                    AnalyticsTracker appOpenTracker = (AnalyticsTracker) payload;
                    long j2 = startTime;
                    try {
                        KeyStore2 keyStore2 = appOpenTracker.store;
                        SharedPreferences sharedPreferences = (SharedPreferences) keyStore2.prefs;
                        String str;
                        // The "opened" flag is set once, so only the first run logs "first".
                        // apply() writes the flag asynchronously.
                        if (sharedPreferences.getBoolean("opened", false)) {
                            str = "again";
                        } else {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putBoolean("opened", true);
                            edit.apply();
                            str = "first";
                        }
                        CountsLoader counts = appOpenTracker.counts;
                        Object obj2;
                        try {
                            obj2 = counts.load();
                        } catch (Throwable th) {
                            // A failed counts load is replaced by an empty map, so the event is
                            // still logged.
                            obj2 = new Result.Failure(th);
                        }
                        keyStore2.logEvent("app_open", null, str, null, null, j2, (Map) (obj2 instanceof Result.Failure ? kotlin.collections.MapsKt.emptyMap() : obj2));
                        appOpenTracker.waitForQueueDrain();
                    } catch (Throwable th2) {
                        // failures while logging the app open are ignored
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    CoroutineScope coroutineScope2 = (CoroutineScope) scope;
                    ResultChecks.throwOnFailure(obj);
                    UpdateManager updateManager = (UpdateManager) payload;
                    Object obj4;
                    try {
                        // A failed call, an empty string or unparseable JSON all end as a null
                        // release and take the failure path.
                        obj4 = ((Control) updateManager.dataStore.getValue()).appRelease("android-web");
                    } catch (Throwable th3) {
                        obj4 = new Result.Failure(th3);
                    }
                    String release = (String) (obj4 instanceof Result.Failure ? null : obj4);
                    JSONObject jSONObject2;
                    if (release != null) {
                        if (release.length() <= 0) {
                            release = null;
                        }
                        if (release != null) {
                            Object parsed;
                            try {
                                parsed = new JSONObject(release);
                            } catch (Throwable th) {
                                parsed = new Result.Failure(th);
                            }
                            jSONObject2 = (JSONObject) (parsed instanceof Result.Failure ? null : parsed);
                        } else {
                            jSONObject2 = null;
                        }
                    } else {
                        jSONObject2 = null;
                    }
                    if (jSONObject2 == null) {
                        Log.w("ExampleUpdate", "release check failed");
                        Object obj5 = updateManager.lock;
                        long j3 = startTime;
                        // Written under updateManager.lock. The stored time is 21,000,000 ms
                        // before startTime, not startTime itself.
                        synchronized (obj5) {
                            updateManager.lastCheckMillis = j3 - 21000000L;
                        }
                        return Unit.INSTANCE;
                    }
                    long optLong = jSONObject2.optLong("version_code");
                    // Accepted only if version_code exceeds 10, min_sdk is at most the device SDK,
                    // and cert_sha256 equals a non-null expected hash. Missing numbers read as 0
                    // through optLong and optInt.
                    boolean z2 = optLong > 10 && jSONObject2.optInt("min_sdk") <= Build.VERSION.SDK_INT && (String) updateManager.expectedHash.getValue() != null && Intrinsics.areEqual(jSONObject2.optString("cert_sha256"), (String) updateManager.expectedHash.getValue());
                    if (z2) {
                        String optString = jSONObject2.optString("blob");
                        if (optString.length() <= 0) {
                            z2 = false;
                        }
                    }
                    if (z2) {
                        String optString2 = jSONObject2.optString("version_name");
                        if (optString2.length() <= 0) {
                            z2 = false;
                        }
                        if (z2) {
                            ((UpdateManager) payload).updateInfo = jSONObject2;
                            MutableStateFlow mutableStateFlow = updateManager.stateFlow;
                            UpdateState updateStateValue2 = (UpdateState) mutableStateFlow.getValue();
                            if (!updateManager.checking) {
                                UpdateState updateStateValue3 = UpdateIdle.INSTANCE;
                                // Moves to Available only from Idle, Checking or Downloading, and
                                // only while checking is false; other states are kept.
                                if (Intrinsics.areEqual(updateStateValue2, updateStateValue3) || Intrinsics.areEqual(updateStateValue2, CheckingUpdateState.INSTANCE) || Intrinsics.areEqual(updateStateValue2, DownloadingUpdateState.INSTANCE)) {
                                    String string = Objects.requireNonNull(jSONObject2.getString("version_name"));
                                    AvailableUpdateState availableUpdateState = new AvailableUpdateState(string);
                                    mutableStateFlow.getClass();
                                    mutableStateFlow.updateState(null, availableUpdateState);
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    // Reached for any rejected release. Files are cleared only when version_code
                    // is at most 10, so a rejected release with a higher code keeps them.
                    if (jSONObject2.optLong("version_code") <= 10) {
                        File parentFile = updateManager.getApkFile().getParentFile();
                        if (parentFile != null) {
                            File[] fileArr = parentFile.listFiles();
                            if (fileArr != null) {
                                int length = fileArr.length;
                                while (i < length) {
                                    // Deletion results are ignored. File.delete fails on non-empty
                                    // subdirectories, which are left in place.
                                    fileArr[i].delete();
                                    i++;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable th4) {
            // Any throwable, including a failed resume reported by throwOnFailure, propagates
            // unchanged.
            throw sneakyThrow(th4);
        }
    }

    public UpdateCheckJob(MainViewModel mainViewModel, JSONObject jSONObject, long j, Continuation continuation) {
        super(2, continuation);
        state = 0;
        scope = mainViewModel;
        payload = jSONObject;
        startTime = j;
    }

    public UpdateCheckJob(Object obj, long j, Continuation continuation, byte b) {
        super(2, continuation);
        state = b;
        payload = obj;
        startTime = j;
    }

    // rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions escape without wrapping; this method never
        // returns normally.
        throw (T) thrown;
    }
}
