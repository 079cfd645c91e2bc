/*
 * Captures every argument of a ScreenParts.content call so that the call can be replayed later as
 * a Function2 that takes a UiComposer. Each invoke passes the saved values unchanged, together
 * with the given composer and a flags value recomputed from changed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdateLambda implements Function2 {
    public final int index;
    public final UiModifier modifier;
    public final long firstValue;
    public final long secondValue;
    public final ContentLambda action;
    public final Function2 callback;
    public final ComposableContent content;
    public final int changed;
    
    public ScopeUpdateLambda(final int index, final UiModifier modifier, final long firstValue, final long secondValue, final ContentLambda action, final Function2 callback, final ComposableContent content, final int changed) {
        this.index = index;
        this.modifier = modifier;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.action = action;
        this.callback = callback;
        this.content = content;
        this.changed = changed;
    }
    
    @Override
    public final Object invoke(final Object composerArg, final Object ignored) {
        final UiComposer composer = (UiComposer)composerArg;
        // Bit 0 is forced on before updateChangedFlags, so changed 6 goes in as 7. The second
        // invoke argument is never read.
        final int flags = ImageResources.updateChangedFlags(this.changed | 1);
        ScreenParts.content(this.index, this.modifier, this.firstValue, this.secondValue, this.action, this.callback, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
