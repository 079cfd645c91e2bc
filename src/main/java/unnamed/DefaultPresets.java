/*
 * Holds a shared ComposableContent preset built from PresetLambda.first once, when the class
 * loads.
 */
package unnamed;

public abstract class DefaultPresets {
    public final static ComposableContent defaultPreset = new ComposableContent(1121996006, false, PresetLambda.first);

    static {
        new ComposableContent(1716959002, false, PresetLambda.second);
    }
}
