// Stand-in for three renamed small classes sharing one name (kind byte as built): a named marker (kotlinx's Symbol,
// kind 24), the float spec list built from one decay spec (kind 27: every component gets that spec), and a
// holder of its owner (kind 23).
package unnamed;

public class bd implements ComponentAnimations {
    final Object value;
    final byte kind;

    public bd(Object value, byte kind) { this.value = value; this.kind = kind; }

    @Override public Spec get(int index) { return (Spec) value; }

    @Override public String toString() { return kind == 24 ? "<" + value + ">" : super.toString(); }
}
