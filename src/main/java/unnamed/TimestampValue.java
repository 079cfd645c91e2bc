package unnamed;

/**
 * Holds one timestamp, fixed at construction.
 */
public final class TimestampValue implements TimestampCarrier {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }
}
