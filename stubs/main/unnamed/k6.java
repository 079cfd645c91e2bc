// Stand-in for Compose's Api31 helper for PictureInPictureUiState.
package unnamed;

public final class k6 {
    public static boolean p(android.app.PictureInPictureUiState state) { return state.isStashed(); }
}
