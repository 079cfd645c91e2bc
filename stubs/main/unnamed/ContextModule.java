// Stand-in for a Dagger module factory built on the context factory (kind byte as built): provides the context.
package unnamed;

public final class ContextModule implements ResultProvider {
    public final ContextFactory contextFactory;
    public final byte kind;

    public ContextModule(ContextFactory contextFactory, byte kind) {
        this.contextFactory = contextFactory;
        this.kind = kind;
    }

    @Override
    public Object get() { return contextFactory.get(); }
}
