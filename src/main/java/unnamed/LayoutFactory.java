package unnamed;

import java.util.Map;

public interface LayoutFactory extends LayoutDensity {
    /**
     * This short form passes no rulers (null).
     */
    default LayoutResult create(int width, int height, Map alignmentLines, Continuation placement) {
        return create(width, height, alignmentLines, null, placement);
    }

    LayoutResult create(int width, int height, Map alignmentLines, Continuation rulers, Continuation placement);
}
