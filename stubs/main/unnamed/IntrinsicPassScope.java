// Stand-in for Compose's IntrinsicsMeasureScope (androidx.compose.ui.layout): a MeasureScope for intrinsic passes.
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public class IntrinsicPassScope implements LayoutFactory {
    public final IntrinsicQueryScope scope;
    public final Object layoutDirection;
    public IntrinsicPassScope(IntrinsicQueryScope scope, Object layoutDirection) { this.scope = scope; this.layoutDirection = layoutDirection; }
    /**
     * Alignment lines, rulers and placement are dropped; Compose's result keeps them.
     */
    @Override public LayoutResult create(int width, int height, Map lines, Function1 rulers, Function1 placement) { return new LayoutResult(width, height); }
}
