// Stand-in for Compose's ComposableLambdaImpl (composableLambdaInstance(key, tracked, block)): the composable
// content of a ComposeView; invoked with the composer and changed flags, it runs block inside a group of its key.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableContent implements Function2<Object, Object, Object> {
    final int key;
    final Object block;

    public ComposableContent(int key, boolean tracked, Object block) { this.key = key; this.block = block; }

    @Override public Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        c.startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        c.end(false);
        return result;
    }
}
