package com.quarovo.vpn;

import static com.quarovo.host.AppHost.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.quarovo.host.AppHost;
import com.quarovo.host.BackendServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppStartupTask;
import unnamed.EnvironmentChecks;
import unnamed.UiState;

/** The app's start: the controller and its catalogue, the environment check, the Wi-Fi meter in the header. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static UiState state(QuarovoApp app) {
        return (UiState) app.controller.stateFlow.getValue();
    }

    @Test
    public void controllerStartsOnTheBundledCatalogueThenTheStoredOneAndTheEnvironmentIsReported() throws Exception {
        BackendServer backend = BackendServer.start();
        QuarovoApp app = (QuarovoApp) RuntimeEnvironment.getApplication();
        assertTrue(app.readyLatch.await(5, TimeUnit.SECONDS));
        assertTrue(state(app).locations.toString(), state(app).locations.contains("GB"));
        AppHost host = new AppHost();
        host.launch();
        assertTrue(shows(host.screen(), "\"Connect\""));
        for (int i = 0; i < 30 && !shows(host.prefs(), "quarovo: locations = "); i++) host.waitMs(100);
        // The next start builds its controller from what the bootstrap stored.
        new AppStartupTask(app, (byte) 26).run();
        assertEquals(Arrays.asList("US", "DE", "NL", "JP", "SG"), state(app).locations);

        String reason = EnvironmentChecks.detectEnvironment(app);
        assertNotNull(reason);
        boolean reported = false;
        for (int i = 0; i < 30 && !reported; i++) {
            host.waitMs(100);
            JSONArray seen = new JSONArray(app.getSharedPreferences("quarovo_events", 0).getString("queue", "[]"));
            for (JSONObject e : backend.events) seen.put(e);
            for (int j = 0; j < seen.length(); j++) {
                JSONObject e = seen.getJSONObject(j);
                reported |= e.optString("name").equals("env") && e.optString("detail").equals(reason);
            }
        }
        assertTrue(reported);
    }

    @Test
    public void theHeaderShowsTheWifiQualityTheCoreMeasures() throws Exception {
        BackendServer.start();
        AppHost host = new AppHost();
        host.launch();
        host.waitMs(300);
        assertTrue(host.screen().toString(), shows(host.screen(), "\"Wi-Fi good\""));
    }
}
