package unnamed;

import kotlin.Unit;

/**
 * Defers registration: each call to get registers the stored entry with the registry and returns
 * Unit. Nothing is registered at construction.
 */
public final class CallbackTask implements Supplier
{
    public final Saver cred;
    public final Supplier datafetch;
    public final Registry invalidation;
    public final String key;
    public final EntryState options;
    
    public CallbackTask(final Registry invalidation, final Supplier datafetch, final Saver cred, final String key, final EntryState options) {
        this.invalidation = invalidation;
        this.datafetch = datafetch;
        this.cred = cred;
        this.key = key;
        this.options = options;
    }
    
    @Override
    public final Object get() {
        this.invalidation.registerEntry(this.datafetch, this.cred, this.key, this.options);
        return Unit.INSTANCE;
    }
}
