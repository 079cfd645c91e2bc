// Stand-in for Compose runtime statics: derivedStateOf and rememberComposableLambda.
package unnamed;

public final class ComposeRuntime {
    public static DerivedState derivedStateOf(Object calculation) { return new DerivedState((kotlin.jvm.functions.Function0<?>) calculation); }

    public static ComposableContent rememberComposableLambda(int key, Object block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        // Compose updates the remembered lambda in place; this stub replaces it.
        if (remembered == ComposerEmpty.VALUE || ((ComposableContent) remembered).block != block) {
            remembered = new ComposableContent(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        return (ComposableContent) remembered;
    }
}
