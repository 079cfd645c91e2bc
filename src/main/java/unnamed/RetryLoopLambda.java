/*
 * Captures the arguments for one ProgressIndicator.compose call and replays them each time it is
 * invoked with a composer and a changed-flags value, returning Unit. The captured values are fixed
 * at construction, so each replay draws with the same start time, dispatcher, intervals, ratio and
 * window.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RetryLoopLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final UiModifier $dispatcher;
    public final boolean $enableTrace;
    public final Function0 $startedAt;
    public final long $traceInterval;
    public final long $timeout;
    public final float $troughRatio;
    public final Function0 $window;

    /**
     * The changed argument is accepted but not stored.
     */
    public RetryLoopLambda(Function0 startedAt, UiModifier dispatcher, long traceInterval, long timeout, int enableTrace, float troughRatio, Function0 window, int changed) {
        this.$startedAt = startedAt;
        this.$dispatcher = dispatcher;
        this.$traceInterval = traceInterval;
        this.$timeout = timeout;
        // Any non-zero int becomes true, and invoke turns it back into 1 or 0 when calling ProgressIndicator.compose.
        this.$enableTrace = enableTrace != 0;
        this.$troughRatio = troughRatio;
        this.$window = window;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // A changedObject that is not an Integer makes the unboxing below throw a
        // ClassCastException.
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags passed on come from ComposeHelpers.updateChangedFlags(49), not from changedObject.
        int changedFlags = ComposeHelpers.updateChangedFlags(49);
        ProgressIndicator.compose(this.$startedAt, this.$dispatcher, this.$traceInterval, this.$timeout, this.$enableTrace ? 1 : 0, this.$troughRatio, this.$window, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
