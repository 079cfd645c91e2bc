// Stand-in for kotlin's SynchronizedLazyImpl (lazy {}), renamed: hands on to kotlin.LazyKt.lazy.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> lazy;

    public LazyValue(Function0 initializer) { lazy = kotlin.LazyKt.lazy(initializer); }

    @Override
    public Object getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }
}
