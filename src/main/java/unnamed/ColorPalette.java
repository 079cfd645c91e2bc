// The app's colour constants of the main screen (connected green, idle grey, failed red, button and
// status chip), as packed Compose colours.
package unnamed;

public final class ColorPalette {
    public static final long connectedColor = ColorMath.fromArgb(0xFF4ADE80L);
    public static final long idleColor = ColorMath.fromArgb(0xFF94A3B8L);
    public static final long failedColor = ColorMath.fromArgb(0xFFF87171L);
    public static final long buttonColor = ColorMath.fromArgb(0xFF1E3A8AL);
    public static final long chipColor = ColorMath.fromArgb(0xFF16224AL);
}
