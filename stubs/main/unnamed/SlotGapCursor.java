// Stand-in for Compose's SlotWriter gap cursor (androidx.compose.runtime): currentGroup and currentGroupEnd;
// endGroup ends (moves on), startGroup starts, isNode tells whether a group is a node.
package unnamed;

public class SlotGapCursor {
    public int currentGroup, currentGroupEnd;
    public void endGroup() { currentGroup++; }
    public void startGroup() {}
    public boolean isNode(int group) { return false; }
}
