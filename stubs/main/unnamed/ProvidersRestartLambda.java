// Stand-in for a Compose restart lambda: recomposes RegexUtils.composeWithProviders with the same modifier, content and flags.
package unnamed;

public class ProvidersRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;
    public final int changed;
    public final UiModifier modifier;
    public final ComposableContent content;
    public ProvidersRestartLambda(byte kind, int changed, UiModifier modifier, ComposableContent content) { this.kind = kind; this.changed = changed; this.modifier = modifier; this.content = content; }
    public Object invoke(Object composer, Object unused) {
        RegexUtils.composeWithProviders(modifier, content, (UiComposer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
