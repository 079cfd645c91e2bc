package unnamed;

import kotlin.Unit;

/**
 * Defers registration: each call to get registers the stored entry with the registry and returns
 * Unit. Nothing is registered at construction.
 */
public final class CallbackTask implements Supplier
{
    public final Saver saver;
    public final Supplier valueProvider;
    public final Registry registry;
    public final String key;
    public final EntryState entry;
    
    public CallbackTask(final Registry registry, final Supplier valueProvider, final Saver saver, final String key, final EntryState entry) {
        this.registry = registry;
        this.valueProvider = valueProvider;
        this.saver = saver;
        this.key = key;
        this.entry = entry;
    }
    
    @Override
    public final Object get() {
        this.registry.registerEntry(this.valueProvider, this.saver, this.key, this.entry);
        return Unit.INSTANCE;
    }
}
