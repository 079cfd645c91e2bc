package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;

public final class OffsetMeasurer {
    public static OffsetMeasurer cached;
    public final DirectionMode context;
    public final TextAppearance dataState;
    public final ScreenDensity animationSpec;
    public final FontResolver density;
    public final TextAppearance offsetState;
    /**
     * Both stay NaN until the first measureItem call fills them, once per instance.
     */
    public float offset;
    public float scale;

    public OffsetMeasurer(DirectionMode tick, TextAppearance data, ScreenDensity params, FontResolver toPixel) {
        this.context = tick;
        this.dataState = data;
        this.animationSpec = params;
        this.density = toPixel;
        this.offsetState = Invalidator.resolve(data, tick);
        this.offset = Float.NaN;
        this.scale = Float.NaN;
    }

    public final long measureItem(int input, long dest) {
        float epoch = this.scale;
        float delta = this.offset;
        int time = 0;
        // Measure one- and two-line samples once to derive the base height and per-line step.
        if (Float.isNaN(epoch) || Float.isNaN(delta)) {
            String result = SampleTexts.ONE_LINE;
            List range = EmptyList.INSTANCE;
            MeasuredParagraph start = new MeasuredParagraph(new ParagraphInput(result, this.offsetState, range, range, this.density, this.animationSpec, false), 1, 1, ConstraintPacking.pack$default(0, 0, 0, 0, 15));
            String result2 = SampleTexts.TWO_LINES;
            float end = new MeasuredParagraph(new ParagraphInput(result2, this.offsetState, range, range, this.density, this.animationSpec, true), 2, 1, ConstraintPacking.pack$default(0, 0, 0, 0, 15)).height;
            epoch = start.height;
            delta = end - epoch;
            this.scale = epoch;
            this.offset = delta;
        }
        if (input != 1) {
            // Height grows linearly with line count. Example: a one-line height of 20 and a
            // two-line height of 36 give a step of 16, so input 3 yields round(16*2+20)=52. A
            // negative result becomes 0, then the height is capped at maxHeight.
            int snapped = Math.round(delta * (input - 1) + epoch);
            if (snapped >= 0) {
                time = snapped;
            }
            int max = ConstraintFields.maxHeight(dest);
            if (time > max) {
                time = max;
            }
        } else {
            // A single line takes the constraints' own minimum height instead of a measured one.
            time = ConstraintFields.minHeight(dest);
        }
        // Only the minimum height changes. The widths and the maximum height are kept.
        return ConstraintPacking.pack(ConstraintFields.minWidth(dest), ConstraintFields.maxWidth(dest), time, ConstraintFields.maxHeight(dest));
    }
}
