package unnamed;

/** A message for the screen, given by its key (a purchase status or an error key). */
public final class UiMessage {
    public final String key;

    public UiMessage(String key) {
        this.key = key;
    }
}
