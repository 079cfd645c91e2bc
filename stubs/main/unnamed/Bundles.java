// Stand-in for small androidx/library helpers merged under one name: androidx.core's bundleOf, a
// saved-state snapshot, and the executor factory of the emoji startup component (DEFAULT: one
// background thread).
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Bundles {
    public static final ResultProvider DEFAULT = () -> Executors.newSingleThreadExecutor(new NamedThreadFactory("EmojiCompatInitializer"));

    /** A saved-state snapshot; the owners here keep no saved state of their own, so it is empty. */
    public static Bundle saveStateOf(Object owner) {
        return new Bundle();
    }

    public static Bundle bundleOf(Object... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Object pair : pairs) {
            String key;
            Object value;
            if (pair instanceof kotlin.Pair) {
                key = (String) ((kotlin.Pair<?, ?>) pair).getFirst();
                value = ((kotlin.Pair<?, ?>) pair).getSecond();
            } else {
                key = (String) ((Map.Entry<?, ?>) pair).getKey();
                value = ((Map.Entry<?, ?>) pair).getValue();
            }
            if (value == null) bundle.putString(key, null);
            else if (value instanceof String) bundle.putString(key, (String) value);
            else if (value instanceof Integer) bundle.putInt(key, (Integer) value);
            else if (value instanceof Long) bundle.putLong(key, (Long) value);
            else if (value instanceof Boolean) bundle.putBoolean(key, (Boolean) value);
            else if (value instanceof Bundle) bundle.putBundle(key, (Bundle) value);
            else if (value instanceof Parcelable) bundle.putParcelable(key, (Parcelable) value);
            else if (value instanceof Serializable) bundle.putSerializable(key, (Serializable) value);
            else throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
        }
        return bundle;
    }
}
