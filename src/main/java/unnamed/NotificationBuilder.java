/*
 * Gathers notification settings in public fields and turns them into a platform Notification in
 * build. The scratch notification holds only the icon and flag bits; build reads both from it and
 * maps FLAG_ONLY_ALERT_ONCE to setOnlyAlertOnce.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** Builds the service's notification on the given channel from the fields the service sets. */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public int color, priority;
    public CharSequence title, text;
    public boolean ongoing, autoCancel;
    public String category;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence value) {
        // Text over 5120 chars is cut to its first 5120; null or shorter text passes unchanged.
        // build does not call it.
        return value != null && value.length() > 5120 ? value.subSequence(0, 5120) : value;
    }

    public final void setFlag(int flag) {
        notification.flags |= flag;
    }

    public final Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon).setColor(color).setContentTitle(title).setContentText(text)
                .setOngoing(ongoing).setAutoCancel(autoCancel).setCategory(category).setContentIntent(contentIntent)
                .setPriority(priority).setOnlyAlertOnce((notification.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0);
        Notification built = builder.build();
        // OR keeps the flags the Builder set and adds every bit given through setFlag.
        built.flags |= notification.flags;
        return built;
    }
}
