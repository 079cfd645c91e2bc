// Stand-in for Compose's ParagraphIntrinsics input (androidx.compose.ui.text): text, style and fonts.
package unnamed;

public class ParagraphInput {
    public final String text;
    public final TextAppearance style;
    public ParagraphInput(String text, TextAppearance style, Object spans, Object placeholders, Object fonts, Object density, boolean flag) { this.text = text; this.style = style; }
}
