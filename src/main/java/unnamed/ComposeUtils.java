// The Java view of ComposeUtils.kt's functions (its facade is ComposeUtilsKt) plus the Compose
// modifiers the screens call under this name: each member hands on to the Kotlin function it is, or builds the
// modifier element (padding, background, clickable).
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function0;

/**
 * Only static forwarding methods; nothing is kept between calls.
 */
public final class ComposeUtils {
    /**
     * Casts onEvent to Function0 and block to a two-argument function before handing them on; an
     * argument of another type fails here with ClassCastException.
     */
    public static Object runWithCoroutine(Object onEvent, Object block, SuspendResumer continuation) {
        return ComposeUtilsKt.runUntilAborted((Function0) onEvent, (kotlin.jvm.functions.Function2<Object, Object, Object>) block, continuation);
    }

    public static Object createDensity(Context context) { return ComposeUtilsKt.createDensity(context); }

    public static int roundToInt(float value) { return ComposeUtilsKt.roundNonNaN(value); }

    public static String flagEmoji(String countryCode) { return ComposeUtilsKt.countryCodeToFlag(countryCode); }

    public static String countryName(String countryCode) { return ComposeUtilsKt.getCountryName(countryCode); }

    /**
     * serverOverride and pickedServer both call getCustomLocationName, so for the same state they
     * return the same value.
     */
    public static String serverOverride(UiState state) { return ComposeUtilsKt.getCustomLocationName(state); }

    public static String pickedServer(UiState state) { return ComposeUtilsKt.getCustomLocationName(state); }

    public static String selectedCountryCode(UiState state) { return ComposeUtilsKt.getSelectedLocationName(state); }

    /**
     * Returns whatever findSelectedLocation gives for the state.
     */
    public static LocationItem lastServer(UiState state) { return ComposeUtilsKt.findSelectedLocation(state); }

    /**
     * onSelect and onDismiss are cast to Function0; changed is passed on unchanged.
     */
    public static void LocationPicker(UiState state, Object onSelect, Object onDismiss, UiComposer composer, int changed) {
        ComposeUtilsKt.ServerPicker(state, (Function0) onSelect, (Function0) onDismiss, (UiComposer) composer, changed);
    }

    public static void flagText(String flag, long size, UiComposer composer, int changed) {
        ComposeUtilsKt.CountryLabel(flag, size, (UiComposer) composer, changed);
    }

    /**
     * The four edges are passed straight through; defaults is ignored, so a set bit does not
     * replace any edge with a default.
     */
    public static UiModifier padding(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return ComposeUtilsKt.padding((UiModifier) modifier, start, top, end, bottom);
    }

    public static UiModifier paddingHV(UiModifier modifier, float horizontal, float vertical) {
        return ComposeUtilsKt.padding(modifier, horizontal, vertical);
    }

    public static UiModifier contentPadding(UiModifier modifier) { return ComposeUtilsKt.defaultPadding(modifier); }

    public static UiModifier background(UiModifier modifier, long color, Shape shape) { return ComposeUtilsKt.background(modifier, color, shape); }

    public static UiModifier backgroundBrush(UiModifier modifier, BrushValue brush) { return ComposeUtilsKt.border(modifier, brush); }

    /**
     * Always passes null interactions and indication and true as the third flag. enabled is used
     * as given and defaults is ignored.
     */
    public static UiModifier clickableWhen(UiModifier modifier, boolean enabled, Object label, Object onClick, int defaults) {
        return modifier.then(new ClickableElement(null, null, true, enabled, (String) label, null, onClick));
    }

    public static UiModifier clickable(UiModifier modifier, PressInteractions interactions, Object indication, boolean enabled,
                                       String label, SemanticRole role, Object onClick, int defaults) {
        // Bit 4 of defaults forces enabled to true: defaults 4 with enabled false gives true,
        // while defaults 0 keeps false. Unlike clickableWhen, the third flag is false.
        return modifier.then(new ClickableElement(interactions, indication, false, (defaults & 4) != 0 || enabled, label, role, onClick));
    }
}
