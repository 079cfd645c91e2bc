/*
 * Draw callback that fills a canvas with a fixed color, reading the alpha from a state value on
 * every run so a changed alpha shows on the next draw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaLambda implements Function1 {
    public final long color;
    public final StateValue alpha;

    public AlphaLambda(long color, StateValue alpha) {
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope argument must be a CanvasScope, or the cast throws.
        CanvasScope canvas = (CanvasScope) scope;
        // fills with the color at the current alpha, clamped to [0, 1]
        CanvasScope.drawFill(canvas, this.color, 0L, 0L,
                ColorUtils.clamp(((Number) this.alpha.getValue()).floatValue(),
                        0.0F, 1.0F), 118);
        return Unit.INSTANCE;
    }
}
