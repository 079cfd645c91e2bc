package unnamed;

/** A one-off error message for the screen (e.g. a refused USDT order). */
public final class ErrorEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }
}
