// Stand-in for renamed Compose/kotlin statics (obfuscated tm): J = derivedStateOf, Q = rememberComposableLambda,
// C = the Java object type of a KClass.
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

    public static Class<?> C(kotlin.reflect.KClass<?> type) { return kotlin.jvm.JvmClassMappingKt.getJavaObjectType(type); }
}
