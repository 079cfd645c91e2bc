// Stand-in for a click-handler modifier element (obfuscated t70): a click listener on the view.
package unnamed;

public class t70 extends kn {
    public t70(Object onClick) { super(null, null, false, true, null, null, onClick); }
}
