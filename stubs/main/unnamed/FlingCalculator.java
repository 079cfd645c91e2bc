// Stand-in for Compose's fling calculator: a fling slows at a constant 2000 units/s² until it stops.
package unnamed;

public final class FlingCalculator {
    public FlingInfo flingInfo(float velocity) {
        long duration = (long) (Math.abs(velocity) / 2000f * 1000f);
        // Velocity falls linearly to 0, so the distance is half of start velocity times duration.
        return new FlingInfo(velocity, Math.abs(velocity) * duration / 2000f, duration);
    }
}
