// Stand-in for Compose's AnimationState (f = converter, g = value, h = velocity vector, i = last frame time,
// j = finished time, k = running).
package unnamed;

public class ib {
    public final Object f, h;
    public final float g;
    public final long i, j;
    public final boolean k;

    public ib(Object converter, float value, Object velocity, long lastFrameTime, long finishedTime, boolean running) {
        f = converter;
        g = value;
        h = velocity;
        i = lastFrameTime;
        j = finishedTime;
        k = running;
    }
}
