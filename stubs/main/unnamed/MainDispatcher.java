// Stand-in for the main-thread dispatcher (Compose's AndroidUiDispatcher.Main), renamed: kotlinx's Dispatchers.Main.
package unnamed;

public final class MainDispatcher {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher(kotlinx.coroutines.Dispatchers.getMain());
}
