package unnamed;

import kotlin.jvm.functions.Function0;

/** Settings: the smart-route switch and the entries to the routes (with the rule and app count), the locations and the about dialog. */
public final class SettingsScreen {
    public static void render(UiState state, int ruleCount, Function0 close, ValueCallback setSmartRoute, Function0 openRoutes,
                              Function0 openServers, Function0 openDialog, Composer composer, int changed) {
        ScreenKit.column(composer, new PaddingElement(16, 16, 16, 16), () -> {
            ScreenKit.header(composer, "Settings", close);
            ScreenKit.toggle(composer, "Smart route", state.smartRoute, setSmartRoute);
            ScreenKit.button(composer, "Routes (" + ruleCount + ")", openRoutes);
            ScreenKit.button(composer, "Locations", openServers);
            ScreenKit.button(composer, "About", openDialog);
        });
    }
}
