/*
 * Works out the height constraint for a text field from a minimum line count. The first
 * measureItem call lays out a one-line and a two-line sample paragraph with the resolved style,
 * font resolver and density, and caches the single-line height and the height each further line
 * adds; later calls reuse these values. The result keeps the incoming width bounds and maximum
 * height and replaces only the minimum height.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class OffsetMeasurer {
    public static OffsetMeasurer cached;
    public final DirectionMode layoutDirection;
    public final TextAppearance style;
    public final ScreenDensity density;
    public final FontResolver fontResolver;
    public final TextAppearance resolvedStyle;
    public float lineHeight;
    public float oneLineHeight;

    public OffsetMeasurer(DirectionMode layoutDirection, TextAppearance style, ScreenDensity density, FontResolver fontResolver) {
        this.layoutDirection = layoutDirection;
        this.style = style;
        this.density = density;
        this.fontResolver = fontResolver;
        this.resolvedStyle = Invalidator.resolve(style, layoutDirection);
        // NaN marks both metrics as not yet measured; measureItem fills them together on first
        // use.
        this.lineHeight = Float.NaN;
        this.oneLineHeight = Float.NaN;
    }

    public final long measureItem(int minLines, long constraints) {
        float oneLineHeight = this.oneLineHeight;
        float lineHeight = this.lineHeight;
        int minHeight = 0;
        // Measure one- and two-line samples once to derive the base height and per-line step.
        if (Float.isNaN(oneLineHeight) || Float.isNaN(lineHeight)) {
            List noSpans = EmptyList.INSTANCE;
            MeasuredParagraph oneLine = new MeasuredParagraph(new ParagraphInput(SampleTexts.ONE_LINE, this.resolvedStyle, noSpans, noSpans, this.fontResolver, this.density, false), 1, 1, ConstraintPacking.pack$default(0, 0, 0, 0, 15));
            float twoLineHeight = new MeasuredParagraph(new ParagraphInput(SampleTexts.TWO_LINES, this.resolvedStyle, noSpans, noSpans, this.fontResolver, this.density, true), 2, 1, ConstraintPacking.pack$default(0, 0, 0, 0, 15)).height;
            oneLineHeight = oneLine.height;
            // lineHeight is the extra height the second line adds, not the full height of one
            // line.
            lineHeight = twoLineHeight - oneLineHeight;
            this.oneLineHeight = oneLineHeight;
            this.lineHeight = lineHeight;
        }
        if (minLines != 1) {
            // Height grows linearly with line count. Example: a one-line height of 20 and a
            // two-line height of 36 give a step of 16, so minLines 3 yields round(16*2+20)=52. A
            // negative result becomes 0, then the height is capped at maxHeight.
            int height = Math.round(lineHeight * (minLines - 1) + oneLineHeight);
            if (height >= 0) {
                minHeight = height;
            }
            int maxHeight = ConstraintFields.maxHeight(constraints);
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
        } else {
            // With minLines of 1 the incoming minimum height is passed through unchanged and the
            // cached metrics go unused.
            minHeight = ConstraintFields.minHeight(constraints);
        }
        return ConstraintPacking.pack(ConstraintFields.minWidth(constraints), ConstraintFields.maxWidth(constraints), minHeight, ConstraintFields.maxHeight(constraints));
    }
}
