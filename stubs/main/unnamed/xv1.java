// Stand-in for androidx.core's Api34 ActivityOptions helper: allow background activity starts for a PendingIntent send.
package unnamed;

public final class xv1 {
    public static void a(android.app.ActivityOptions options) { options.setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED); }
}
