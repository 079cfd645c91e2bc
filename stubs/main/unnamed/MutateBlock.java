// Stand-in for Compose's MutatorMutex.mutate block: runs the given block with the priority.
package unnamed;

import kotlin.jvm.functions.Function2;

public class MutateBlock implements Function2<Object, Object, Object> {
    public final Object priority, mutex, block;

    public MutateBlock(Object priority, Object mutex, Object block, Object continuation) {
        this.priority = priority;
        this.mutex = mutex;
        this.block = block;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object scope, Object continuation) {
        // Ignores priority and mutex: unlike MutatorMutex.mutate, it cancels no running mutator.
        return ((Function2<Object, Object, Object>) block).invoke(scope, continuation);
    }
}
