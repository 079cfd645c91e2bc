/*
 * Connects a floating action mode to a host. The host fills the menu when the mode is created or
 * prepared and supplies float bounds for the content rectangle. Its session is closed when the
 * mode ends.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class FloatingActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
   public final ActionModeHost host;

   public FloatingActionModeCallback(ActionModeHost host) {
      super();
      this.host = host;
   }

   @Override
   public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      return false;
   }

   @Override
   public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
      this.host.update(menu);
      // An empty menu returns false, which stops the mode from starting.
      return menu.size() > 0;
   }

   @Override
   public final void onDestroyActionMode(ActionMode mode) {
      this.host.session.close();
   }

   @Override
   public final void onGetContentRect(ActionMode mode, View view, Rect rect) {
      Rect2 bounds = (Rect2)this.host.rectSupplier.get();
      // Each edge is rounded to the nearest pixel, so 10.5 becomes 11 and 10.4 becomes 10.
      rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
   }

   @Override
   public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return this.host.update(menu);
   }
}
