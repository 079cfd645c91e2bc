// Stand-in for Dagger's DoubleCheck provider, renamed: asks its source once and keeps the value.
package unnamed;

public final class LazyProvider implements ResultProvider {
    private ResultProvider source;
    private volatile Object value;

    public LazyProvider(ResultProvider source) { this.source = source; }

    @Override
    public Object get() {
        if (source != null) {
            synchronized (this) {
                if (source != null) {
                    value = source.get();
                    source = null;
                }
            }
        }
        return value;
    }
}
