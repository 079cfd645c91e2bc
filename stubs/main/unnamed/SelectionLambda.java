// Stand-in for the suspend lambda a Compose text toolbar runs in its scope (a kotlinx-coroutines block).
package unnamed;

public class SelectionLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SelectionToolbar toolbar;
    public final Emitter emitter;
    public SelectionLambda(SelectionToolbar toolbar, Emitter emitter, Object continuation, byte kind) { this.toolbar = toolbar; this.emitter = emitter; }
    public Object invoke(Object scope, Object continuation) { return kotlin.Unit.INSTANCE; }
}
