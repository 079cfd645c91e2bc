package unnamed;

import android.os.IBinder;

/**
 * Passes binder and descriptor straight to AidlProxy and adds no behavior.
 */
public final class ControlServiceProxy extends AidlProxy {
    public ControlServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
