// Stand-in for Compose's SelectionLayout (androidx.compose.foundation.text.selection): the handle moved, the cross status and the current info.
package unnamed;

public class qo1 {
    public boolean b;
    public Object d;
    public kw status = kw.NOT_CROSSED;
    public kw b() { return status; }
}
