// Stand-in for androidx.core's ServiceCompat.startForeground: hands on to Service.startForeground with the
// type (notification id 1, as the service's own fallback uses).
package unnamed;

import android.app.Notification;
import android.app.Service;

public final class ServiceCompat {
    public static void startForegroundWithType(Service service, Notification notification, int type) {
        service.startForeground(1, notification, type);
    }

    public static void startForegroundLegacy(Service service, Notification notification, int type) {
        service.startForeground(1, notification, type);
    }
}
