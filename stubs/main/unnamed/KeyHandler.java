// Stand-in for Compose's TextFieldKeyInput (androidx.compose.foundation.text): the state a key event acts on.
package unnamed;

public class KeyHandler {
    public InputSession selectionState = new InputSession();
    public boolean editable;
    public final DeadKeyState deadKeys = new DeadKeyState();
    public SessionSnapshot value;
    public Object mapping = KeyMappings.PLATFORM;
    public LayoutState state = new LayoutState();
    public kotlin.jvm.functions.Function1 onValueChange;
    public final KeyState keyState = new KeyState();
    public final java.util.List<Object> applied = new java.util.ArrayList<>();
    public void apply(Object commands) { applied.add(commands); }
    /** Compose's LegacyTextFieldState: the last text layout. */
    public static class LayoutState { public Object layoutResult; public Object layoutResult() { return layoutResult; } }
    /** Whether the last key event was consumed. */
    public static class KeyState { public boolean consumed; }
}
