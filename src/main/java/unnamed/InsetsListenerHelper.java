/*
 * Routes window insets for a view and keeps the listeners in view tags.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.quarovo.vpn.R;

public abstract class InsetsListenerHelper {
   public static void dispatchApplyWindowInsets(WindowInsets insets, View view)
   {
      // Does nothing when no callback is stored under the animation-callback tag.
      View.OnApplyWindowInsetsListener callback = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
      if(callback != null)
      {
         callback.onApplyWindowInsets(view, insets);
      }
   }

   public static void setWindowInsetsListener(View view, InsetsListener insetsListener)
   {
      CompatInsetsListener listener;
      if(insetsListener != null)
      {
         listener = new CompatInsetsListener(view, insetsListener);
      } else {
         listener = null;
      }

      // Below API 30 the wrapped listener is also kept in a tag, and a null listener clears that
      // tag.
      if (Build.VERSION.SDK_INT < 30)
         view.setTag(R.id.tag_on_apply_window_listener, listener);

      // When the compat-dispatch tag is set, the view's platform listener is left as it is.
      if (view.getTag(R.id.tag_compat_insets_dispatch) != null)
         return;

      // A null listener falls back to the callback in the animation-callback tag, which may itself
      // be null.
      if (listener != null)
         view.setOnApplyWindowInsetsListener(listener);
      else
         view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
   }
}
