// Stand-in for Compose's shadow modifier: the view's elevation (Android draws the shadow).
package unnamed;

public final class Shadows {
    public static UiModifier shadow(UiModifier modifier, float elevation, Shape shape, long ambient, long spot, int defaults) {
        return LookModifier.on(modifier, LookModifier.SHADOW, elevation, 0, null);
    }
}
