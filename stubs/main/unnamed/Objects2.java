// Stand-in for kotlin stdlib toList() as used to take a snapshot of a collection, renamed.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class Objects2 {
    public static Object snapshotOf(Object value) { return value instanceof Collection ? new ArrayList((Collection) value) : value; }
}
