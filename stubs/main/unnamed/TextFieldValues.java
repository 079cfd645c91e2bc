// Stand-in for Compose's TextFieldValue.getSelectedText (an AnnotatedString): it gives an empty one.
package unnamed;

public final class TextFieldValues {
    public static AnnotatedText getSelectedText(Object value) { return new AnnotatedText(""); }
}
