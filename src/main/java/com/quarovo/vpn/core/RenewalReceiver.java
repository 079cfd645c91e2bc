/*
 * Handles the renewal reminder alarm for the day count in the "days" extra. It records that
 * reminder's key as sent, then schedules the notice, so each key is acted on at most once.
 */
package com.quarovo.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Notices;
import unnamed.PlanNotice;
import unnamed.PrefsStore;

public final class RenewalReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context ctx, Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), "com.quarovo.vpn.RENEWAL_REMINDER")) return;
        PrefsStore s = new PrefsStore(ctx);
        // A missing extra gives 0, which passes the next check only if 0 is one of the notice's
        // reminder days.
        int days = intent.getIntExtra("days", 0);
        PlanNotice notice = Notices.loadNotice(s);
        if (notice == null || !notice.reminderDays.contains(days)) return;
        if (s.getRenewalNotified().contains(Notices.reminderKey(notice, days))) return;
        // expiresAt is in seconds and is scaled to milliseconds to compare with currentTimeMillis.
        if (notice.expiresAt * 1000L <= System.currentTimeMillis()) return; // ключ уже протух — нечего продлевать
        Set<String> notified = s.getRenewalNotified();
        String key = Notices.reminderKey(notice, days);
        // The stored set is copied into a new insertion-ordered set with the key added. It is
        // written back before scheduling, so a repeated alarm for the same key stops at the check
        // above.
        Set<String> set = new LinkedHashSet<>(MapsKt.mapCapacity(notified.size() + 1));
        set.addAll(notified);
        set.add(key);
        s.setRenewalNotified(set);
        Notices.scheduleNotice(ctx, notice);
    }
}
