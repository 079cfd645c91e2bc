// Stand-in for Datatransport's uploader factory (Dagger): provides its seven dependencies, resolved.
package unnamed;

/**
 * get lists its dependencies instead of building an uploader.
 */
public final class WorkFactory implements ResultProvider {
    public final Object[] dependencies;

    public WorkFactory(Object context, Object registry, Object eventStore, Object composite, Object executor, Object clock, Object guard) {
        this.dependencies = new Object[] {context, registry, eventStore, composite, executor, clock, guard};
    }

    @Override
    public Object get() {
        Object[] resolved = new Object[dependencies.length];
        for (int i = 0; i < resolved.length; i++) resolved[i] = CompositeFactory.resolve(dependencies[i]);
        return java.util.Arrays.asList(resolved);
    }
}
