// Stand-in for the holder of a Compose Animatable (its `animation` field).
package unnamed;

public class AnimationHost {
    public Object animation;
}
