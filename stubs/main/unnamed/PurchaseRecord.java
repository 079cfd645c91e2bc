// Stand-in for Play Billing's Purchase (com.android.billingclient.api.Purchase): the purchase JSON and its token.
package unnamed;

import org.json.JSONObject;

public final class PurchaseRecord {
    public final JSONObject json;
    boolean acknowledged;

    public PurchaseRecord(JSONObject json) {
        this.json = json;
        this.acknowledged = json.optBoolean("acknowledged", false);
    }

    public String token() { return json.optString("purchaseToken", json.optString("token", null)); }

    public boolean isAcknowledged() { return acknowledged; }
}
