/*
 * Single-argument callback whose behaviour is chosen by its constructor. Kind 0 filters gesture
 * targets: it latches a shared flag once a waiting target's axis accepts the threshold, and it
 * returns true only while the flag is unset. Kind 1 is a frame callback for a transition clock. It
 * records the first unpaused frame time as the start and marks the owner running. It then divides
 * the elapsed time by the threshold, rounds it, stores it as play time and advances the clock.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class ConditionalFunction implements Function1 {
    public final byte kind;
    public final float threshold;
    /**
     * Holds a BooleanRef for kind 0 and a TransitionClock for kind 1.
     */
    public final Object state;

    public ConditionalFunction(float threshold, Ref.BooleanRef state) {
        kind = 0;
        this.threshold = threshold;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    Ref.BooleanRef flag = (Ref.BooleanRef) this.state;
                    GestureTarget target = (GestureTarget) argument;
                    boolean waiting = Intrinsics.areEqual(target.status(), "waiting");
                    boolean inRange;
                    if (target.axis() != null) {
                        Axis axis = target.axis();
                        // Horizontal accepts a threshold up to 30; any other axis accepts values
                        // above 30 up to 90, so 45 passes only on a non-horizontal axis.
                        inRange = axis == Axis.Horizontal ? threshold <= 30.0F : threshold > 30.0F && threshold <= 90.0F;
                    } else {
                        inRange = false;
                    }
                    // Once set, the flag stays true, so from then on every call returns false.
                    boolean result = flag.element || waiting && inRange;
                    flag.element = result;
                    return !result;
                }
            default:
                {
                    TransitionClock clock = (TransitionClock) this.state;
                    long frameTime = (Long) argument;
                    MutableStateValue paused = clock.paused;
                    LongStateBox startTime = clock.startTime;
                    // While paused nothing changes, and the start time is kept.
                    if (!(Boolean) paused.getValue()) {
                        // Long.MIN_VALUE marks a start that has not been set yet.
                        if (startTime.getLong() == Long.MIN_VALUE) {
                            startTime.setLong(frameTime);
                            ((MutableStateValue) clock.owner.running).setValue(Boolean.TRUE);
                        }
                        long playTime = frameTime - startTime.getLong();
                        if (threshold != 0.0F) {
                            // Elapsed 1000 with threshold 2 gives 500. A zero threshold leaves the
                            // elapsed time unscaled.
                            double scaled = (double) playTime / threshold;
                            if (Double.isNaN(scaled)) {
                                Intrinsics.throwIllegalArgument("Cannot round NaN value.");
                                return null;
                            }
                            playTime = Math.round(scaled);
                        }
                        clock.playTime.setLong(playTime);
                        // The second argument is true only when the threshold is zero.
                        clock.advance(playTime, threshold == 0.0F);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    public ConditionalFunction(TransitionClock state, float threshold) {
        kind = 1;
        this.state = state;
        this.threshold = threshold;
    }
}
