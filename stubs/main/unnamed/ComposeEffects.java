// Stand-in for a grab-bag of renamed Compose statics the screens use: LaunchedEffect, DisposableEffect, tween,
// infiniteRepeatable, IconButton, RectangleShape, Arrangement.Top/Start, and Intrinsics.areEqual.
package unnamed;

import android.view.Gravity;

import java.util.Objects;

public final class ComposeEffects {
    public static final Shape rectangleShape = new Shape(0.0F);
    public static final VerticalArrangement arrangementTop = new VerticalArrangement(0.0F);
    public static final VerticalArrangement arrangementStart = arrangementTop;

    public static void launchedEffect(Object effect, UiComposer composer, Object key) {
        Coroutines.runEffect((kotlin.jvm.functions.Function2) effect, composer, key);
    }

    /** Runs the effect when first composed or when the key changes (its dispose result is not kept). */
    public static void disposableEffect(Object key, Object effect, UiComposer composer) {
        if (composer.changed(key)) ((kotlin.jvm.functions.Function1) effect).invoke(composer);
    }

    /** Animation specs: the plain renderer jumps to targets, so a spec is only its duration. */
    public static Object tween(int durationMillis, Object easing, int defaults) { return durationMillis; }

    public static Object infiniteRepeatable(Object spec, int defaults) { return spec; }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }

    /** An icon button: a clickable centred box holding the icon content. */
    public static void iconButton(int changed, Object content, Object onClick, UiComposer composer, Object modifier,
                                  UiModifier iconModifier, Object colors, boolean enabled) {
        UiWidgets.button(composer, iconModifier.then(new ClickableElement(null, null, true, true, null, null, onClick)), Gravity.CENTER, content);
    }
}
