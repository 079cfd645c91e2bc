// The compiled restart lambdas of the screens' composables (the block a RecomposeScope keeps): each
// re-runs its VpnScreens function with the arguments it captured and the caller's changed flags (force bit set).
package unnamed;

import kotlin.jvm.functions.Function2;

public class RestartCall implements Function2 {
    final Object[] args;
    final int changed;
    final byte kind;

    /**
     * Takes the three captured arguments plus the changed flags and forwards them in the order the
     * varargs constructor expects.
     */
    public RestartCall(Object a, Object b, Object c, int changed, byte kind) { this(kind, changed, a, b, c); }

    RestartCall(byte kind, int changed, Object... args) {
        this.kind = kind;
        this.changed = changed;
        this.args = args;
    }

    /**
     * The unchecked cast lets each captured Object pass as whatever parameter type the called
     * VpnScreens function declares; a mismatched argument fails only when that function is
     * invoked.
     */
    @SuppressWarnings("unchecked")
    static <T> T arg(Object value) { return (T) value; }

    @Override public Object invoke(Object composerValue, Object ignored) {
        UiComposer composer = (UiComposer) composerValue;
        // Bit 0 is added on top of the captured flags, so 6 becomes 7 and 7 stays 7.
        int flags = changed | 1;
        Object[] a = args;
        switch (kind) {
            case 2: VpnScreens.LocationRow(arg(a[0]), arg(a[1]), arg(a[2]), composer, flags); break;
            case 3: VpnScreens.ConnectionControl(arg(a[0]), arg(a[1]), arg(a[2]), composer, flags); break;
            case 10: VpnScreens.TrafficStats(arg(a[0]), arg(a[1]), composer, flags); break;
            case 11: VpnScreens.RenewalNotice(arg(a[0]), arg(a[1]), composer, flags); break;
            case 12: VpnScreens.StatusLabel(arg(a[0]), arg(a[1]), composer, flags); break;
            case 13: VpnScreens.ConnectionHeader(arg(a[0]), composer, flags); break;
            case 14: VpnScreens.SignalBars(arg(a[0]), composer, flags); break;
            case 15: VpnScreens.PlanLine(arg(a[0]), arg(a[1]), arg(a[2]), composer, flags); break;
            // Any kind not listed above runs MainScreen, which reads nine captured arguments.
            default: VpnScreens.MainScreen(arg(a[0]), arg(a[1]), arg(a[2]), arg(a[3]), arg(a[4]), arg(a[5]), arg(a[6]), arg(a[7]),
                    arg(a[8]), composer, flags); break;
        }
        // Function2.invoke must return a value, so Unit is returned after the call.
        return kotlin.Unit.INSTANCE;
    }
}
