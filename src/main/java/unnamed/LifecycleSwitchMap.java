/*
 * Fills an int array sized to LifecycleEvent.values() once, at class load. A switch can then look
 * up table[event.ordinal()] and get a fixed number from 1 to 7 however the enum's ordinals are
 * arranged.
 */
package unnamed;

// Maps lifecycle events to the case numbers used by switch statements
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;

    static {
        // Slots not assigned below stay 0, and 0 matches no case.
        int[] ordinals = new int[LifecycleEvent.values().length];
        // Each lookup has its own try. A constant missing at run time throws NoSuchFieldError,
        // which is swallowed: its slot stays 0 while the other slots still fill in.
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$LifecycleEvent = ordinals;
    }
}
