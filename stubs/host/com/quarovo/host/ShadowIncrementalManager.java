// Host part: Android's IncrementalManager.isIncrementalFileFd, whose native check asks the kernel
// whether a file lies on an incremental file system. No file of this machine does.
package com.quarovo.host;

import android.os.incremental.IncrementalManager;

import java.io.FileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = IncrementalManager.class, isInAndroidSdk = false)
public class ShadowIncrementalManager {
    @Implementation
    protected static boolean isIncrementalFileFd(FileDescriptor fd) {
        return false;
    }
}
