// Stand-in for kotlin's compareBy(selector) (kind 0).
package unnamed;

import java.util.Comparator;

public class vr0 implements Comparator<Object> {
    final kotlin.jvm.functions.Function1<Object, Object> selector;

    @SuppressWarnings("unchecked")
    public vr0(Object selector, byte kind) { this.selector = (kotlin.jvm.functions.Function1<Object, Object>) selector; }

    @SuppressWarnings("unchecked")
    @Override public int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
