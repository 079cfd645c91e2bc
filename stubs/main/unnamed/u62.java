// Stand-in for androidx.lifecycle's ViewModelStore (obfuscated u62): view models by key.
package unnamed;

import java.util.LinkedHashMap;

public class u62 {
    public final LinkedHashMap<String, q62> b = new LinkedHashMap<>();
}
