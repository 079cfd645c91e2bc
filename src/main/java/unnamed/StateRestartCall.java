// The restart lambda of VpnScreens.PlanLine.
package unnamed;

public class StateRestartCall extends RestartCall {
    /**
     * Always passes kind 15 to RestartCall, with the plan, free seconds and upgrade action.
     */
    public StateRestartCall(Object plan, Integer freeSeconds, Object onUpgrade, int changed, byte kind) {
        super((byte) 15, changed, plan, freeSeconds, onUpgrade);
    }
}
