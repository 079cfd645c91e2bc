// Stand-in for Compose UI's ComposeView (androidx.compose.ui.platform): a FrameLayout that runs the root
// composition of its content with its own composer, and after each composition replaces its child views with
// the node tree's views. A state write recomposes it (UiComposer.invalidate) until its activity is destroyed.
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ComposeView extends FrameLayout {
    final Composer composer = new Composer();
    ComposableContent content;

    public ComposeView(Context context) {
        super(context);
        composer.locals.put(AndroidLocals.context, context);
        composer.locals.put(AndroidLocals.view, this);
        if (context instanceof ComposeActivity) {
            ComposeActivity activity = (ComposeActivity) context;
            activity.composeView = this;
            if (activity.restored != null) composer.restored = activity.restored;
        }
    }

    /** The root composition has no parent here. */
    public void setParentCompositionContext(Object parent) {}

    public void setContent(ComposableContent content) {
        this.content = content;
        synchronized (UiComposer.roots) {
            if (!UiComposer.roots.contains(this)) UiComposer.roots.add(this);
        }
        recompose();
    }

    void recompose() {
        if (content == null) return;
        composer.compose(content);
        removeAllViews();
        addView(composer.root.toView(getContext()), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void dispose() {
        synchronized (UiComposer.roots) { UiComposer.roots.remove(this); }
        content = null;
        composer.dispose();
    }

    /** The rememberSaveable values now composed, by key in call order, for the saved instance state. */
    HashMap<String, ArrayList<Object>> saveState() {
        HashMap<String, ArrayList<Object>> state = new HashMap<>();
        for (ImageResources.Saved saved : composer.saveables) {
            state.computeIfAbsent(saved.key, k -> new ArrayList<>()).add(saved.saveable());
        }
        return state;
    }
}
