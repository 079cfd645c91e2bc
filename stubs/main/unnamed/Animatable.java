// Stand-in for Compose's Animatable: holds a value; the plain renderer jumps to targets instead of animating.
package unnamed;

public class Animatable {
    public Object value;

    public Animatable(Object value) { this.value = value; }

    public Object snapTo(Object target) { value = target; return kotlin.Unit.INSTANCE; }

    public Object animateTo(Object target, Object spec) { value = target; return kotlin.Unit.INSTANCE; }
}
