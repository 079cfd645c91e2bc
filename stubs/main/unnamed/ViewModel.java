// Stand-in for androidx.lifecycle's ViewModel, renamed: clear() clears it when its store drops it.
package unnamed;

public class ViewModel {
    public boolean cleared;

    public void clear() { cleared = true; }
}
