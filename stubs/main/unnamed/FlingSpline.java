// Stand-in for Compose's fling spline: at elapsed fraction t of a fling slowing at a constant rate,
// the distance covered is 1 - (1 - t)² and the velocity coefficient 2 (1 - t).
package unnamed;

public final class FlingSpline {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingSpline(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    public static FlingSpline deriveValues(float t) {
        float left = 1f - Math.max(0f, Math.min(1f, t));
        return new FlingSpline(1f - left * left, 2f * left);
    }
}
