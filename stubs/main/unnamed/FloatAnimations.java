// Stand-in for Compose's animateFloatAsState: the plain renderer jumps to the target, so the remembered state
// holds the target of the current composition.
package unnamed;

public final class FloatAnimations {
    public static StateValue animate(float target, Object spec, UiComposer composer, int changed, int defaults) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.VALUE) {
            remembered = new StateRef(target);
            composer.updateRememberedValue(remembered);
        }
        ((StateRef) remembered).value = target;
        return (StateValue) remembered;
    }
}
