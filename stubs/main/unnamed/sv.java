// Stand-in for kotlin's CoroutineContext under an obfuscated name (r = fold).
package unnamed;

public interface sv extends kotlin.coroutines.CoroutineContext {
    default Object r(lm1 operation, Object initial) { return fold(initial, operation); }
}
