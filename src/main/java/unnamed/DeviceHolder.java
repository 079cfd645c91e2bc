package unnamed;

/**
 * Holds one DeviceSource, fixed at construction.
 */
public final class DeviceHolder {
    public final DeviceSource source;

    public DeviceHolder(DeviceSource source) {
        this.source = source;
    }
}
