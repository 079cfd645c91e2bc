// Stand-in for Compose's AndroidParagraph (androidx.compose.ui.text): a paragraph's height for the given line count, from the platform text metrics.
package unnamed;

public class MeasuredParagraph {
    public final float height;
    public MeasuredParagraph(ParagraphInput input, int maxLines, int overflow, long constraints) {
        this.height = new android.text.TextPaint().getFontSpacing() * Math.min(maxLines, input.text.split("\n", -1).length);
    }
}
