// Host part: Robolectric's ParcelFileDescriptor, plus detachFd(), whose Android version needs libcore
// internals the JVM lacks. A descriptor that stands for a Tun detaches as the number that Tun is
// registered under; like Android's, detaching leaves this descriptor closed, its ownership handed on.
package com.quarovo.host;

import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

@Implements(ParcelFileDescriptor.class)
public class ShadowTunDescriptor extends ShadowParcelFileDescriptor {
    int tunNumber = -1;

    @Implementation
    protected int detachFd() throws java.io.IOException {
        if (tunNumber < 0) return getFd();
        close();
        return tunNumber;
    }
}
