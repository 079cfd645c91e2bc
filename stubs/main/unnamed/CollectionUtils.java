// Stand-in for kotlin stdlib collectionSizeOrDefault (CollectionsKt), renamed.
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    public static int collectionSizeOrDefault(Iterable items) { return items instanceof Collection ? ((Collection) items).size() : 10; }
}
