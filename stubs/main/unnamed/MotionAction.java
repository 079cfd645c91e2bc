// Stand-in for the Compose action that runs one LineMotion on a PreparedSelection.
package unnamed;

public class MotionAction {
    public final LineMotion motion;
    public final KeyHandler handler;
    public final BooleanFlag handled;
    public MotionAction(LineMotion motion, KeyHandler handler, BooleanFlag handled, byte kind) { this.motion = motion; this.handler = handler; this.handled = handled; }
    public Object invoke(PreparedSelection selection) { return kotlin.Unit.INSTANCE; }
}
