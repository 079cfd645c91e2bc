// Stand-in for androidx.lifecycle's CreationExtras, renamed: keyed extras given to a factory.
package unnamed;

import java.util.LinkedHashMap;

public class CreationExtras {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
}
