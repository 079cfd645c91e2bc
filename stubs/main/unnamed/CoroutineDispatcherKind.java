// Stand-in for kotlinx-coroutines' Dispatchers, renamed.
package unnamed;

public final class CoroutineDispatcherKind {
    public static final kotlinx.coroutines.CoroutineDispatcher Default = kotlinx.coroutines.Dispatchers.getDefault();
}
