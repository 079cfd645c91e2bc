// The restart lambda of VpnScreens.TrafficStats.
package unnamed;

public class InfoRestartCall extends RestartCall {
    public InfoRestartCall(Object state, UiModifier modifier, int changed, byte kind) { super((byte) 10, changed, state, modifier); }
}
