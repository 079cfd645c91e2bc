// Stand-in for Compose's VelocityTracker1D: velocity from the tracked deltas over the tracked time.
package unnamed;

public class AxisVelocityTracker {
    private float sum;
    private long first = Long.MIN_VALUE, last;

    public void track(float delta, long timeMillis) {
        if (first == Long.MIN_VALUE) first = timeMillis;
        last = timeMillis;
        sum += delta;
    }

    public float velocity(float maxVelocity) {
        long span = last - first;
        if (first == Long.MIN_VALUE || span <= 0) return 0f;
        float v = sum * 1000f / span;
        return Math.max(-maxVelocity, Math.min(maxVelocity, v));
    }
}
