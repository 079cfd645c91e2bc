package unnamed;

import java.util.Collections;
import java.util.Map;

/** Supplies the counts sent with the app-open event. */
public interface CountsLoader {
    CountsLoader NONE = Collections::emptyMap;

    Map load();
}
