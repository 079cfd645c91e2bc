// Stand-in for the scope block of ComposeUtils.kt's runUntilAborted: runs block with onEvent and the continuation.
package unnamed;

import kotlin.jvm.functions.Function0;

public class RunUntilAbortedBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final Function0 onEvent;
    final kotlin.jvm.functions.Function2<Object, Object, Object> block;

    public RunUntilAbortedBlock(Function0 onEvent, kotlin.jvm.functions.Function2<Object, Object, Object> block, Object completion) { this.onEvent = onEvent; this.block = block; }

    @Override public Object invoke(Object scope, Object continuation) { return block.invoke(onEvent, continuation); }
}
