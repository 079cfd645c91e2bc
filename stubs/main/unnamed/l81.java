// Stand-in for Compose's Api35 helper for PictureInPictureUiState.
package unnamed;

public final class l81 {
    public static boolean b(android.app.PictureInPictureUiState state) { return state.isTransitioningToPip(); }
}
