// Stand-in for a Compose lazily made value.
package unnamed;

public class LazyLayoutNode {
    public Object value;
    public Object resolve() { return value; }
}
