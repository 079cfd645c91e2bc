// Stand-in for Datatransport's scheduler factory (Dagger): provides its five dependencies, resolved.
package unnamed;

public final class TaskFactory implements ResultProvider {
    public final Object executor, registry, composite, eventStore, guard;

    public TaskFactory(Object executor, Object registry, Object composite, Object eventStore, Object guard) {
        this.executor = executor;
        this.registry = registry;
        this.composite = composite;
        this.eventStore = eventStore;
        this.guard = guard;
    }

    @Override
    public Object get() {
        // Gives the resolved dependencies as a list; the real factory builds the scheduler.
        return java.util.Arrays.asList(CompositeFactory.resolve(executor), CompositeFactory.resolve(registry), CompositeFactory.resolve(composite), CompositeFactory.resolve(eventStore), CompositeFactory.resolve(guard));
    }
}
