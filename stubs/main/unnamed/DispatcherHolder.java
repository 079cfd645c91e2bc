// Stand-in for kotlinx-coroutines' Dispatchers.Default, renamed.
package unnamed;

public final class DispatcherHolder {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher(kotlinx.coroutines.Dispatchers.getDefault());
}
