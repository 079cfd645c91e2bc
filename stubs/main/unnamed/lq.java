// Stand-in for the compiled composable lambda of ComposeUtils.kt's defaultSettings (kind 2): content that emits
// nothing.
package unnamed;

public class lq implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final byte kind;

    public lq(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object composer, Object changed) { return kotlin.Unit.INSTANCE; }
}
