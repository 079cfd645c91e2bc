package unnamed;

public final class RetryLoopLambda implements na0 {
    public final UiModifier $dispatcher;
    public final boolean $enableTrace;
    public final y90 $startedAt;
    public final long $traceInterval;
    public final long $timeout;
    public final float $troughRatio;
    public final ja0 $window;

    public RetryLoopLambda(y90 startedAt, UiModifier dispatcher, long traceInterval, long timeout, int enableTrace, float troughRatio, ja0 window, int changed) {
        this.$startedAt = startedAt;
        this.$dispatcher = dispatcher;
        this.$traceInterval = traceInterval;
        this.$timeout = timeout;
        // Any non-zero int becomes true, and g turns it back into 1 or 0 when calling ProgressIndicator.compose.
        this.$enableTrace = enableTrace != 0;
        this.$troughRatio = troughRatio;
        this.$window = window;
    }

    @Override
    public final Object g(Object composerObject, Object changedObject) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changedObject).intValue();
        // The flags passed on come from vm.i0(49), not from changedObject.
        int changedFlags = vm.i0(49);
        ProgressIndicator.compose(this.$startedAt, this.$dispatcher, this.$traceInterval, this.$timeout, this.$enableTrace ? 1 : 0, this.$troughRatio, this.$window, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
