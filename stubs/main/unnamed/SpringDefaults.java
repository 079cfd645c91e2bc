// Stand-in for Compose's shared default spring animations (damping 1, stiffness 1500).
package unnamed;

public class SpringDefaults {
    public static final IndexedAnimations DEFAULT = new ThresholdSpring(1.0f, 1500.0f, null);
}
