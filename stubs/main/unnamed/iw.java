// Stand-in for androidx.lifecycle's CreationExtras (obfuscated iw): keyed extras given to a factory.
package unnamed;

import java.util.LinkedHashMap;

public class iw {
    public final LinkedHashMap<Object, Object> a = new LinkedHashMap<>();
}
