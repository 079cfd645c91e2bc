// Stand-in for Play Billing's BillingClient (com.android.billingclient.api): answers unpaid. No purchase
// is owned and every purchase launch ends as a user cancel (the real library's USER_CANCELED), which the
// app is not told of; its pending-purchase action (onPending) is for a purchase the store holds as pending,
// which this stand-in never has. Only a test's own call (setPurchaseForTest) puts a
// purchase in it; that purchase is then reported through the app's purchase listener
// (reportPurchase(purchase, restoring)) exactly as a real one would be.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PurchaseClient extends BillingHelper {
    public static final int OK = 0, USER_CANCELED = 1, ITEM_NOT_OWNED = 8;
    static final List<PurchaseRecord> testPurchases = new ArrayList<>();
    public final Context context;
    public final Object purchaseListener;
    public final Function0 onPending;
    public final Object stateCallback;
    public boolean connected;

    public PurchaseClient(Context context, Object purchaseListener, Function0 onPending, Object stateCallback) {
        this.context = context;
        this.purchaseListener = purchaseListener;
        this.onPending = onPending;
        this.stateCallback = stateCallback;
        this.client = this;
    }

    /** Test hook: the purchase a test makes; it is owned from now on and the next launch reports it. */
    public static synchronized void setPurchaseForTest(PurchaseRecord purchase) { testPurchases.add(purchase); }

    public static synchronized void clearPurchasesForTest() { testPurchases.clear(); }

    static synchronized List<PurchaseRecord> owned() { return new ArrayList<>(testPurchases); }

    /** Connects and reports the purchases already owned (restoring), as a reconnect does. */
    public int connect() {
        connected = true;
        for (PurchaseRecord p : owned()) report(p, true);
        return OK;
    }

    public List<PurchaseRecord> queryPurchases() { return owned(); }

    /** Launches the purchase sheet: ends cancelled unless a test put a purchase in. */
    public int launchPurchase(Object activity, String productId) {
        List<PurchaseRecord> owned = owned();
        if (owned.isEmpty()) return USER_CANCELED;
        report(owned.get(owned.size() - 1), false);
        return OK;
    }

    public void acknowledge(AcknowledgeParams params, BillingCallback callback) {
        int code = ITEM_NOT_OWNED;
        for (PurchaseRecord p : owned()) {
            if (p.token() != null && p.token().equals(params.purchaseToken)) { p.acknowledged = true; code = OK; }
        }
        callback.onResult(code);
    }

    @SuppressWarnings("unchecked")
    void report(PurchaseRecord purchase, boolean restoring) {
        ((Function2<Object, Object, Object>) purchaseListener).invoke(purchase, restoring);
    }
}
