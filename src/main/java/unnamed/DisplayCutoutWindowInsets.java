/*
 * Wraps platform WindowInsets with display cutout support. Consuming the cutout builds a new
 * holder from the platform result, and the cutout is exposed as CutoutInfo, or null when the
 * display has none. Equality compares the platform insets, visible insets and visibility. hashCode
 * uses only the platform insets, which any two equal instances share.
 */
package unnamed;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutWindowInsets extends BaseWindowInsets {
   public DisplayCutoutWindowInsets(WindowInsetsHolder holder, WindowInsets insets) {
      super(holder, insets);
   }

   @Override
    public WindowInsetsHolder consumeDisplayCutout() {
        return WindowInsetsHolder.of(null, platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DisplayCutoutWindowInsets)) {
         return false;
      } else {
         DisplayCutoutWindowInsets insets = (DisplayCutoutWindowInsets)other;
         return Objects.equals(this.platformInsets, insets.platformInsets)
            && Objects.equals(this.visibleInsets, insets.visibleInsets)
            && InsetsImplBase.insetsEqual(this.visibility, insets.visibility);
      }
   }

   @Override
    public CutoutInfo getDisplayCutout() {
        DisplayCutout cutout = platformInsets.getDisplayCutout();
        return cutout == null ? null : new CutoutInfo(cutout);
    }

   @Override
   public int hashCode() {
      return this.platformInsets.hashCode();
   }
}
