// Stand-in for the mouse-wheel scroll animation block of Compose's scrollable.
package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Only keeps the captured values: the continuation argument is dropped and no scroll animation
 * ever runs.
 */
public class FlingAnimation {
    public final Ref.FloatRef distance;
    public final Ref.ObjectRef<?> animationState;
    public final Object pending;
    public final float stepSize, maxSpeed;
    public final Object handler, axis;

    public FlingAnimation(Ref.FloatRef distance, Ref.ObjectRef<?> animationState, Object pending, float stepSize,
                          Object handler, float maxSpeed, Object axis, Object continuation) {
        this.distance = distance;
        this.animationState = animationState;
        this.pending = pending;
        this.stepSize = stepSize;
        this.handler = handler;
        this.maxSpeed = maxSpeed;
        this.axis = axis;
    }
}
