// Stand-in for Compose's AnnotatedString.Builder: text plus span styles, built into a Spannable.
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class AnnotatedBuilder {
    final SpannableStringBuilder text = new SpannableStringBuilder();

    public void append(String part) { text.append(part); }

    public void addStyle(SpanStyleValue style, int start, int end) {
        // Only the style's colour becomes a span here; Compose's Builder applies the whole
        // SpanStyle over the range.
        if (style.color != 0L) text.setSpan(new ForegroundColorSpan(ViewLook.argb(style.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public AnnotatedText build() { return new AnnotatedText(new SpannableStringBuilder(text)); }
}
