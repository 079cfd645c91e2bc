// Stand-in for a grab-bag of renamed Compose statics: the Alignment constants (as Android gravities), the
// ComposeUiNode setters (compose-ui's NodeSetter kinds), BoxScope (its instance and align), kotlinx Job.Key and the
// keys of the mutable-state policies (structuralEqualityPolicy, referentialEqualityPolicy, neverEqualPolicy) a
// saveable state value may carry.
package unnamed;

import android.view.Gravity;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public class CompositionLocals {
    public static final BoxAlignment boxAlignment = new BoxAlignment(Gravity.TOP | Gravity.START),
            sectionAlignment = boxAlignment, innerAlignment = new BoxAlignment(Gravity.CENTER),
            labelAlignment = new BoxAlignment(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    public static final HorizontalAlign columnAlignment = new HorizontalAlign(Gravity.START),
            endAlignment = new HorizontalAlign(Gravity.END);
    public static final VerticalAlign rowAlignment = new VerticalAlign(Gravity.TOP),
            rowCenterAlignment = new VerticalAlign(Gravity.CENTER_VERTICAL);
    public static final NodeSetter setMeasurePolicy = NodeSetter.POLICY, setLocalMap = NodeSetter.LOCALS,
            setCompositeKeyHash = NodeSetter.HASH, setModifier = NodeSetter.MODIFIER;
    public static final CompositionLocals boxScope = new CompositionLocals();
    public static final CoroutineContext.Key<Job> Key = Job.Key;
    public static final Object structuralEqualityPolicy = "structuralEquality", referentialEqualityPolicy = "referentialEquality",
            neverEqualPolicy = "neverEqual";

    /** BoxScope.align: the child's place in its box. */
    public UiModifier align(UiModifier modifier, BoxAlignment alignment) { return modifier.then(new AlignModifier(alignment.gravity)); }
}
