// Stand-in for Play Billing's AcknowledgePurchaseResponseListener as the app builds it (a kind byte):
// it is told the response code (0 OK, 8 ITEM_NOT_OWNED) and only logs it.
package unnamed;

import android.util.Log;

public final class BillingCallback {
    public final byte kind;

    public BillingCallback(byte kind) { this.kind = kind; }

    public void onResult(int responseCode) { Log.d("Billing", "acknowledge: " + responseCode); }
}
