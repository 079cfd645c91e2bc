// Stand-in for the Compose action that runs one LineMotion on a PreparedSelection.
package unnamed;

import kotlin.jvm.internal.Ref;

public class MotionAction {
    public final LineMotion motion;
    public final KeyHandler handler;
    public final Ref.BooleanRef handled;
    public MotionAction(LineMotion motion, KeyHandler handler, Ref.BooleanRef handled, byte kind) { this.motion = motion; this.handler = handler; this.handled = handled; }
    public Object invoke(PreparedSelection selection) { return kotlin.Unit.INSTANCE; }
}
