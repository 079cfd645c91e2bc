// Stand-in for the flow body of Compose's animator-duration-scale setting (MotionDurationScale), renamed: with
// the observer registered, it emits the setting's current value (default 1.0) once.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;

public final class SettingFlow implements Function2 {
    final ContentResolver resolver;
    final Uri uri;
    final SettingObserver observer;
    final Context context;

    public SettingFlow(ContentResolver resolver, Uri uri, SettingObserver observer, Channel channel, Context context, Object completion) {
        this.resolver = resolver;
        this.uri = uri;
        this.observer = observer;
        this.context = context;
    }

    /**
     * Emits once and never unregisters the observer, unlike Compose, which re-emits on each change
     * signal and unregisters when collection ends.
     */
    @Override public Object invoke(Object collector, Object continuation) {
        resolver.registerContentObserver(uri, false, observer);
        float scale = Settings.Global.getFloat(resolver, "animator_duration_scale", 1.0f);
        return ((FlowCollector) collector).emit(scale, (Continuation) continuation);
    }
}
