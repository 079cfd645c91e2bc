// Stand-in for androidx.core's Api36 ActivityOptions helper: allow background activity starts for a PendingIntent send.
package unnamed;

public final class nd0 {
    public static void t(android.app.ActivityOptions options) { options.setPendingIntentBackgroundActivityStartMode(3); }
}
