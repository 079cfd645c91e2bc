// Stand-in for a Compose suspend lambda launched when a toggle is on (a kotlinx-coroutines block: (CoroutineScope, Continuation) -> Object).
package unnamed;

public class LayoutJob implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Toggle toggle;
    public LayoutJob(Toggle toggle, Object continuation, byte kind) { this.toggle = toggle; }
    public Object invoke(Object scope, Object continuation) { return kotlin.Unit.INSTANCE; }
}
