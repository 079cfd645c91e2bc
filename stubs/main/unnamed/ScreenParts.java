// Stand-in for a Material container composable (a surface with content and container colours, renamed): the
// plain renderer lays out the content in a box with the modifier; colours are not drawn.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ScreenParts {
    public static void content(int index, UiModifier modifier, long contentColor, long containerColor, ContentLambda action,
                               Function2 callback, ComposableContent content, UiComposer composer, int changed) {
        UiWidgets.button(composer, modifier != null ? modifier : EmptyModifier.instance, android.view.Gravity.START, content);
    }
}
