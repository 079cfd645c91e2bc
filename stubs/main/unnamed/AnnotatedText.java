// Stand-in for Compose's AnnotatedString: the text with its coloured spans, as an Android Spannable.
package unnamed;

public class AnnotatedText {
    final CharSequence text;

    AnnotatedText(CharSequence text) { this.text = text; }
}
