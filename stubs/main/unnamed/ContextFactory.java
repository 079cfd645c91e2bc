// Stand-in for Dagger's InstanceFactory of the application context.
package unnamed;

import android.content.Context;

public final class ContextFactory implements ResultProvider {
    public final Context context;

    public ContextFactory(Context context) { this.context = context; }

    @Override
    public Object get() { return context; }
}
