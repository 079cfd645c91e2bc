// Stand-in for a Dagger-built runtime component (Google Datatransport's TransportRuntimeComponent): its providers.
package unnamed;

public final class RuntimeComponent {
    public Object executor;
    public ContextFactory contextFactory;
    public Object registry;
    public ContextModule schemaFactory;
    public LazyProvider eventStore;
    public LazyProvider runtime;
}
