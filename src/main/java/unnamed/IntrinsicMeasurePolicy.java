/*
 * Declares a single measure pass and derives all four intrinsic sizes from it. Each default method
 * wraps every child in an IntrinsicMeasurableWrapper tagged Min or Max and with the dimension
 * asked for. It then runs measure under an IntrinsicPassScope that keeps the caller's layout
 * direction and reads one side of the outcome. Height queries pass the given width as the only
 * supplied constraint and return the height; width queries do the reverse. Implementers supply
 * only measure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The default intrinsic sizes run measure over wrapped children that answer intrinsic queries,
 * with the given width or height as the only fixed dimension.
 */
public interface IntrinsicMeasurePolicy {
    MeasureOutcome measure(final LayoutFactory scope, final List<? extends MeasurableItem> list, final long constraints) ;
    
    default int maxIntrinsicHeight(final IntrinsicQueryScope scope, final List<? extends MeasurableItem> list, final int width) {
        // The wrapped list is sized to the input and keeps the children's order; an empty list
        // still calls measure, with no children.
        final ArrayList wrapped = new ArrayList(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            final MeasurableItem measurable = list.get(i);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax.Max, WidthHeight.Height, (byte)0));
        }
        // Mask 13 is binary 1101, so under Kotlin's $default convention the first, third and
        // fourth arguments take their defaults and only the second, width, is passed.
        return this.measure(new IntrinsicPassScope(scope, scope.getLayoutDirection()), wrapped, ConstraintPacking.pack$default(0, width, 0, 0, 13)).getHeight();
    }
    
    default int maxIntrinsicWidth(final IntrinsicQueryScope scope, final List<? extends MeasurableItem> list, final int height) {
        final ArrayList wrapped = new ArrayList(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            final MeasurableItem measurable = list.get(i);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax.Max, WidthHeight.Width, (byte)0));
        }
        // In the width variants, the height goes in the fourth constraint argument, and only the
        // width of the outcome is returned.
        return this.measure(new IntrinsicPassScope(scope, scope.getLayoutDirection()), wrapped, ConstraintPacking.pack$default(0, 0, 0, height, 7)).getWidth();
    }
    
    default int minIntrinsicHeight(final IntrinsicQueryScope scope, final List<? extends MeasurableItem> list, final int width) {
        final ArrayList wrapped = new ArrayList(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            final MeasurableItem measurable = list.get(i);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax.Min, WidthHeight.Height, (byte)0));
        }
        return this.measure(new IntrinsicPassScope(scope, scope.getLayoutDirection()), wrapped, ConstraintPacking.pack$default(0, width, 0, 0, 13)).getHeight();
    }
    
    default int minIntrinsicWidth(final IntrinsicQueryScope scope, final List<? extends MeasurableItem> list, final int height) {
        final ArrayList wrapped = new ArrayList(list.size());
        for (int size = list.size(), i = 0; i < size; ++i) {
            final MeasurableItem measurable = list.get(i);
            wrapped.add(new IntrinsicMeasurableWrapper(measurable, MinMax.Min, WidthHeight.Width, (byte)0));
        }
        // Mask 7 is binary 0111, so only the fourth argument, height, is passed.
        return this.measure(new IntrinsicPassScope(scope, scope.getLayoutDirection()), wrapped, ConstraintPacking.pack$default(0, 0, 0, height, 7)).getWidth();
    }
}
