// The restart lambdas of VpnScreens.ConnectionHeader (kind 1) and SignalBars (kind 2).
package unnamed;

public class SimpleRestartCall extends RestartCall {
    public SimpleRestartCall(Object value, int changed, byte kind) { super((byte) (12 + kind), changed, value); }
}
