// Stand-in for Compose UI's Modifier (androidx.compose.ui.Modifier), also named Modifier2 here: a chain of
// elements that the plain renderer records on the node it is applied to and turns into view properties.
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class UiModifier {
    final UiModifier outer, inner;

    public UiModifier() { this(null, null); }

    UiModifier(UiModifier outer, UiModifier inner) { this.outer = outer; this.inner = inner; }

    public UiModifier then(UiModifier other) {
        return other == null || other instanceof EmptyModifier ? this : new UiModifier(this, other);
    }

    /** The elements of the chain, outermost first. */
    public final List<UiModifier> elements() {
        List<UiModifier> out = new ArrayList<>();
        collect(out);
        return out;
    }

    void collect(List<UiModifier> out) {
        if (outer == null) { if (!(this instanceof EmptyModifier)) out.add(this); return; }
        outer.collect(out);
        inner.collect(out);
    }

    /** Records this element on the look of its node's view; elements override it. */
    void applyTo(ViewLook look) {}

    /** The look of a view made for a node with the given modifier. */
    public static ViewLook lookOf(Object modifier, View view) {
        ViewLook look = new ViewLook(view);
        if (modifier instanceof UiModifier) for (UiModifier m : ((UiModifier) modifier).elements()) m.applyTo(look);
        return look;
    }
}
