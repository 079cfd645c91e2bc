package unnamed;

/** What the paywall shows while a purchase or order is being processed: busy, and a message (null = none). */
public final class ProgressState {
    public final boolean busy;
    public final String message;

    public ProgressState(boolean busy, String message) {
        this.busy = busy;
        this.message = message;
    }
}
