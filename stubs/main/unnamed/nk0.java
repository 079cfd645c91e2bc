// Stand-in for Compose's Key constants of the direction keys (obfuscated nk0.t/y/E/I: up, down, left, right, as
// Android key codes) and the denial-message text builder H (an empty annotated text).
package unnamed;

import android.view.KeyEvent;

public final class nk0 {
    public static Object t() { return (long) KeyEvent.KEYCODE_DPAD_UP; }

    public static Object y() { return (long) KeyEvent.KEYCODE_DPAD_DOWN; }

    public static Object E() { return (long) KeyEvent.KEYCODE_DPAD_LEFT; }

    public static Object I() { return (long) KeyEvent.KEYCODE_DPAD_RIGHT; }

    public static AnnotatedText H(Object route) { return new AnnotatedText(""); }
}
