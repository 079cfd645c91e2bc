// Stand-in for Compose UI's node tree (LayoutNode and its applier), part of the plain renderer: the
// composer inserts, removes and moves nodes positionally; after each composition the host view turns the
// tree into Android views with toView. Kinds of node (text, image, row, column, box, field, switch)
// override toView; the modifier chain applied to a node is kept in `modifier`.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public final List<UiNode> children = new ArrayList<>();
    public Object modifier;

    public void insertAt(int index, UiNode child) {
        children.add(index, child);
    }

    public void remove(int index, int count) {
        children.subList(index, index + count).clear();
    }

    public void move(int from, int to, int count) {
        List<UiNode> moved = new ArrayList<>(children.subList(from, from + count));
        children.subList(from, from + count).clear();
        children.addAll(from > to ? to : to - count, moved);
    }

    /** The Android view for this node and its children. */
    public View toView(Context context) {
        FrameLayout box = new FrameLayout(context);
        for (UiNode child : children) box.addView(child.toView(context));
        return box;
    }
}
