/*
 * Holds an enabled flag, true by default, with plain accessors, plus eight state token fields that
 * each resolve to StateToken.DEFAULT through the chain of initializers.
 */
package unnamed;

public final class PreferenceState {
    public final StateToken initialState = StateToken.DEFAULT;
    public final StateToken loadingState = initialState;
    public final StateToken readyState = loadingState;
    public final StateToken activeState = readyState;
    public final StateToken pausedState = activeState;
    public final StateToken errorState = pausedState;
    public final StateToken stoppedState = errorState;
    public final StateToken closedState = stoppedState;

    public boolean enabled = true;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
