/*
 * Interface for building layout results from a size, alignment lines and a placement callback,
 * with an optional rulers callback.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public interface LayoutFactory extends LayoutDensity {
    /**
     * This short form passes no rulers (null).
     */
    default LayoutResult create(int width, int height, Map alignmentLines, Function1 placement) {
        // Delegates to the five-argument form, so implementers write only that one method.
        return create(width, height, alignmentLines, null, placement);
    }

    LayoutResult create(int width, int height, Map alignmentLines, Function1 rulers, Function1 placement);
}
