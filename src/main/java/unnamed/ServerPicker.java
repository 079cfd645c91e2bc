/*
 * Draws the locations list and turns each choice into a callback that reports the chosen id and
 * then closes the screen. render builds a padded column with a header, an "Automatic" entry that
 * reports "auto", and one row per catalogue item. pick wraps the report and the close in that
 * order.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.functions.Function0;

/** The locations screen: automatic, then every server of the catalogue with its measured latency; a choice closes the screen. */
public final class ServerPicker {
    public static void render(ServersState state, Function0 close, ValueCallback choose, ValueCallback chooseAndConnect,
                              Composer composer, int changed) {
        ScreenKit.column(composer, new PaddingElement(16, 16, 16, 16), () -> {
            ScreenKit.header(composer, "Locations", close);
            ScreenKit.button(composer, "Automatic", pick(choose, close, "auto"));
            for (LocationItem item : state.getItems()) {
                // An empty language with the item's country code gives an English country name.
                // When that name is empty, the raw code is shown instead.
                String country = new Locale("", item.countryCode).getDisplayCountry(Locale.US);
                // For example, a country name "Germany" with name "Berlin" gives "Germany ·
                // Berlin", and an empty name leaves just "Germany".
                String label = (country.isEmpty() ? item.countryCode : country) + (item.name.isEmpty() ? "" : " \u00b7 " + item.name);
                ScreenKit.row(composer, () -> {
                    ScreenKit.button(composer, label, pick(choose, close, item.id));
                    Integer latency = state.getLatency().get(item.id);
                    // Items with no entry in the latency map show no latency text.
                    if (latency != null) ComposeUtilsKt.LatencyText(latency, 0, composer);
                    ScreenKit.button(composer, "Connect", pick(chooseAndConnect, close, item.id));
                });
            }
        });
    }

    static Function0 pick(ValueCallback action, Function0 close, String id) {
        return ScreenKit.call(() -> {
            // The action runs before close, so the id is handed over while the screen is still
            // open.
            action.invoke(id);
            close.invoke();
        });
    }
}
