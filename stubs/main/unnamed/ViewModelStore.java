// Stand-in for androidx.lifecycle's ViewModelStore, renamed: view models by key.
package unnamed;

import java.util.LinkedHashMap;

public class ViewModelStore {
    public final LinkedHashMap<String, ViewModel> models = new LinkedHashMap<>();
}
