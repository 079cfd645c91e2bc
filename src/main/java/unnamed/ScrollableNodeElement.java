/*
 * Captures every argument of a KeyBindings.TextInput call so the call can be replayed later as a
 * two-argument function that receives a Composer. invoke passes the stored values on in their
 * original order, turning hasMinLines back into an int and running both change masks through
 * updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ScrollableNodeElement implements Function2 {
    /**
     * onValueChange and onLayout are only passed on; this class never calls them itself.
     */
    public final Function1 onValueChange;
    public final int changed;
    public final ImeSettings imeOptions;
    public final boolean hasMinLines;
    public final SessionSnapshot value;
    public final UiModifier modifier;
    public final TextAppearance style;
    public final DisplayTransform transform;
    public final Function1 onLayout;
    public final InteractionSink interactions;
    public final CursorPaint cursor;
    public final boolean singleLine;
    public final int maxLines;
    public final KeyboardHandlers keyboard;
    public final boolean enabled;
    public final DecorationSlot decoration;
    public final int changed1;

    /**
     * Only stores its arguments and checks none of them, so null or out-of-range values reach
     * TextInput exactly as given.
     */
    public ScrollableNodeElement(SessionSnapshot value, Function1 onValueChange, UiModifier modifier, TextAppearance style, DisplayTransform transform, Function1 onLayout, InteractionSink interactions, CursorPaint cursor, boolean singleLine, int maxLines, int minLines, ImeSettings imeOptions, KeyboardHandlers keyboard, boolean enabled, DecorationSlot decoration, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.style = style;
        this.transform = transform;
        this.onLayout = onLayout;
        this.interactions = interactions;
        this.cursor = cursor;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        // Any nonzero minLines is stored as true and passed back as 1, so values other than 0 and 1
        // are not preserved.
        this.hasMinLines = minLines != 0;
        this.imeOptions = imeOptions;
        this.keyboard = keyboard;
        this.enabled = enabled;
        this.decoration = decoration;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // changed always gets its lowest bit set before updateChangedFlags, while changed1 is
        // passed through unchanged. The second invoke argument is ignored.
        KeyBindings.TextInput(this.value, this.onValueChange, this.modifier, this.style, this.transform, this.onLayout, this.interactions, this.cursor, this.singleLine, this.maxLines, this.hasMinLines ? 1 : 0, this.imeOptions, this.keyboard, this.enabled, this.decoration, (Composer) composer, ImageResources.updateChangedFlags(this.changed | 1), ImageResources.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
