// Stand-in for Compose's TextFieldValue (androidx.compose.ui.text.input), renamed: the text, the selection range
// and the composition range of a text field.
package unnamed;

public final class SessionSnapshot {
    public final Object text, selection, composition;

    public SessionSnapshot(Object text, Object selection, Object composition) {
        this.text = text; this.selection = selection; this.composition = composition;
    }

    /** copy(text, selection) with Kotlin's default mask: bit 1 keeps the text, 2 the selection, 4 the composition. */
    public static SessionSnapshot copy(SessionSnapshot value, Object text, Object selection, int mask) {
        return new SessionSnapshot((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection,
                (mask & 4) != 0 ? value.composition : null);
    }
}
