// Stand-in for the AIDL proxy base (the remote binder and its interface descriptor) that ControlServiceProxy extends.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class AidlProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AidlProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() { return remote; }
}
