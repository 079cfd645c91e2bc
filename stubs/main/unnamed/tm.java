// Stand-in for renamed Compose statics (obfuscated tm): J = derivedStateOf, Q = rememberComposableLambda.
package unnamed;

public final class tm {
    public static DerivedState J(Object calculation) { return new DerivedState((kotlin.jvm.functions.Function0<?>) calculation); }

    public static ComposableContent Q(int key, Object block, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.VALUE || ((ComposableContent) remembered).block != block) {
            remembered = new ComposableContent(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        return (ComposableContent) remembered;
    }
}
