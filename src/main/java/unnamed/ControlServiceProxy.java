package unnamed;

import android.os.IBinder;

/**
 * Passes binder and descriptor straight to hb2 and adds no behavior.
 */
public final class ControlServiceProxy extends hb2 {
    public ControlServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
