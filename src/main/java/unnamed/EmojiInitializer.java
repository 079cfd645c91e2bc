/*
 * Startup task that builds a graph of lazily cached providers around an Android context and runs
 * initialization on a background thread. createComponents needs the context field set first. It
 * wires an executor, a registry, a schema factory, an event store and a runtime provider, and one
 * composite factory is shared by the factories feeding the runtime. create makes a single-thread
 * executor and hands it an InitRunnable holding this task, the scopes and the executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class EmojiInitializer implements StartupTask {
    public Context context;

    public EmojiInitializer() {
    }

    public RuntimeComponent createComponents() {
        // context must be assigned before this call; a null context throws IllegalStateException
        // naming the Context class.
        if (this.context != null) {
            RuntimeComponent component = new RuntimeComponent();
            component.executor = Providers.cached(Bundles.DEFAULT);
            ContextFactory contextFactory = new ContextFactory(this.context);
            component.contextFactory = contextFactory;
            ValueHolder valueHolder = new ValueHolder(contextFactory, (byte) 3);
            component.registry = Providers.cached(new AndroidIdProvider(contextFactory, valueHolder, (byte) 9));
            component.schemaFactory = new ContextModule(contextFactory, (byte) 1);
            LazyProvider schemaProvider = Providers.cached(new ContextModule(contextFactory, (byte) 0));
            // The event store depends on both the schema factory and the cached schema provider,
            // so both must exist before this line.
            LazyProvider storeProvider = Providers.cached(new AndroidIdProvider(component.schemaFactory, schemaProvider, (byte) 17));
            component.eventStore = storeProvider;
            // one composite factory is shared by the task, work and store factories
            CompositeFactory composite = new CompositeFactory(component.contextFactory, storeProvider, new SimpleFactory((byte) 26), (byte) 16);
            // The same store provider is passed into several slots of each factory, so all of them
            // share one cached store instance.
            LazyProvider runtimeProvider = Providers.cached(new CompositeFactory(new TaskFactory(component.executor, component.registry, composite, storeProvider, storeProvider), new WorkFactory(component.contextFactory, component.registry, storeProvider, composite, component.executor, storeProvider, storeProvider), new PrefsStore(component.executor, storeProvider, composite, storeProvider), (byte) 20));
            component.runtime = runtimeProvider;
            return component;
        }
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    @Override
    public void create(Scopes scopes) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // With core size 0, a maximum of 1 and an unbounded deque, submitted tasks queue up and at
        // most one thread runs them in order.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // The single thread ends after 15 idle seconds, so no thread stays behind once the queue
        // drains.
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new InitRunnable(this, scopes, executor));
    }
}
