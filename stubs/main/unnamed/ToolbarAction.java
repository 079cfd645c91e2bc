// Stand-in for a Compose text toolbar action (0 hide after a pause, 1 show, 2 hide).
package unnamed;

public class ToolbarAction implements Runnable {
    public final SelectionToolbar toolbar;
    public final byte kind;
    public ToolbarAction(SelectionToolbar toolbar, byte kind) { this.toolbar = toolbar; this.kind = kind; }
    public void run() { if (kind != 1 && toolbar.actionMode != null) { toolbar.actionMode.finish(); toolbar.actionMode = null; } }
}
