// Stand-in for Compose's VectorComponent (androidx.compose.ui.graphics.vector): draws a painter's content.
package unnamed;

public class PainterDelegate {
    public final PainterHost host;
    public DispatchSupplier sizeSupplier;
    public final ObservableState colorFilterState = new ObservableState(null, null);
    public PainterDelegate(PainterHost host) { this.host = host; }
    public void draw(DrawScope scope, float alpha, ComposeColorFilter filter) {}
}
