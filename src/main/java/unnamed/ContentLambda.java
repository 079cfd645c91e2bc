package unnamed;

import kotlin.Unit;

public final class ContentLambda implements TriFunction {
    public final int index;

    public ContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope scope = (ContentScope) obj;
        Composer provider = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When bits 1 and 2 are both clear, set 4 if the scope changed, else 2; bit 8 switches to
        // instance comparison.
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? provider.changed(scope) : provider.changedInstance(scope)) ? 4 : 2;
        }
        // With flags 18, the second argument is false because 18 & 19 is 18.
        if (provider.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ContentRenderer.DEFAULT.render(Float.NaN, 0.0F, 196656, 0L, provider,
                    new ContentItem(scope.modifierChain, this.index, scope.style), null);
        } else {
            provider.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
