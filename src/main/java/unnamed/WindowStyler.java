/*
 * Styles a window by passing its layout attributes to a shared helper.
 */
package unnamed;

import android.view.Window;

public class WindowStyler extends BaseWindowStyler {
   @Override
   public void applyWindowStyle(Window window) {
      WindowUtils.applyParams(window.getAttributes());
   }
}
