// Stand-in for Compose's SaveableStateRegistry (androidx.compose.runtime.saveable), renamed: registers the
// provider of a value to save under a key.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Registry {
    Object registerEntry(Function0 valueProvider, Saver saver, String key, EntryState entry);
}
