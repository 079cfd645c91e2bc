// Stand-in for Boxes (Box measure policy) under the Kotlin side's obfuscated name.
package unnamed;

public final class kj {
    public static LayoutPolicy c(Object alignment, boolean propagateMinConstraints) {
        return Boxes.measurePolicy((BoxAlignment) alignment, propagateMinConstraints);
    }
}
