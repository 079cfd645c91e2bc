// Stand-in for Dagger's DoubleCheck.provider, renamed.
package unnamed;

public final class Providers {
    public static LazyProvider cached(ResultProvider source) {
        return source instanceof LazyProvider ? (LazyProvider) source : new LazyProvider(source);
    }
}
