// Stand-in for Compose's last down state of a pointer (uptime, position on screen, down).
package unnamed;

public class PointerState {
    public final long uptime;
    public final long positionOnScreen;
    public final boolean down;

    public PointerState(long uptime, long positionOnScreen, boolean down) {
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.down = down;
    }
}
