package unnamed;

/** Told whether an update install is being committed. */
public interface UpdatingFlag {
    void set(Boolean updating);

    default void setValue(Boolean updating) {
        set(updating);
    }
}
