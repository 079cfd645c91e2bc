// Stand-in for Compose's drawBehind element: the plain renderer draws nothing of its own.
package unnamed;

public class DrawBehindElement extends UiModifier {
    public DrawBehindElement(Object draw) {}
}
