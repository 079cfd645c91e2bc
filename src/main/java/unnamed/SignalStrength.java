package unnamed;

/** Wi-Fi quality in the core's order (Mobile.WifiUnknown..WifiPoor = 0..3). */
public enum SignalStrength {
    Unknown, Good, Fair, Poor;

    public static SignalStrength of(long value) {
        return value > 0 && value < 4 ? values()[(int) value] : Unknown;
    }
}
