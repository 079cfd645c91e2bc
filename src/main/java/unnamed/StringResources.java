package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.quarovo.vpn.R;

/** The app's string lookups for composables, its worker threads, and the lifecycle owner set on the view tree. */
public final class StringResources {
    public static String string(Object res, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.context)).getString((Integer) res);
    }

    public static String format(int res, Object[] args, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.context)).getString(res, args);
    }

    /** Starts a worker thread with the platform's default settings (mask = the defaults taken). */
    public static Thread startThread(String name, Runnable task, int mask) {
        Thread thread = new Thread(task, name);
        thread.start();
        return thread;
    }

    public static Object findLifecycleOwner(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(R.id.view_tree_lifecycle_owner);
            if (owner != null) return owner;
        }
        return null;
    }
}
