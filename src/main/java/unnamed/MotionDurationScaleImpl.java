/*
 * Supplies an animation duration scale that tracks the system animator duration scale setting and
 * also acts as a coroutine context element. The first successful getDurationScale call fetches or
 * builds a per-context state fed by a settings observer, copies its value into scaleFactor and
 * launches a CollectTask over that state on scope. Later calls just read scaleFactor. scope must
 * be set before that first call. The context-element methods delegate to ColorUtils helpers, and
 * fold passes this element to the operation.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class MotionDurationScaleImpl implements DurationScaleSource {
    public final Context context;
    /**
     * Starts at 1.0, the same default used when the setting is absent.
     */
    public final MutableFloatState scaleFactor;
    /**
     * Non-null once the CollectTask is launched. It also marks that setup has finished.
     */
    public kotlinx.coroutines.Job scaleJob;
    public CoroutineScopeImpl scope;

    @Override
    public final CoroutineContext then(CoroutineContext coroutineContext) {
        return ColorUtils.plusContext(this, coroutineContext);
    }

    @Override
    public final Element toPx(Key key) {
        return ColorUtils.getElement(this, key);
    }

    @Override
    public final Object fold(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext toDp(Key key) {
        return ColorUtils.minusElement(this, key);
    }

    public MotionDurationScaleImpl(Context context) {
        this.context = context;
        this.scaleFactor = new MutableFloatState(1.0f);
    }

    @Override
    public final float getDurationScale() {
        // Setup runs only while no job exists, so a call that returned 0 for a missing scope is
        // retried on the next call.
        if (this.scaleJob == null) {
            Context context = this.context;
            ContextMap cache = DurationScaleCache.CACHE;
            ReadableState state;
            // Holding the cache lock stops two callers for the same context from each registering
            // an observer, so the state is built at most once per context key.
            synchronized (cache) {
                Object cached = cache.get(context);
                if (cached == null) {
                    // observes the system animator duration scale setting, shared per context
                    ContentResolver contentResolver = context.getContentResolver();
                    Uri settingUri = Settings.Global.getUriFor("animator_duration_scale");
                    Channel channel = ColorUtils.createChannel(-1, 6, null);
                    Handler handler = Handler.createAsync(Looper.getMainLooper());
                    SettingObserver observer = new SettingObserver(channel, handler);
                    SettingFlow flow = new SettingFlow(contentResolver, settingUri, observer, channel, context, null);
                    ValueHolder holder = new ValueHolder(flow, (byte) 15);
                    CompletableJob job = JobKt.Job(null);
                    CoroutineContext executionContext = ColorUtils.plusContext(job, MainDispatcher.INSTANCE);
                    // The state's first value is the setting read directly, with 1.0 as fallback.
                    // The settings flow then drives it on a main-dispatcher scope with its own
                    // job.
                    cached = ImageResources.toState(holder, new CoroutineScopeImpl(executionContext),
                            SnapshotPolicy.POLICY,
                            Float.valueOf(Settings.Global.getFloat(context.getContentResolver(),
                                    "animator_duration_scale", 1.0f)));
                    cache.put(context, cached);
                }
                state = (ReadableState) cached;
            }
            float scale = ((Number) state.getValue()).floatValue();
            // Stored before the launch, so this call already returns the current setting; for
            // example, a setting of 0.5 returns 0.5.
            this.scaleFactor.setFloatValue(scale);
            CoroutineScopeImpl scope = this.scope;
            if (scope == null) {
                Diagnostics.report(
                        "MotionDurationScale scale factor requested before recomposer loop start");
                // Returns 0 without storing a job, so setup is tried again on the next call.
                return 0.0f;
            }
            this.scaleJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new CollectTask(state, this, null, (byte) 3));
        }
        return this.scaleFactor.getFloatValue();
    }
}
