package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Defers registration: each call to invoke registers the stored entry with the registry and returns
 * Unit. Nothing is registered at construction.
 */
public final class CallbackTask implements Function0
{
    public final Saver saver;
    public final Function0 valueProvider;
    public final Registry registry;
    public final String key;
    public final EntryState entry;
    
    public CallbackTask(final Registry registry, final Function0 valueProvider, final Saver saver, final String key, final EntryState entry) {
        this.registry = registry;
        this.valueProvider = valueProvider;
        this.saver = saver;
        this.key = key;
        this.entry = entry;
    }
    
    @Override
    public final Object invoke() {
        this.registry.registerEntry(this.valueProvider, this.saver, this.key, this.entry);
        return Unit.INSTANCE;
    }
}
