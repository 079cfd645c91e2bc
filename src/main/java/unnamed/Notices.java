package unnamed;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quarovo.vpn.R;
import com.quarovo.vpn.core.RenewalReceiver;
import com.quarovo.vpn.ui.MainActivity;

import org.json.JSONObject;

/**
 * The plan's renewal notice: the in-app card (shown from the largest reminder day before expiry until
 * the expiry), the stored notice, its reminder alarms (RenewalReceiver, one per reminder day) and the
 * reminder notification.
 */
public final class Notices {
    public static boolean isActive(PlanNotice notice, long nowMs) {
        int maxDays = 0;
        for (Integer d : notice.reminderDays) maxDays = Math.max(maxDays, d);
        long expiresMs = notice.expiresAt * 1000L;
        return nowMs < expiresMs && nowMs >= expiresMs - maxDays * 86400000L;
    }

    public static String message(Context context, PlanNotice notice) {
        // Days to the nearest: a reminder posted on its day reads that day, and the date on the plan line agrees.
        long ms = notice.expiresAt * 1000L - System.currentTimeMillis();
        long days = (ms + 43200000L) / 86400000L;
        return ms <= 86400000L ? "Your plan ends within a day. Renew to stay protected."
                : "Your plan ends in " + days + (days == 1 ? " day." : " days.") + " Renew to stay protected.";
    }

    /** The notice of the stored entitlement ("renewal"), or null. */
    public static PlanNotice loadNotice(PrefsStore s) {
        try {
            String stored = ((SharedPreferences) s.preferences).getString("entitlement", null);
            JSONObject renewal = stored == null ? null : new JSONObject(stored).optJSONObject("renewal");
            return renewal == null ? null : PlanNotice.parse(renewal);
        } catch (Exception e) {
            return null;
        }
    }

    public static String reminderKey(PlanNotice notice, int days) {
        return notice.id + ":" + days;
    }

    /** Sets an alarm for each reminder day not yet notified (a day already reached fires at once). */
    public static void rescheduleAll(Context ctx, PrefsStore s, PlanNotice notice) {
        long now = System.currentTimeMillis(), expiresMs = notice.expiresAt * 1000L;
        if (expiresMs <= now) return;
        AlarmManager alarms = ctx.getSystemService(AlarmManager.class);
        for (Integer days : notice.reminderDays) {
            if (s.getRenewalNotified().contains(reminderKey(notice, days))) continue;
            Intent intent = new Intent(ctx, RenewalReceiver.class).setAction("com.quarovo.vpn.RENEWAL_REMINDER").putExtra("days", days);
            PendingIntent pi = PendingIntent.getBroadcast(ctx, days, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            alarms.set(AlarmManager.RTC_WAKEUP, Math.max(now, expiresMs - days * 86400000L), pi);
        }
    }

    /** Posts the reminder notification for the notice. */
    public static void scheduleNotice(Context ctx, PlanNotice notice) {
        NotificationManager mgr = ctx.getSystemService(NotificationManager.class);
        mgr.createNotificationChannel(new NotificationChannel("renewal", "Plan reminders", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent open = PendingIntent.getActivity(ctx, 0, new Intent(ctx, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(ctx, "renewal").setSmallIcon(R.drawable.ic_stat_quarovo)
                .setContentTitle(ctx.getString(R.string.app_name)).setContentText(message(ctx, notice))
                .setContentIntent(open).setAutoCancel(true).build();
        mgr.notify((int) notice.id + 2, notification);
    }
}
