// The compiled comparator of country codes by their English names (kind 2), with the given comparator.
package unnamed;

import java.util.Comparator;

public class CountryNameComparator implements Comparator<Object> {
    final Comparator<Object> names;

    @SuppressWarnings("unchecked")
    public CountryNameComparator(Object names, byte kind) { this.names = (Comparator<Object>) names; }

    @Override public int compare(Object a, Object b) {
        return names.compare(ComposeUtilsKt.getCountryName((String) a), ComposeUtilsKt.getCountryName((String) b));
    }
}
