// Stand-in for Compose's alpha modifier.
package unnamed;

public final class Alphas {
    public static UiModifier alpha(UiModifier modifier, float alpha) { return LookModifier.on(modifier, LookModifier.ALPHA, alpha, 0, null); }
}
