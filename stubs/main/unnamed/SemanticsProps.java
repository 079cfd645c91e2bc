// Stand-in for Compose's SemanticsPropertyReceiver: the semantics blocks of the screens write the content
// description into it, which the renderer puts on the view.
package unnamed;

public final class SemanticsProps {
    public String description;

    static String describe(Object block, String current) {
        SemanticsProps props = new SemanticsProps();
        props.description = current;
        if (block instanceof kotlin.jvm.functions.Function1) ((kotlin.jvm.functions.Function1) block).invoke(props);
        return props.description;
    }
}
