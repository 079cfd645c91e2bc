// Stand-in for Compose's SelectionLayout (androidx.compose.foundation.text.selection): the handle moved, the cross status and the current info.
package unnamed;

public class SelectionLayout {
    public boolean isStartHandle;
    public Object currentInfo;
    public CrossStatus crossStatus = CrossStatus.NOT_CROSSED;
    public CrossStatus getCrossStatus() { return crossStatus; }
}
