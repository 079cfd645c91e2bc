/*
 * Handles device boot and updates of this app. For either action it reloads the stored plan notice
 * and reschedules all of its reminders. After an update it may also restart the VPN service in the
 * foreground, but only if a recent resume marker exists. Every other broadcast action returns at
 * once.
 */
package com.quarovo.vpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.util.Log;

import com.quarovo.vpn.vpn.WvVpnService;

import unnamed.Notices;
import unnamed.PlanNotice;
import unnamed.PrefsStore;
import unnamed.Outcome;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class RenewalBootReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context ctx, Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
            && !Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) return;
        PrefsStore s = new PrefsStore(ctx);
        PlanNotice notice = Notices.loadNotice(s);
        // With no stored notice, nothing is rescheduled, but the update path below still runs.
        if (notice != null) Notices.rescheduleAll(ctx, s, notice);

        // After a self-update, restart the tunnel if the resume marker was set
        // within the last 30 minutes and VPN permission is still granted.
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            long now = System.currentTimeMillis();
            SharedPreferences prefs = (SharedPreferences) s.preferences;
            long resumeAt = prefs.getLong("vpn_resume_after_update_at", 0L);
            if (resumeAt == 0L) return;
            // The marker is removed before the age and permission checks. It is therefore used at
            // most once, even when those checks stop the restart.
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("vpn_resume_after_update_at");
            editor.apply();
            long elapsedSinceEnqueue = now - resumeAt;
            // A negative gap means the wall clock moved back. For example, a marker set 10 minutes
            // ago gives 600000 and goes on, while one set 40 minutes ago gives 2400000 and stops.
            if (elapsedSinceEnqueue < 0 || elapsedSinceEnqueue > 1800000L) return;
            // A non-null consent intent means the user must approve the VPN again, which a
            // receiver cannot show, so no start is tried.
            if (VpnService.prepare(ctx) != null) return;
            Object started;
            // A failing start is caught and wrapped as a failed result, so the error is only
            // logged and never escapes onReceive.
            try {
                started = ctx.startForegroundService(new Intent(ctx, WvVpnService.class));
            } catch (Throwable error) {
                started = new Result.Failure(error);
            }
            Throwable startError = Outcome.exceptionOf(started);
            if (startError != null) {
                Log.w("Quarovo", "系统拉起失败: " + startError.getMessage());
            }
        }
    }
}
