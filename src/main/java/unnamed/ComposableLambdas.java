package unnamed;

/** Composable lambdas kept across recompositions (the screen's footer slot). */
public final class ComposableLambdas {
    public static Callback2 remember(int key, MainScreenLambda lambda, Composer composer) {
        return lambda;
    }
}
