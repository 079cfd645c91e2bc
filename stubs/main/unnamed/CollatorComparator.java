// Stand-in for the compiled comparator of strings by the given Collator (kind 1).
package unnamed;

import java.text.Collator;
import java.util.Comparator;

public class CollatorComparator implements Comparator<Object> {
    final Collator collator;

    public CollatorComparator(Collator collator, byte kind) { this.collator = collator; }

    @Override public int compare(Object a, Object b) { return collator.compare(String.valueOf(a), String.valueOf(b)); }
}
