// Stand-in for a Compose modifier node whose value is derived from its input by a transform.
package unnamed;

public class DerivedValueNode extends ModifierNode {
    public Object value;
    public Object transform;
    public NodeInput input;
    public DerivedValueNode(Object value) { this.value = value; }
    public void onValueChanged() {}
}
