/*
 * Owns the state behind a text-selection toolbar: the view, clipboard handler, callbacks, current
 * action mode and selection state. Three ToolbarAction variants are created, one wrapped in a
 * SynchronizedQueue for hiding and two kept for show and hide. run starts the selection work on
 * the default dispatcher inside this toolbar's own scope and suspends until that work is done.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import android.view.ActionMode;
import android.view.View;
import kotlinx.coroutines.Dispatchers;

public final class SelectionToolbar implements ScopeOwner {
    public ActionMode actionMode;
    public final ToolbarCallbacks callbacks;
    public final ClipboardHandler clipboard;
    public Runnable hideRunnable;
    public final ToolbarAction hideAction;
    public final SynchronizedQueue hideDebouncer;
    public final ToolbarScope scope;
    public final ToolbarAction showAction;
    public SelectionState selectionState;
    public final View view;

    public SelectionToolbar(View view, ClipboardHandler clipboard, ToolbarCallbacks callbacks) {
        this.view = view;
        this.clipboard = clipboard;
        this.callbacks = callbacks;
        this.scope = new ToolbarScope();
        // Variant 0 is wrapped in a SynchronizedQueue rather than kept as a plain action like the
        // other two.
        this.hideDebouncer = new SynchronizedQueue(new ToolbarAction(this, (byte) 0));
        this.showAction = new ToolbarAction(this, (byte) 1);
        this.hideAction = new ToolbarAction(this, (byte) 2);
    }

    @Override
    public final Object run(Emitter emitter, Continuation completion) {
        SelectionLambda selectionLambda = new SelectionLambda(this, emitter, null, (byte) 1);
        // The selection lambda runs in a ScopedCoroutine tied to this toolbar's scope, on the
        // default dispatcher.
        Object result = ImageResources.withContext(new ScopedCoroutine(Dispatchers.getDefault(), this.scope, selectionLambda, null), completion);
        // The suspended marker is passed back so the caller suspends; any finished result is
        // reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
