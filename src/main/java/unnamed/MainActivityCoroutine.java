package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import com.quarovo.vpn.ui.MainActivity;

import java.util.List;

/**
 * Two coroutine bodies are selected by kind; each does its work only while the tracked boolean
 * state is true.
 */
public final class MainActivityCoroutine extends SuspendLambda implements EffectCallback {
    public final byte kind;
    public final MainActivity activity;
    public final TrackedState stateFlow;

    public MainActivityCoroutine(MainActivity mainActivity, TrackedState state, Continuation completion,
            byte b) {
        super(2, completion);
        this.kind = b;
        this.activity = mainActivity;
        this.stateFlow = state;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((MainActivityCoroutine) create((Continuation) obj2,
                        (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MainActivityCoroutine) create((Continuation) obj2,
                        (kotlinx.coroutines.CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        switch (this.kind) {
            case 0:
                // The copy keeps the same kind, so it runs the same body as the original.
                return new MainActivityCoroutine(this.activity, this.stateFlow, completion, (byte) 0);
            default:
                return new MainActivityCoroutine(this.activity, this.stateFlow, completion, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                Sets.throwOnFailure(obj);
                // Kind 0 refreshes route rules, route suggestions and listings for the last known
                // country.
                if (((Boolean) this.stateFlow.getValue()).booleanValue()) {
                    MainViewModel controller = this.activity.getController();
                    RouteRulesRepository routes = controller.routes;
                    String str = controller.lastCountry;
                    Coroutines.launch(routes.scope, null, null, new LoaderTask(str, routes, null, (byte) 7), 3);
                    RouteSuggestCache ruleStore = controller.ruleStore;
                    String str2 = controller.lastCountry;
                    // Suggestions start from a new, empty route query.
                    RouteQuery routeCoordinates = new RouteQuery();
                    ruleStore.getClass();
                    Coroutines.launch(ruleStore.scope, null, null,
                            new SuggestTask(ruleStore, routeCoordinates, str2, null), 3);
                    ListingRepository listings = controller.listings;
                    StateCell listingState = listings.state;
                    ListingState value = (ListingState) listingState.getValue();
                    // Listing state is rebuilt with the same items, extras and version, and its
                    // third field set to whether pending is empty, before the reload starts.
                    boolean empty = listings.pending.isEmpty();
                    List items = value.items;
                    List extras = value.extras;
                    int version = value.version;
                    listingState.updateState(null, new ListingState(items, extras, empty, version));
                    Coroutines.launch(listings.scope, null, null, new CoroutineTask(listings, null, (byte) 5), 3);
                }
                return Unit.INSTANCE;
            default:
                Sets.throwOnFailure(obj);
                // Kind 1 only starts the controller task and touches no repository state.
                if (((Boolean) this.stateFlow.getValue()).booleanValue()) {
                    MainViewModel controller2 = this.activity.getController();
                    Coroutines.launch(controller2.scope, null, null,
                            new ControllerTask(controller2, null, (byte) 1), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
