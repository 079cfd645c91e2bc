package unnamed;

/**
 * The day's traffic totals: received and sent bytes, and the connected time in milliseconds (which the
 * controller reads as usedBytes, the free-quota usage).
 */
public final class TrafficTotals {
    public final Long rx;
    public final Long tx;
    public final Long durationSec;

    public TrafficTotals(long rx, long tx, long connectedMs) {
        this.rx = rx;
        this.tx = tx;
        this.durationSec = connectedMs;
    }

    public long getRxBytes() {
        return rx;
    }

    public long getTxBytes() {
        return tx;
    }

    public long getUsedBytes() {
        return durationSec;
    }
}
