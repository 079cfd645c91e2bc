// Stand-in for Compose's TextFieldSelectionState as key handling sees it: the cached cursor x.
package unnamed;

public class InputSession {
    public Object cachedX;
}
