// Stand-in for Compose's SaveableStateRegistry (androidx.compose.runtime.saveable), renamed: registers the
// provider of a value to save under a key.
package unnamed;

public interface Registry {
    Object registerEntry(Supplier valueProvider, Saver saver, String key, EntryState entry);
}
