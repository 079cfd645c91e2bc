// Stand-in for kotlin.coroutines.Continuation under a renamed name (the completion of a suspend call).
package unnamed;

public interface Completion extends kotlin.coroutines.Continuation<Object> {
}
