/*
 * Robolectric tests of the app's start, read through the controller's state and an AppHost screen
 * dump. The first test waits for the start latch and checks that the first catalogue holds GB. It
 * then launches the UI, polls for the stored locations entry, and runs an AppStartupTask so the
 * controller is rebuilt from the stored five-country list. The second test waits for the header's
 * Wi-Fi quality label.
 */
package com.quarovo.vpn;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppStartupTask;
import unnamed.UiState;

/** The app's start: the controller and its catalogue, the Wi-Fi meter in the header. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Casts whatever the controller's state holds at this moment to UiState; each call reads the
     * value afresh.
     */
    static UiState state(QuarovoApp app) {
        return (UiState) app.controller.stateFlow.getValue();
    }

    @Test
    public void controllerStartsOnTheBundledCatalogueThenTheStoredOne() throws Exception {
        BackendServer.start();
        QuarovoApp app = (QuarovoApp) RuntimeEnvironment.getApplication();
        assertTrue(app.readyLatch.await(5, TimeUnit.SECONDS));
        assertTrue(state(app).locations.toString(), state(app).locations.contains("GB"));
        AppHost host = new AppHost();
        host.launch();
        assertTrue(shows(host.screen(), "\"Connect\""));
        // Polls at most 30 × 100 ms, about 3 s, and never fails by itself; if the entry never
        // appears, the equality check after the rebuild is what fails.
        for (int i = 0; i < 30 && !shows(host.prefs(), "quarovo: locations = "); i++) host.waitMs(100);
        // The next start builds its controller from what the bootstrap stored.
        new AppStartupTask(app, (byte) 26).run();
        assertEquals(Arrays.asList("US", "DE", "NL", "JP", "SG"), state(app).locations);
    }

    @Test
    public void theHeaderShowsTheWifiQualityTheCoreMeasures() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitUntil(() -> shows(host.screen(), "\"Wi-Fi good\""));
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Wi-Fi good\""));
    }
}
