/*
 * Suspend lambda with two variants, chosen by the kind byte, that does work only if the tracked
 * shown flag is true when it runs. Variant 0 refreshes the controller's data: it starts a
 * route-rules load and a route-suggestion task for the last country, rewrites the listing state
 * and then launches a listings task. Any other kind launches one controller task. invoke builds a
 * fresh instance through create and runs its body at once; create copies the kind, activity and
 * flag.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import com.quarovo.vpn.ui.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;

public final class MainActivityCoroutine extends SuspendLambda implements Function2 {
    public final byte kind;
    public final MainActivity activity;
    public final TrackedState shown;

    public MainActivityCoroutine(MainActivity activity, TrackedState shown, Continuation completion,
            byte kind) {
        // Arity 2 matches Function2: a scope plus the completion.
        super(2, completion);
        this.kind = kind;
        this.activity = activity;
        this.shown = shown;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance from create runs the body, and its result is dropped in favour of Unit.
        // The body never suspends, so the whole call completes inside invoke.
        switch (this.kind) {
            case 0:
                ((MainActivityCoroutine) create((Continuation) completion,
                        (kotlinx.coroutines.CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MainActivityCoroutine) create((Continuation) completion,
                        (kotlinx.coroutines.CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (this.kind) {
            case 0:
                return new MainActivityCoroutine(this.activity, this.shown, completion, (byte) 0);
            default:
                return new MainActivityCoroutine(this.activity, this.shown, completion, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0:
                // Rethrows first if the coroutine was resumed with a failure, before any launch
                // happens.
                ResultKt.throwOnFailure(result);
                // The flag is read when the coroutine runs, not when it was built; false makes the
                // whole body a no-op.
                if (((Boolean) this.shown.getValue()).booleanValue()) {
                    MainViewModel controller = this.activity.getController();
                    RouteRulesRepository routes = controller.routes;
                    String country = controller.lastCountry;
                    // Each launch goes to a repository's own scope, so these jobs are not children
                    // of this coroutine, and their cancellation follows those scopes.
                    BuildersKt.launch(routes.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoaderTask(country, routes, null, (byte) 7));
                    RouteSuggestCache ruleStore = controller.ruleStore;
                    String suggestCountry = controller.lastCountry;
                    RouteQuery query = new RouteQuery();
                    BuildersKt.launch(ruleStore.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SuggestTask(ruleStore, query, suggestCountry, null));
                    ListingRepository listings = controller.listings;
                    StateCell listingState = listings.state;
                    ListingState listing = (ListingState) listingState.getValue();
                    // The listing state keeps its items, extras and version, but its flag is
                    // replaced with whether the pending collection is empty. This update is
                    // written before the listings task is launched.
                    boolean empty = listings.pending.isEmpty();
                    listingState.updateState(null, new ListingState(listing.items, listing.extras, empty, listing.version));
                    BuildersKt.launch(listings.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoroutineTask(listings, null, (byte) 5));
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                if (((Boolean) this.shown.getValue()).booleanValue()) {
                    MainViewModel controller = this.activity.getController();
                    BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new ControllerTask(controller, null, (byte) 1));
                }
                return Unit.INSTANCE;
        }
    }
}
