// Stand-in for Compose's semantics modifier and its id counter: the block's content description goes on the view.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsUtils {
    public static final AtomicInteger idCounter = new AtomicInteger();

    public static UiModifier semantics(UiModifier modifier, boolean mergeDescendants, Object block) {
        return LookModifier.on(modifier, LookModifier.SEMANTICS, 0, 0, block);
    }
}
