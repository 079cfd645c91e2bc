/*
 * Coroutine body that verifies a Google Play purchase with the server and applies the result to a
 * MainViewModel. It ensures an account and posts the first product id and the purchase token. It
 * then stores any returned access token, acknowledges the purchase if needed and saves the
 * entitlement from the response. When restoring, it logs the outcome once per token. When
 * reportErrors is set, it dismisses the paywall or shows the entitlement status, and it turns an
 * ApiException into a message plus a time-limited error event.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.functions.Function2;

public final class VerifyPurchaseContinuation extends SuspendBlock implements Function2 {
    final boolean $restoring;
    final boolean $reportErrors;
    final MainViewModel this$0;
    final PurchaseRecord $request;

    public VerifyPurchaseContinuation(final MainViewModel mainViewModel, final PurchaseRecord purchaseRecord, final boolean $restoring, final boolean $reportErrors, final Continuation emitter) {
        super(2, emitter);
        this.this$0 = mainViewModel;
        this.$request = purchaseRecord;
        this.$restoring = $restoring;
        this.$reportErrors = $reportErrors;
    }
    
    /**
     * Builds a fresh copy through create and runs it at once with Unit as the resumed result; the
     * return value of invokeSuspend is dropped.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((VerifyPurchaseContinuation)this.create((Continuation)o2, (kotlinx.coroutines.CoroutineScope)o)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
    
    @Override
    public final Continuation create(final Continuation completion, final Object o) {
        // Each copy starts from the same request and flags, with only the completion replaced.
        return new VerifyPurchaseContinuation(this.this$0, this.$request, this.$restoring, this.$reportErrors, completion);
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        try {
            ApiException error;
            // Both catch blocks break out of this labelled block with error set. Every success
            // path returns inside it, so the code after it runs only when an ApiException was
            // caught.
            handleError: {
                // A failed resume result is rethrown before any work starts.
                ResultKt.throwOnFailure(result);
                PaywallReason screen;
                PlanInfo entitlement;
                boolean active;
                try {
                    // Keeps the catch clause valid for the checked exception.
                    if (false) {
                        throw (ApiException) null;
                    }
                    this.this$0.locationService.ensureAccount();
                    final ControlPlaneClient api = this.this$0.api;
                    final ArrayList productIds = new ArrayList();
                    final JSONObject json = this.$request.json;
                    // A productIds key takes priority over productId. A productIds value that is
                    // not an array yields no ids, and productId is then not checked.
                    if (json.has("productIds")) {
                        final JSONArray array = json.optJSONArray("productIds");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                productIds.add(array.optString(i));
                            }
                        }
                    }
                    else if (json.has("productId")) {
                        productIds.add(json.optString("productId"));
                    }
                    final String firstProductId = (String) CollectionsKt.firstOrNull(productIds);
                    // For example, productIds ["a","b"] sends "a", and no ids at all sends
                    // "premium".
                    final String productId = firstProductId == null ? "premium" : firstProductId;
                    final String purchaseToken = this.$request.token();
                    final JSONObject response = ControlPlaneClient.request(api, "POST", "/v1/purchases/google", new JSONObject().put("product_id", (Object)productId).put("purchase_token", (Object)purchaseToken), 8);
                    final String optString = response.optString("access_token");
                    String s;
                    // optString gives an empty string when the key is missing, so both a missing
                    // and an empty access_token leave the saved token untouched.
                    if (optString.length() == 0) {
                        s = null;
                    }
                    else {
                        s = optString;
                    }
                    if (s != null) {
                        final SharedPreferences prefs = (SharedPreferences)this.this$0.settings.prefs;
                        final SharedPreferences.Editor edit = prefs.edit();
                        edit.putString("access_token", s);
                        edit.apply();
                    }
                    final BillingHelper billing = (BillingHelper)this.this$0.billingLazy.getValue();
                    final PurchaseRecord purchase = this.$request;
                    // Only unacknowledged purchases are acknowledged. A null token throws
                    // IllegalArgumentException, which is not an ApiException, so it skips the
                    // message path and leaves through the outer catch.
                    if (!purchase.isAcknowledged()) {
                        final String token = purchase.token();
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        final AcknowledgeParams params = new AcknowledgeParams();
                        params.purchaseToken = token;
                        billing.client.acknowledge(params, new BillingCallback((byte) 0));
                    }
                    // The paywall value is read before saveEntitlement runs, and it is the value
                    // passed to dismissPaywall later.
                    screen = ((UiState)this.this$0.stateFlow.getValue()).paywall;
                    entitlement = this.this$0.saveEntitlement(response.optJSONObject("entitlement"));
                    if (this.$restoring) {
                        final ConcurrentHashMap.KeySetView pendingKeys = this.this$0.pendingKeys;
                        final String key = this.$request.token();
                        // add returns true only for a token not yet in the set, so each restored
                        // token is logged at most once. For an entitled restore the event is
                        // success with google_play; otherwise it is error with not_entitled.
                        if (pendingKeys.add((Object)key)) {
                            this.this$0.lastEventMs = 0L;
                            this.this$0.analytics.logEvent(entitlement.isPremium() ? "success" : "error", entitlement.isPremium() ? "google_play" : "not_entitled");
                        }
                    }
                    // Without reportErrors, a successful verification ends here and shows nothing.
                    if (!this.$reportErrors) {
                        return Unit.INSTANCE;
                    }
                    active = entitlement.isPremium();
                }
                catch (ApiException ex) {
                    error = ex;
                    break handleError;
                }
                final MainViewModel viewModel = this.this$0;
                try {
                    // Keeps the catch clause valid for the checked exception.
                    if (false) {
                        throw (ApiException) null;
                    }
                    // An inactive entitlement shows its status and leaves the paywall open; an
                    // active one dismisses the captured paywall.
                    if (!active) {
                        viewModel.showMessage(new UiMessage(entitlement.status));
                        return Unit.INSTANCE;
                    }
                    viewModel.dismissPaywall(screen);
                    return Unit.INSTANCE;
                }
                catch (ApiException ex2) {
                    error = ex2;
                }
            }
            // Without reportErrors, the ApiException is swallowed and Unit is returned.
            if (this.$reportErrors) {
                this.this$0.showMessage(new UiMessage(error.errorKey));
            }
            if (this.$reportErrors) {
                final MainViewModel viewModel = this.this$0;
                // An error event is logged only when lastEventMs lies 0 to 1,800,000 ms in the
                // past. For example, 1,000 ms ago logs and 31 minutes ago does not. Clearing it to
                // 0 makes elapsed the whole epoch time, so no further error event follows until
                // lastEventMs is set again.
                final long elapsed = System.currentTimeMillis() - viewModel.lastEventMs;
                final boolean recent = 0L <= elapsed && elapsed < 1800001L;
                viewModel.lastEventMs = 0L;
                if (recent) {
                    this.this$0.analytics.logEvent("error", error.errorKey);
                }
            }
            return Unit.INSTANCE;
        }
        catch (Throwable thrown) {
            // Every other throwable, including a failed resume result, escapes unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
