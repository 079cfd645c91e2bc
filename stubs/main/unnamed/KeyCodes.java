// Stand-in for small helpers under one renamed class: Compose's Key(keyCode) (androidx.compose.ui.input.key), its
// direction keys (Key.DirectionUp/Down/Left/Right, as Android key codes) and protobuf's TextFormat.escapeBytes.
package unnamed;

public final class KeyCodes {
    /** Compose's Key of an Android key code (the code itself, as the direction keys are). */
    public static long of(int keyCode) { return keyCode; }

    public static Object directionUp() { return (long) android.view.KeyEvent.KEYCODE_DPAD_UP; }

    public static Object directionDown() { return (long) android.view.KeyEvent.KEYCODE_DPAD_DOWN; }

    public static Object directionLeft() { return (long) android.view.KeyEvent.KEYCODE_DPAD_LEFT; }

    public static Object directionRight() { return (long) android.view.KeyEvent.KEYCODE_DPAD_RIGHT; }
    /** Bytes as a C-style quoted string body: printable ASCII as is, common escapes, others as three-digit octal. */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            switch (b) {
                case 7: sb.append("\\a"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case 11: sb.append("\\v"); break;
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                default:
                    if (b >= 0x20 && b < 0x7F) sb.append((char) b);
                    else sb.append('\\').append((char) ('0' + (b >>> 6 & 3))).append((char) ('0' + (b >>> 3 & 7))).append((char) ('0' + (b & 7)));
            }
        }
        return sb.toString();
    }
}
