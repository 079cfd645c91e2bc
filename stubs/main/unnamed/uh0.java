// Stand-in for Compose's drawBehind element: the plain renderer draws nothing of its own.
package unnamed;

public class uh0 extends UiModifier {
    public uh0(Object draw) {}
}
