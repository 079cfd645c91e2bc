// Stand-in for a Compose context menu action: share the selected text with one share target.
package unnamed;

public class ShareTextAction {
    public final android.content.Context context;
    public final android.content.pm.ResolveInfo info;
    public final boolean plaintext;
    public final String text;
    public final long selection;
    public ShareTextAction(android.content.Context context, android.content.pm.ResolveInfo info, boolean plaintext, String text, long selection) {
        this.context = context; this.info = info; this.plaintext = plaintext; this.text = text; this.selection = selection;
    }
}
