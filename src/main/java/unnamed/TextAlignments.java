package unnamed;

import android.text.Layout;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    // ALIGN_LEFT / ALIGN_RIGHT are looked up by name, falling back to ALIGN_NORMAL
    static {
        Layout.Alignment alignment;
        Layout.Alignment alignment2;
        Layout.Alignment alignment3 = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment[] alignmentArr = (Layout.Alignment[]) Layout.Alignment.values();
        int length = alignmentArr.length;
        int i = 0;
        Layout.Alignment alignment4 = alignment3;
        Layout.Alignment alignment5 = alignment3;
        // If a name is absent, the field keeps ALIGN_NORMAL, so both fields can end up as
        // ALIGN_NORMAL.
        while (i < length) {
            Layout.Alignment alignment6 = alignmentArr[i];
            if (Coroutines.areEqual(((Enum<?>) alignment6).name(), "ALIGN_LEFT")) {
                alignment2 = alignment6;
                alignment = alignment5;
            } else if (Coroutines.areEqual(((Enum<?>) alignment6).name(), "ALIGN_RIGHT")) {
                alignment2 = alignment4;
                alignment = alignment6;
            } else {
                alignment = alignment5;
                alignment2 = alignment4;
            }
            i++;
            alignment5 = alignment;
            alignment4 = alignment2;
        }
        // alignment4 holds the left match and alignment5 the right match.
        LEFT_ALIGNMENT = alignment4;
        RIGHT_ALIGNMENT = alignment5;
    }
}
