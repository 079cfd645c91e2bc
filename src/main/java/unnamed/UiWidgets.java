// The main screen's widgets: plain versions of the Compose modifiers and Material widgets the screens use (graphicsLayer, drawBehind, offset, the
// icon button's padding, TextButton) and the content lambdas of the main screen's buttons and settings icon.
package unnamed;

import android.view.Gravity;
import kotlin.jvm.functions.Function2;

public final class UiWidgets {
    public static final Function2 upgradeContent = label("Upgrade");
    public static final Function2 renewContent = label("Renew");
    public static final Function2 storeContent = label("Open store");
    public static final Function2 manageContent = label("Manage");
    // The renewal notice's buttons as the card wires them: the first hands the notice id to the dismissal, the
    // second opens the app's store page to renew.
    public static final Function2 dismissNoticeContent = label("Dismiss");
    public static final Function2 renewNoticeContent = label("Renew");
    public static final Function2 settingsIcon = (composer, changed) -> {
        ImageNode node = (ImageNode) ComposeNodes.emit((UiComposer) composer, new NodeConstructor(NodeConstructor.IMAGE),
                Sizes.size(null, 24.0F));
        node.painter = new ImagePainter(android.R.drawable.ic_menu_preferences);
        node.description = "Settings";
        node.tint = ((ThemeColors) ((UiComposer) composer).consume(ThemeLocals.colors)).textPrimary;
        return kotlin.Unit.INSTANCE;
    };

    static Function2 label(String text) { return label(text, true); }

    /** A button's label in the accent colour and bold; when not picked (a tab not open), in the secondary text colour. */
    static Function2 label(String text, boolean picked) {
        return (composer, changed) -> {
            UiComposer c = (UiComposer) composer;
            ThemeColors colors = (ThemeColors) c.consume(ThemeLocals.colors);
            Texts.show(text, null, picked ? colors.accent : colors.textSecondary, ComposeNodes.sp(14), picked ? TextWeight.bold : null, 1, c);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** Layer and draw blocks change only pixels; the plain renderer draws none of its own. */
    public static UiModifier graphicsLayer(UiModifier modifier, Object block) { return LookModifier.on(modifier, LookModifier.DRAW, 0, 0, block); }

    public static UiModifier drawBehind(UiModifier modifier, Object block) { return LookModifier.on(modifier, LookModifier.DRAW, 0, 0, block); }

    public static UiModifier offsetY(float y, int defaults) { return LookModifier.on(null, LookModifier.OFFSET_Y, y, 0, null); }

    public static UiModifier iconPadding(float horizontal, float vertical) { return new PaddingElement(horizontal, vertical, horizontal, vertical); }

    public static void textButton(Object onClick, Object modifier, boolean enabled, Object shape, Object colors, Object border,
                                  Object content, UiComposer composer, int changed) {
        UiModifier base = modifier instanceof UiModifier ? (UiModifier) modifier : EmptyModifier.instance;
        button(composer, base.then(new ClickableElement(null, null, true, true, null, null, onClick)).then(new PaddingElement(12, 8, 12, 8)), Gravity.CENTER, content);
    }

    /** A box node with the given modifier holding the content lambda's nodes. */
    static void button(UiComposer composer, UiModifier modifier, int gravity, Object content) {
        composer.startReusableNode();
        if (composer.inserting) composer.createNode(LayoutNodeFactory.constructor);
        else composer.useNode();
        UiNode node = composer.currentNode();
        node.policy = Boxes.measurePolicy(new BoxAlignment(gravity), false);
        node.modifier = modifier;
        ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
        composer.end(true);
    }
}
