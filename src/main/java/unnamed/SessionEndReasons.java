package unnamed;

/** Why a session ended, read from the screen state's error (null when there is none). */
public final class SessionEndReasons {
    public static String reasonFor(UiState state) {
        return state == null ? null : ErrorStateKt.stateErrorReason(state);
    }
}
