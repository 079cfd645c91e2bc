// Stand-in for Compose's Transition frame clock (androidx.compose.animation.core.Transition): start and play time, paused flag, owner.
package unnamed;

public class TransitionClock {
    public final MutableStateValue<Boolean> paused = new MutableStateValue<>(Boolean.FALSE);
    public final LongStateBox startTime = new LongStateBox();
    public final LongStateBox playTime = new LongStateBox();
    public final Owner owner = new Owner();
    public void advance(long playTimeNanos, boolean scaleZero) {}
    /** The transition state that records whether it runs. */
    public static class Owner { public final MutableStateValue<Boolean> running = new MutableStateValue<>(Boolean.FALSE); }
}
