// Stand-in for the compiled composable lambdas of DefaultPresets (empty default content), renamed.
package unnamed;

public final class PresetLambda {
    public static final Callback2 first = (composer, changed) -> kotlin.Unit.INSTANCE;
    public static final Callback2 second = (composer, changed) -> kotlin.Unit.INSTANCE;
}
