package unnamed;

/**
 * Holds two functions as given; neither is checked for null.
 */
public final class FunctionPair {
    public final UnaryFunction first;
    public final UnaryFunction second;

    public FunctionPair(UnaryFunction first, UnaryFunction second) {
        this.first = first;
        this.second = second;
    }
}
