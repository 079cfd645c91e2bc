package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.LazyKt;

/**
 * Gives the device's hashed ANDROID_ID (DispatchSupplier kind 2), computed once on first use; null when
 * the device has none. The same class serves the data-transport runtime as a provider (kinds 9 and 17:
 * the value of the provider it wraps) and a saveable-state registry with nothing registered.
 */
public final class AndroidIdProvider implements ResultProvider {
    public final Object context;
    public final Object androidId;
    public final Object source;
    public final byte kind;

    public AndroidIdProvider(Object context) {
        this.context = context;
        this.androidId = LazyKt.lazy(() -> new DispatchSupplier(this, (byte) 2).get());
        this.source = null;
        this.kind = 0;
    }

    public AndroidIdProvider(Object context, Object source, byte kind) {
        this.context = context;
        this.androidId = null;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source instanceof ResultProvider ? ((ResultProvider) source).get() : source;
    }

    // Nothing is registered, so nothing is written.
    public void saveTo(android.os.Bundle bundle) {
    }

    // SHA-256 of the UTF-8 text.
    public static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
