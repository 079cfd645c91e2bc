// Host part: Robolectric's ParcelFileDescriptor, plus detachFd(), whose Android version needs libcore
// internals the JVM lacks. A descriptor that stands for a Tun detaches as the number that Tun is
// registered under.
package com.quarovo.host;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

@Implements(ParcelFileDescriptor.class)
public class ShadowTunDescriptor extends ShadowParcelFileDescriptor {
    int tunNumber = -1;

    @Implementation
    protected int detachFd() {
        return tunNumber >= 0 ? tunNumber : getFd();
    }
}
