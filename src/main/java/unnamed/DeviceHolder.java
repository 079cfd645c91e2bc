package unnamed;

/**
 * Holds one wr1, fixed at construction.
 */
public final class DeviceHolder {
    public final wr1 source;

    public DeviceHolder(wr1 source) {
        this.source = source;
    }
}
