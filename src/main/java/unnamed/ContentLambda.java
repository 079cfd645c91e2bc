/*
 * Composable content lambda that renders one ContentItem for a fixed index from the scope's
 * modifier chain and style, or skips the group when the composer says nothing needs to run.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ContentLambda implements Function3 {
    public final int index;

    public ContentLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ContentScope scope = (ContentScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) changedArg).intValue();
        // When the change bits under mask 6 are still empty, the scope is compared. Bit 8 selects
        // instance comparison, and the result adds 4 if the scope changed or 2 if it did not.
        if ((dirty & 6) == 0) {
            dirty |= ((dirty & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2;
        }
        // The second argument is false only when bits 1, 2 and 16 read exactly 18. For example,
        // dirty 18 gives false, while dirty 20 (scope changed) gives true.
        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            ContentRenderer.DEFAULT.render(Float.NaN, 0.0F, 196656, 0L, composer,
                    new ContentItem(scope.modifierChain, this.index, scope.style), null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
