// Stand-in for Material's ModalBottomSheet (modalBottomSheet) and its remembered state (rememberSheetState): the
// plain renderer shows the sheet in place, as a column on the sheet colour holding its content; Back dismisses it.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModalBottomSheets {
    public static Object rememberSheetState(int skipPartiallyExpanded, int defaults, UiComposer composer) { return "expanded"; }

    public static void modalBottomSheet(Function0 onDismiss, Void modifier, Object sheetState, float maxWidth, boolean gestures, Void shape,
                         Object containerColor, long contentColor, long tonalElevation, Void scrim, Void dragHandle,
                         Void insets, Object content, UiComposer composer, int changed) {
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(LayoutNodeFactory.constructor);
        else composer.useNode();
        UiNode node = composer.currentNode();
        node.policy = new ColumnPolicy(-1, 0.0F);
        node.onBack = onDismiss;
        node.modifier = ComposeUtilsKt.defaultPadding(ComposeUtilsKt.background(Sizes.fillWidth, (Long) containerColor,
                ShapeUtils.rounded(16.0F)));
        ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        composer.end(true);
    }
}
