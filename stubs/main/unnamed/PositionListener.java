// Stand-in for Compose's OnGloballyPositioned dispatcher (androidx.compose.ui.node).
package unnamed;

public class PositionListener {
    public Object scheduled;
    public void dispatch() {}
}
