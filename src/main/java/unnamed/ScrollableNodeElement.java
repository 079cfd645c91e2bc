package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Captures every argument, so invoke can replay the same KeyBindings.TextInput call with the
 * Composer it is given.
 */
public final class ScrollableNodeElement implements Function2 {
    public final Function1 flingBehavior;
    public final int flags;
    public final ImeSettings overscroll;
    public final boolean reverse;
    public final SessionSnapshot scope;
    public final UiModifier orientation;
    public final TextAppearance state;
    public final DisplayTransform density;
    public final Function1 anchor;
    public final InteractionSink layoutInfo;
    public final CursorPaint interactionSource;
    public final boolean enabled;
    public final int maxValue;
    public final KeyboardHandlers snapSpec;
    public final boolean fling;
    public final DecorationSlot bounds;
    public final int mask;

    public ScrollableNodeElement(SessionSnapshot sessionSnapshot, Function1 callback, UiModifier modifier2, TextAppearance textAppearance, DisplayTransform displayTransform, Function1 callback2, InteractionSink interactionSink, CursorPaint cursorPaint, boolean z, int i2, int i3, ImeSettings imeSettings, KeyboardHandlers keyboardHandlers, boolean z2, DecorationSlot bounds, int i4, int i5) {
        this.scope = sessionSnapshot;
        this.flingBehavior = callback;
        this.orientation = modifier2;
        this.state = textAppearance;
        this.density = displayTransform;
        this.anchor = callback2;
        this.layoutInfo = interactionSink;
        this.interactionSource = cursorPaint;
        this.enabled = z;
        this.maxValue = i2;
        // Any nonzero i3 is stored as true and passed back as 1, so values other than 0 and 1 are
        // not preserved.
        this.reverse = i3 != 0;
        this.overscroll = imeSettings;
        this.snapSpec = keyboardHandlers;
        this.fling = z2;
        this.bounds = bounds;
        this.flags = i4;
        this.mask = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // flags always gets its lowest bit set before updateChangedFlags, while mask is passed
        // through unchanged. The second invoke argument is ignored.
        KeyBindings.TextInput(this.scope, this.flingBehavior, this.orientation, this.state, this.density, this.anchor, this.layoutInfo, this.interactionSource, this.enabled, this.maxValue, this.reverse ? 1 : 0, this.overscroll, this.snapSpec, this.fling, this.bounds, (Composer) obj, ImageResources.updateChangedFlags(this.flags | 1), ImageResources.updateChangedFlags(this.mask));
        return Unit.INSTANCE;
    }
}
