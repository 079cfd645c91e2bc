// Stand-in for Compose's SlotWriter gap cursor (androidx.compose.runtime): current group v, end u; L ends, i starts, x tells whether a group is a node.
package unnamed;

public class op1 {
    public int v, u;
    public void L() { v++; }
    public void i() {}
    public boolean x(int group) { return false; }
}
