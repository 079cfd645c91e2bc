/*
 * Wraps a long timestamp and offers static helpers that test and compare raw long values without
 * creating a wrapper.
 */
package unnamed;

public final class TimestampValue implements TimestampCarrier {
    public final long timestamp;

    public TimestampValue(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getValue() {
        return timestamp;
    }

    public static boolean isZero(long value) {
        return value == 0L;
    }

    public static boolean equals(long value, Object other) {
        return other instanceof TimestampValue && ((TimestampValue) other).timestamp == value;
    }
}
