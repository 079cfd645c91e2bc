// Stand-in for the compiled composable lambdas of DefaultPresets (empty default content), renamed.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PresetLambda {
    public static final Function2 first = (composer, changed) -> kotlin.Unit.INSTANCE;
    public static final Function2 second = (composer, changed) -> kotlin.Unit.INSTANCE;
}
