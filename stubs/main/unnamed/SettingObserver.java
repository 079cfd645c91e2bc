// Stand-in for Compose's animator-duration-scale ContentObserver (MotionDurationScale), renamed: registered for
// the setting by SettingFlow; the plain renderer does not animate, so changes are not followed.
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import kotlinx.coroutines.channels.Channel;

public final class SettingObserver extends ContentObserver {
    final Channel channel;

    public SettingObserver(Channel channel, Handler handler) {
        super(handler);
        this.channel = channel;
    }
}
