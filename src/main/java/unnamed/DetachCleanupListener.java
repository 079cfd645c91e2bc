/*
 * Runs a cleanup callback when its view is detached from the window. It unregisters itself before
 * calling the callback, so the callback fires once per registration; attaching does nothing.
 */
package unnamed;

import android.view.View;

public final class DetachCleanupListener implements View.OnAttachStateChangeListener {
   public final View view;
   public final DetachCallback cleanup;

   public DetachCleanupListener(final View view, final DetachCallback cleanup) {
      this.view = view;
      this.cleanup = cleanup;
   }

   @Override
   public final void onViewAttachedToWindow(final View v) {
   }

   @Override
   public final void onViewDetachedFromWindow(final View v) {
      this.view.removeOnAttachStateChangeListener(this);
      this.cleanup.onDetached();
   }
}
