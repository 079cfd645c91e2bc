// Stand-in for the scope block of ComposeUtils.kt's runUntilAborted: runs block with onEvent and the continuation.
package unnamed;

public class f4 implements na0 {
    final y90 onEvent;
    final na0 block;

    public f4(y90 onEvent, na0 block, Object completion) { this.onEvent = onEvent; this.block = block; }

    @Override public Object g(Object scope, Object continuation) { return block.g(onEvent, continuation); }
}
