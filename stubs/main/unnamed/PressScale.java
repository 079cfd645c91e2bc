// Stand-in for the main button's graphicsLayer (kind 0) and drawBehind (kind 1) blocks: they change pixels only,
// which the plain renderer leaves to the views, so running them changes nothing.
package unnamed;

import kotlin.jvm.functions.Function1;

public class PressScale implements Function1 {
    final StateValue progress;
    final byte kind;

    public PressScale(StateValue progress, byte kind) { this.progress = progress; this.kind = kind; }

    @Override public Object invoke(Object scope) { return kotlin.Unit.INSTANCE; }
}
