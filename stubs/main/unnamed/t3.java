// Stand-in for CompositionLocals' node setters and alignments under the Kotlin side's obfuscated name (z policy,
// y locals, A hash, x modifier; q centre vertically, k top-start, r start), and the keys T, Z, W of saveable
// state values.
package unnamed;

import android.view.Gravity;

public final class t3 {
    public static final NodeSetter z = NodeSetter.POLICY, y = NodeSetter.LOCALS, A = NodeSetter.HASH, x = NodeSetter.MODIFIER;
    public static final VerticalAlign q = new VerticalAlign(Gravity.CENTER_VERTICAL);
    public static final BoxAlignment k = new BoxAlignment(Gravity.TOP | Gravity.START);
    public static final HorizontalAlign r = new HorizontalAlign(Gravity.START);
    public static final Object T = "structuralEquality", Z = "referentialEquality", W = "neverEqual";
}
