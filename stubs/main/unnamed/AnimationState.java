// Stand-in for Compose's AnimationState (typeConverter, value, velocityVector, lastFrameTimeNanos,
// finishedTimeNanos, isRunning).
package unnamed;

public class AnimationState {
    /**
     * All fields are final here, unlike Compose's AnimationState, whose running animation updates
     * them in place.
     */
    public final Object typeConverter, velocityVector;
    public final float value;
    public final long lastFrameTimeNanos, finishedTimeNanos;
    public final boolean isRunning;

    public AnimationState(Object converter, float value, Object velocity, long lastFrameTime, long finishedTime, boolean running) {
        typeConverter = converter;
        this.value = value;
        velocityVector = velocity;
        lastFrameTimeNanos = lastFrameTime;
        finishedTimeNanos = finishedTime;
        isRunning = running;
    }
}
