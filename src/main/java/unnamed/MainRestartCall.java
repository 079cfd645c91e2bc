// The restart lambda of VpnScreens.MainScreen.
package unnamed;

/**
 * Hands the nine arguments to RestartCall in the order given, after the byte 16 and changed; this
 * class adds nothing else.
 */
public class MainRestartCall extends RestartCall {
    public MainRestartCall(Object state, Object onMainButton, Object onLocationSelected, Object onUpgrade, Object onSettings,
                           Object onExpandedChange, Object onNoticeAction, Object signal, Object footer, int changed) {
        super((byte) 16, changed, state, onMainButton, onLocationSelected, onUpgrade, onSettings, onExpandedChange, onNoticeAction,
                signal, footer);
    }
}
