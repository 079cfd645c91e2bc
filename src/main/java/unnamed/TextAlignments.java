/*
 * Exposes left and right text alignments as two constants, computed once at class load by scanning
 * every Layout.Alignment value, so no other code refers to those enum constants by name.
 */
package unnamed;

import android.text.Layout;
import kotlin.jvm.internal.Intrinsics;

public abstract class TextAlignments {
    public static final Layout.Alignment LEFT_ALIGNMENT;
    public static final Layout.Alignment RIGHT_ALIGNMENT;

    // ALIGN_LEFT / ALIGN_RIGHT are looked up by name, falling back to ALIGN_NORMAL
    static {
        Layout.Alignment nextRight;
        Layout.Alignment nextLeft;
        Layout.Alignment normal = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment[] alignments = Layout.Alignment.values();
        int length = alignments.length;
        int i = 0;
        Layout.Alignment left = normal;
        Layout.Alignment right = normal;
        // Each step carries both running results forward and replaces only the one whose name
        // matched, so a value that matches neither leaves both unchanged.
        while (i < length) {
            Layout.Alignment candidate = alignments[i];
            if (Intrinsics.areEqual(candidate.name(), "ALIGN_LEFT")) {
                nextLeft = candidate;
                nextRight = right;
            } else if (Intrinsics.areEqual(candidate.name(), "ALIGN_RIGHT")) {
                nextLeft = left;
                nextRight = candidate;
            } else {
                nextRight = right;
                nextLeft = left;
            }
            i++;
            right = nextRight;
            left = nextLeft;
        }
        // If neither name is found, both constants stay ALIGN_NORMAL, so callers always get a
        // non-null value.
        LEFT_ALIGNMENT = left;
        RIGHT_ALIGNMENT = right;
    }
}
