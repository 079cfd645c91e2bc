// Stand-in for Compose's VectorizedFloatAnimationSpec built from a FloatAnimationSpec (the Animations wrapper),
// renamed: a MultiObject over the given spec.
package unnamed;

public final class SourceAdapter extends MultiObject {
    public final Object defaults;

    public SourceAdapter(Object defaults, Object source) {
        super(source);
        this.defaults = defaults;
    }
}
