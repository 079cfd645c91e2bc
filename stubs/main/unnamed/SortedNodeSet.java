// Stand-in for Compose's DepthSortedSet of layout nodes (kept in insertion order here: Android lays out the views).
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class SortedNodeSet {
    private final Set<Object> nodes = new LinkedHashSet<>();

    public SortedNodeSet(Object order) {
    }

    public void add(TreeNode node) { nodes.add(node); }

    public boolean remove(TreeNode node) { return nodes.remove(node); }

    @Override
    public String toString() { return nodes.toString(); }
}
