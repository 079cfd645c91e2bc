package unnamed;

import kotlin.jvm.functions.Function2;

/** Composable lambdas kept across recompositions (the screen's footer slot). */
public final class ComposableLambdas {
    public static Function2 remember(int key, MainScreenLambda lambda, Composer composer) {
        return lambda;
    }
}
