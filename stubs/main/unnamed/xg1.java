// Stand-in for a plain value made by kind (androidx.core PictureInPictureUiState compat).
package unnamed;

public class xg1 {
    public final byte kind;
    public xg1(byte kind) { this.kind = kind; }
}
