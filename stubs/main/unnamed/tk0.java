// Stand-in for Compose's KeyEvent.key (obfuscated tk0.p): the Android key code as the key value.
package unnamed;

public final class tk0 {
    public static Object p(android.view.KeyEvent event) { return (long) event.getKeyCode(); }
}
