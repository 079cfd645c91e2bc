// Stand-in for Compose's Animations built from one FloatAnimationSpec (kind 27 as built): every vector component
// gets that spec.
package unnamed;

public class SingleSpecAnimations implements ComponentAnimations {
    final Object value;
    final byte kind;

    public SingleSpecAnimations(Object value, byte kind) { this.value = value; this.kind = kind; }

    @Override public Spec get(int index) { return (Spec) value; }
}
