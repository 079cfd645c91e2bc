// Host part: Robolectric's Application, plus onTerminate, which Robolectric calls when a test ends. The app's
// screens are then forgotten, so a redraw that its threads still ask for touches no view of a finished test.
package com.quarovo.host;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

@Implements(Application.class)
public class ShadowEndingApplication extends ShadowApplication {
    @Implementation
    protected void onTerminate() throws ReflectiveOperationException {
        Field field = Class.forName("unnamed.UiComposer").getDeclaredField("roots");
        field.setAccessible(true);
        List<?> roots = (List<?>) field.get(null);
        synchronized (roots) {
            roots.clear();
        }
    }
}
