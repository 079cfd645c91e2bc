package unnamed;

import java.util.Map;

/** Supplies the attributes sent with the app-open event. */
public interface CountsLoader {
    Map load();
}
