// Stand-in for a Compose modifier node's coroutine scope and its pending task.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public class ScopeHolder {
    private CoroutineScope scope;
    public Function0<Unit> pendingTask;

    public CoroutineScope coroutineScope() {
        if (scope == null) scope = CoroutineScopeKt.MainScope();
        return scope;
    }
}
