// Stand-in for Compose's composed clickable element (obfuscated nn): a click listener on the view.
package unnamed;

public class nn extends kn {
    public nn(Void indication, boolean enabled, String label, Object role, Callback0 onClick) { super(null, null, false, enabled, label, role, onClick); }
}
