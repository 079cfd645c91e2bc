// Stand-in for an animated-value draw element (obfuscated u20): it changes pixels only, so it records nothing.
package unnamed;

public class u20 extends UiModifier {
    public u20(Object state, kotlin.jvm.functions.Function2<Object, Object, Object> block) {}
}
