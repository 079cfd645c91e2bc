// Stand-in for the holder of Play Billing's BillingClient: `client` is the client that acknowledges.
// PurchaseClient is both the holder and the client.
package unnamed;

public class BillingHelper {
    public PurchaseClient client;
}
