package unnamed;

import kotlin.Unit;

/**
 * A bound function reference without arguments, picked by kind. The routes form (kind 0) refreshes the route
 * rules; kinds 5, 6 and 7 are the paywall's MainViewModel actions (Google Play purchase, restore, USDT order check).
 */
public final class ReferenceAdapter extends MemberReference {
    public final byte kind;

    public ReferenceAdapter(RouteRulesRepository routes) {
        super(0, routes, RouteRulesRepository.class, "refreshRules", "refreshRules()V", 0);
        this.kind = 0;
    }

    public ReferenceAdapter(MainViewModel manager, byte kind) {
        super(0, manager, MainViewModel.class, kind == 5 ? "purchaseGooglePlay" : kind == 6 ? "restorePurchases" : "checkOrder", "()V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((RouteRulesRepository) this.receiver).refreshRules();
                return Unit.INSTANCE;
            case 5:
                ((MainViewModel) this.receiver).purchaseGooglePlay();
                return Unit.INSTANCE;
            case 6:
                ((MainViewModel) this.receiver).restorePurchases();
                return Unit.INSTANCE;
            default:
                ((MainViewModel) this.receiver).checkOrder();
                return Unit.INSTANCE;
        }
    }
}
