/*
 * Wraps the composer's node calls in plain Java helpers for building screens. column and row
 * create layout nodes through node and run their body in between, so the children nest inside that
 * node. text and button hand off to the library's widgets, while toggle and field emit a node and
 * then set its properties directly. Every helper must run during composition with the composer
 * that is currently active.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The few building blocks the app's plain screens (settings, dialog, paywall, servers, routes) are made of. */
final class ScreenKit {
    static void column(UiComposer c, Object modifier, Runnable body) {
        node(c, Columns.measurePolicy(ComposeEffects.arrangementTop, CompositionLocals.columnAlignment, c, 0), modifier, body);
    }

    static void row(UiComposer c, Runnable body) {
        node(c, Rows.measurePolicy(ComposeEffects.arrangementStart, CompositionLocals.rowCenterAlignment, c, 0), null, body);
    }

    /**
     * On first composition at this position (inserting) a new layout node is created, otherwise
     * the existing one is reused; its policy and modifier are overwritten on every pass either
     * way.
     */
    static void node(UiComposer c, Object policy, Object modifier, Runnable body) {
        c.startReusableNode();
        if (c.inserting) c.createNode(LayoutNodeFactory.constructor);
        else c.useNode();
        UiNode node = c.currentNode();
        node.policy = policy;
        node.modifier = modifier;
        body.run();
        // end(true) closes the node opened by startReusableNode, so body must run before it or its
        // children would end up beside the node instead of inside it.
        c.end(true);
    }

    static void text(UiComposer c, String text, int sp, boolean bold) {
        Texts.show(text, null, 0L, ComposeNodes.sp(sp), bold ? TextWeight.bold : null, Integer.MAX_VALUE, c);
    }

    static void button(UiComposer c, String label, Function0 onClick) {
        UiWidgets.textButton(onClick, null, true, null, null, null, UiWidgets.label(label), c, 0);
    }

    /** A tab: the open one in the accent colour and bold, the other in the secondary text colour. */
    static void tab(UiComposer c, String label, boolean selected, Function0 onClick) {
        UiWidgets.textButton(onClick, null, true, null, null, null, UiWidgets.label(label, selected), c, 0);
    }

    static void toggle(UiComposer c, String label, boolean checked, ValueCallback onChange) {
        // The whole row toggles (Compose's Modifier.toggleable), so its label can be tapped too.
        Object toggleable = new ClickableElement(null, null, true, true, null, null, call(() -> onChange.invoke(!checked)));
        node(c, Rows.measurePolicy(ComposeEffects.arrangementStart, CompositionLocals.rowCenterAlignment, c, 0), toggleable, () -> {
            text(c, label, 16, false);
            SwitchNode node = (SwitchNode) ComposeNodes.emit(c, new NodeConstructor(NodeConstructor.SWITCH), null);
            node.checked = checked;
            node.onCheckedChange = onChange;
        });
    }

    static void field(UiComposer c, String value, String hint, ValueCallback onChange) {
        FieldNode node = (FieldNode) ComposeNodes.emit(c, new NodeConstructor(NodeConstructor.FIELD), Sizes.fillWidth);
        node.value = value;
        node.hint = hint;
        node.onValueChange = onChange;
    }

    /** A screen's top row: back and title. */
    static void header(UiComposer c, String title, Function0 back) {
        row(c, () -> {
            button(c, "Back", back);
            text(c, title, 20, true);
        });
    }

    /**
     * Adapts a Runnable into the Function0 that Kotlin callbacks expect, returning Unit after
     * running it.
     */
    static Function0 call(Runnable r) {
        return (Function0) () -> {
            r.run();
            return kotlin.Unit.INSTANCE;
        };
    }
}
