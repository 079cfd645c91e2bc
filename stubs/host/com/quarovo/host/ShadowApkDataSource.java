// Host part: Android's memory-mapped view of an APK section (android.util.apk.MemoryMappedFileDataSource),
// which the APK signature verifier digests. Android maps the file and wraps the mapping in a
// DirectByteBuffer, which the JVM does not let framework code construct; here the same bytes are read
// from the same descriptor into a buffer and handed to the digester.
package com.quarovo.host;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "android.util.apk.MemoryMappedFileDataSource", isInAndroidSdk = false)
public class ShadowApkDataSource {
    @RealObject Object source;

    @Implementation
    protected void feedIntoDataDigester(@ClassName("android.util.apk.DataDigester") Object digester, long offset, int size)
            throws IOException {
        FileDescriptor fd = ReflectionHelpers.getField(source, "mFd");
        long position = ReflectionHelpers.<Long>getField(source, "mFilePosition") + offset;
        ByteBuffer buffer = ByteBuffer.allocate(size);
        // A positional read: the descriptor's own offset stays where the verifier left it. The stream
        // is not closed, since the descriptor belongs to the verifier.
        FileInputStream in = new FileInputStream(fd);
        while (buffer.hasRemaining()) {
            if (in.getChannel().read(buffer, position + buffer.position()) < 0) throw new IOException("short read");
        }
        buffer.flip();
        ReflectionHelpers.callInstanceMethod(digester, "consume", ClassParameter.from(ByteBuffer.class, buffer));
    }
}
