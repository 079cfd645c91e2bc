// Stand-in for kotlin collection helpers under an obfuscated name: g0 = sortedWith, T = addAll, k0 = toSet.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ho {
    @SuppressWarnings("unchecked")
    public static List<Object> g0(Object items, Object comparator) {
        List<Object> sorted = new ArrayList<>((Collection<Object>) items);
        sorted.sort((Comparator<Object>) comparator);
        return sorted;
    }

    @SuppressWarnings("unchecked")
    public static void T(List<?> items, ArrayList<?> into) { ((ArrayList<Object>) into).addAll(items); }

    @SuppressWarnings("unchecked")
    public static Set<String> k0(Object items) { return new LinkedHashSet<>((Collection<String>) items); }
}
