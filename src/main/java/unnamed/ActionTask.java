/*
 * Runs one of four actions when invoked with a single argument, and kind chooses which one. Kind 0
 * draws a shape after the content, shifted and turned. Kind 1 places a layout item at a pixel
 * offset. Kind 2 places an item at a live offset or a fixed one. Kind 3 advances a decay animation
 * by one frame and reports how far the value moved. The first and third constructors fix kind at 0
 * and 3. The second takes kind from the caller, and the casts in invoke need it to be 1 or 2. The
 * runtime types of action, targetPoint and the invoke argument must match the chosen case, or a
 * cast fails.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ActionTask implements Function1 {
    /**
     * Selects the branch in invoke. Any value other than 0, 1 or 2 falls to the animation branch.
     */
    public final byte kind;
    /**
     * Means different things by kind: the x translation when drawing, the offset in density units
     * for kind 1, the fallback pixel offset for kind 2, and the time divisor for the animation.
     */
    public final float amount;
    public final Object action;
    public final Object targetPoint;

    public ActionTask(final float amount, final DrawItem action, final DrawParams targetPoint) {
        this.kind = 0;
        this.amount = amount;
        this.action = action;
        this.targetPoint = targetPoint;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (kind) {
            case 0: {
                // The content is drawn before the canvas is saved, so the translate and rotate
                // below affect only the extra shape.
                final DrawItem item = (DrawItem)action;
                final DrawParams params = (DrawParams)targetPoint;
                final ContentScope scope = (ContentScope)argument;
                scope.drawContent();
                final DrawState state = scope.drawContext.state;
                // The size is read before any transform is applied, and it is handed back in the
                // finally block along with the state.
                final long size = state.getSize();
                state.getCanvas().save();
                try {
                    final ValueHolder transform = (ValueHolder)state.transform;
                    // Translation comes before rotation. The shape is first moved amount pixels
                    // along x, then turned 45 degrees about pivot 0L.
                    transform.moveBy(amount, 0.0f);
                    transform.rotateAroundPivot(45.0f, 0L);
                    ShapeDrawing.draw(scope, item, params);
                }
                finally {
                    // Runs even if drawing throws, so the save above is matched on every path.
                    Exceptions.restore(state, size);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final LayoutItem item = (LayoutItem)action;
                final DensityScope density = (LayoutScope)targetPoint;
                // amount is converted to whole pixels by the density scope, and the vertical
                // offset is always 0.
                Placer.placeRelative((Placer)argument, item, density.roundToPx(amount), 0);
                return Unit.INSTANCE;
            }
            case 2: {
                final LayoutItem item = (LayoutItem)action;
                final OffsetHolder holder = (OffsetHolder)targetPoint;
                final Placer placer = (Placer)argument;
                final ValueSource x = holder.offset;
                // A live offset source wins over amount. Both are truncated toward zero, so a
                // current value of 12.7 places the item at x = 12.
                Placer.place(placer, item, (x != null) ? (int)((Number)x.current()).floatValue() : (int)amount, 0);
                return Unit.INSTANCE;
            }
            default: {
                final DecayAnimationRunner runner = (DecayAnimationRunner)action;
                final Function1 continuation = (Function1)targetPoint;
                final long frameTime = (Long)argument;
                long startTime = runner.startTime;
                // Long.MIN_VALUE marks that no frame has run yet. The first frame records its own
                // time, which gives an elapsed time of 0.
                if (startTime == Long.MIN_VALUE) {
                    runner.startTime = frameTime;
                    startTime = frameTime;
                }
                final float previous = runner.value;
                final AnimationVector current = new AnimationVector(previous);
                final AnimationVector target = DecayAnimationRunner.targetVector;
                final long playTime;
                // A zero divisor asks the spec for its full duration, so the frame jumps straight
                // to the end state instead of dividing by zero.
                if (amount == 0.0f) {
                    playTime = runner.spec.durationNanos(new AnimationVector(previous), target, runner.velocity);
                }
                else {
                    // elapsed time scaled by the duration factor
                    final double scaled = (frameTime - startTime) / amount;
                    // scaled can only be NaN when amount is NaN, since the elapsed time is a
                    // finite long. That case throws rather than rounding.
                    if (Double.isNaN(scaled)) {
                        Intrinsics.throwIllegalState("Cannot round NaN value.");
                        return null;
                    }
                    // Example: 16,000,000 ns elapsed with amount 2 gives a playTime of 8,000,000.
                    playTime = Math.round(scaled);
                }
                final float next = ((AnimationVector)runner.spec.valueAt(playTime, current, target, runner.velocity)).value;
                runner.velocity = (AnimationVector)runner.spec.velocityAt(playTime, current, target, runner.velocity);
                // startTime moves to this frame, so the next call measures only the time since
                // this frame and starts again from the new value and velocity.
                runner.startTime = frameTime;
                // This is old value minus new value, so a value that shrinks gives a positive
                // delta to the continuation.
                final float delta = runner.value - next;
                runner.value = next;
                continuation.invoke(delta);
                return Unit.INSTANCE;
            }
        }
    }

    public ActionTask(final LayoutItem action, final Object targetPoint, final float amount, final byte kind) {
        this.kind = kind;
        this.action = action;
        this.targetPoint = targetPoint;
        this.amount = amount;
    }

    public ActionTask(final DecayAnimationRunner action, final float amount, final Function1 continuation) {
        this.kind = 3;
        this.action = action;
        this.amount = amount;
        this.targetPoint = continuation;
    }
}
