// Stand-in for Compose's TextContextMenu builder (androidx.compose.foundation.text.contextmenu): its item list.
package unnamed;

public class zv1 {
    public final iy0 a = new iy0();
}
