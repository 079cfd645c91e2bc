// Stand-in for Compose's TextToolbar host of a floating ActionMode (androidx.compose.ui.platform): fills the menu, gives the content rect, closes the session.
package unnamed;

public class ActionModeHost {
    public Session session;
    public java.util.function.Supplier<Object> rectSupplier;
    public boolean update(android.view.Menu menu) { return false; }
    /** The toolbar session the action mode belongs to. */
    public interface Session { void close(); }
}
