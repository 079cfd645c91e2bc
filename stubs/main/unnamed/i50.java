// Stand-in for kotlin.collections.EmptySet (obfuscated i50): `f` the empty set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class i50 {
    public static final Set<String> f = Collections.emptySet();
}
