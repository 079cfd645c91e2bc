// Stand-in for the options of a saved-state registry entry (CallbackTask).
package unnamed;

public class EntryState {
}
