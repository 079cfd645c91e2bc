// Stand-in for kotlin's `to` (TuplesKt), renamed: builds a kotlin.Pair.
package unnamed;

public final class Pairs {
    public static kotlin.Pair pairOf(Object first, Object second) { return new kotlin.Pair(first, second); }
}
