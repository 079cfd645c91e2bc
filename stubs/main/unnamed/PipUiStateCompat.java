// Stand-in for a plain value made by kind (androidx.core PictureInPictureUiState compat).
package unnamed;

public class PipUiStateCompat {
    public final byte kind;
    public PipUiStateCompat(byte kind) { this.kind = kind; }
}
