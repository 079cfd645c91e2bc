// Stand-in for Compose's ComposableLambdaImpl under the Kotlin side's obfuscated name (g = invoke): hands on to
// ComposableContent, the same thing under its Java-side name.
package unnamed;

public class hq implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final ComposableContent content;

    public hq(int key, boolean tracked, Object block) { content = new ComposableContent(key, tracked, block); }

    public Object g(UiComposer composer, int changed) { return content.invoke(composer, changed); }

    @Override public Object invoke(Object composer, Object changed) { return content.invoke(composer, changed); }
}
