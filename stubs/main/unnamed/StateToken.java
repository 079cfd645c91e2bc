// Stand-in for the state marker PreferenceState's fields share: one default token.
package unnamed;

public final class StateToken {
    public static final StateToken DEFAULT = new StateToken();
}
