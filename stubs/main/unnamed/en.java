// Stand-in for a renamed grab-bag of kotlin stdlib helpers (listOf, throwOnFailure) and Compose's RowColumn
// parent-data weight lookup.
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class en {
    public static <T> List<T> D(T[] items) { return Arrays.asList(items); }

    public static <T> List<T> C(T item) { return Collections.singletonList(item); }

    public static void N(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    // The parent data of a measurable: the plain renderer attaches none to intrinsic measurables.
    public static Object y(IntrinsicMeasurable measurable) { return null; }

    // The weight in a row/column parent data; none means unweighted (0).
    public static float z(Object parentData) { return parentData instanceof WeightModifier ? ((WeightModifier) parentData).weight : 0f; }
}
