// Stand-in for Compose UI's node tree (LayoutNode and its applier), part of the plain renderer: the
// composer inserts, removes and moves nodes positionally; after each composition the host view turns the
// tree into Android views with toView. A layout node's children are laid out by the Android group its
// policy names (column when none); kinds of node (text, image, field, switch) override createView; the
// modifier chain applied to a node is kept in `modifier` and becomes the view's look. The tree's root (made by
// the host, not emitted) fills the host view with the theme's background, as the themed surface of a Compose
// app would, so that screens that paint none keep their text readable.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class UiNode {
    public final List<UiNode> children = new ArrayList<>();
    public Object modifier;
    public Object policy;
    /** A shown bottom sheet's dismiss action (a kotlin Function0), which Back runs. */
    public Object onBack;
    ViewLook look;
    boolean emitted;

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
        View view = createView(context);
        look = UiModifier.lookOf(modifier, view);
        if (!emitted) {
            look.fillWidth = look.fillHeight = true;
            view.setBackgroundColor(ViewLook.argb(((ThemeColors) ThemeLocals.colors.defaultValue).background));
        }
        look.finish();
        return view;
    }

    protected View createView(Context context) {
        LayoutPolicy layout = policy instanceof LayoutPolicy ? (LayoutPolicy) policy : new LayoutPolicy();
        ViewGroup group = layout.createGroup(context);
        for (UiNode child : children) {
            View view = child.toView(context);
            ViewGroup.LayoutParams params = child.look.paramsIn(group, layout.childGravity());
            if (group.getChildCount() > 0 && layout.spacing > 0 && params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                if (layout instanceof RowPolicy) margins.setMarginStart(margins.getMarginStart() + child.look.px(layout.spacing));
                else margins.topMargin += child.look.px(layout.spacing);
            }
            group.addView(view, params);
        }
        return group;
    }
}
