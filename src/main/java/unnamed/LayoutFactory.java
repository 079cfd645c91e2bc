package unnamed;

import java.util.Map;

public interface LayoutFactory extends LayoutDensity {
    /**
     * This short form passes null as the fourth argument.
     */
    default LayoutResult create(int i, int i2, Map map, Continuation continuation) {
        return create(i, i2, map, null, continuation);
    }

    LayoutResult create(int i, int i2, Map map, Continuation continuation, Continuation continuation2);
}
