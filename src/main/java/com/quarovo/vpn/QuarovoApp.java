/*
 * Prepares the application process. On create it stores the monotonic start time in an EnvCheck,
 * then starts two named background threads: one runs the environment check and the other builds
 * the controller.
 */
package com.quarovo.vpn;

import android.app.Application;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;

import unnamed.AppStartupTask;
import unnamed.EnvCheck;
import unnamed.EnvCheckTask;
import unnamed.StringResources;
import unnamed.MainViewModel;

public final class QuarovoApp extends Application {
    /**
     * Volatile, so a controller written by the init thread is seen by every other thread that
     * reads the field.
     */
    public volatile MainViewModel controller;
    /**
     * Starts at one, so a single countDown releases every thread waiting on it.
     */
    public final CountDownLatch readyLatch = new CountDownLatch(1);

    @Override
    public final void onCreate() {
        super.onCreate();
        final long envScheduledMs = SystemClock.elapsedRealtime();
        EnvCheck envCheck = new EnvCheck(envScheduledMs, this);
        // Environment checks and controller setup both run off the main thread.
        StringResources.startThread("env-check", new EnvCheckTask(this, envCheck, (byte) 4), 21);
        StringResources.startThread("controller-init", new AppStartupTask(this, (byte) 26), 23);
    }
}
