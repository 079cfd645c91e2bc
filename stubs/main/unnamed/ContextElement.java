// Stand-in for kotlin.coroutines.CoroutineContext.Element under a renamed name.
package unnamed;

public interface ContextElement extends kotlin.coroutines.CoroutineContext.Element {
}
