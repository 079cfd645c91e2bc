// Stand-in for a withContext block (the context to switch to, the scope it runs in and the lambda it runs),
// renamed; continuation is the decompiled completion slot.
package unnamed;

public final class ScopedCoroutine {
    public final Object context;
    public final Object scope;
    public final Object block;

    public ScopedCoroutine(Object context, Object scope, Object block, Object continuation) {
        this.context = context;
        this.scope = scope;
        this.block = block;
    }
}
