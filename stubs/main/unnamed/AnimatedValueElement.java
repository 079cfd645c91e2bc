// Stand-in for an animated-value draw element: it changes pixels only, so it records nothing.
package unnamed;

public class AnimatedValueElement extends UiModifier {
    public AnimatedValueElement(Object state, kotlin.jvm.functions.Function2<Object, Object, Object> block) {}
}
