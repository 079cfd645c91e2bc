package unnamed;

public abstract class DefaultPresets {
    public final static KeyedLambda defaultPreset = new KeyedLambda(1121996006, false, PresetLambda.first);

    static {
        // Constructed only for its side effects; the instance is not kept.
        new KeyedLambda(1716959002, false, PresetLambda.second);
    }
}
