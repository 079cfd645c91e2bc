/*
 * Two-argument composable callback that renders the target screen content with the given composer.
 * It ignores its changed argument and passes fixed changed flags instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BiAction implements Function2 {
    public final byte kind;
    public final ScreenContent target;

    public BiAction(ScreenContent target, int mask, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Unit unit = Unit.INSTANCE;
        ScreenContent content = this.target;
        Composer composer = (Composer) composerObject;
        // Kind 0 uses ScreenContents.content with flags derived from 439; any other kind uses
        // AppSingletons.content with flags derived from 7.
        switch (this.kind) {
            case 0:
                ScreenContents.content(content, composer, ImageResources.updateChangedFlags(439));
                return unit;
            default:
                AppSingletons.content(content, composer, ImageResources.updateChangedFlags(7));
                return unit;
        }
    }
}
