// Stand-in for kotlin's Comparator.then(comparator).
package unnamed;

import java.util.Comparator;

public class wr0 implements Comparator<Object> {
    final Comparator<Object> first, second;

    @SuppressWarnings("unchecked")
    public wr0(Object first, Object second) { this.first = (Comparator<Object>) first; this.second = (Comparator<Object>) second; }

    @Override public int compare(Object a, Object b) {
        int order = first.compare(a, b);
        return order != 0 ? order : second.compare(a, b);
    }
}
