package unnamed;

/**
 * App-level tween animation specs.
 */
public abstract class AnimationSpecs {
    /** 120 ms with the default easing. */
    public static final Tween defaultSpec;

    /** 150 ms, cubic-bezier(0.4, 0, 0.6, 1). */
    public static final Tween easedSpec;

    /** 120 ms, cubic-bezier(0.4, 0, 0.6, 1). */
    public static final Tween easedShortSpec;

    static {
        // One bezier instance is shared by both eased specs; the default spec uses its own easing.
        CubicBezier easing = new CubicBezier(0.4F, 0.0F, 0.6F, 1.0F);
        defaultSpec = new Tween(120, DefaultEasing.INSTANCE);
        easedSpec = new Tween(150, easing);
        easedShortSpec = new Tween(120, easing);
    }
}
