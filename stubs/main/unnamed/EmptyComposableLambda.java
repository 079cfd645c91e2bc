// Stand-in for the compiled composable lambda of ComposeUtils.kt's defaultSettings (kind 2): content that emits
// nothing.
package unnamed;

public class EmptyComposableLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final byte kind;

    public EmptyComposableLambda(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object composer, Object changed) { return kotlin.Unit.INSTANCE; }
}
