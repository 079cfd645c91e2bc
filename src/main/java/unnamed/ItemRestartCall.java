// The restart lambdas of VpnScreens.RenewalNotice (kind 1) and StatusLabel (kind 2).
package unnamed;

public class ItemRestartCall extends RestartCall {
    public ItemRestartCall(byte kind, int changed, Object first, Object second) { super((byte) (10 + kind), changed, first, second); }
}
