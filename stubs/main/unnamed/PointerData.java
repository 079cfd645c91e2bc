// Stand-in for Compose's PointerInputEventData (one pointer of a platform event).
package unnamed;

public class PointerData {
    public long id, uptime, position, positionOnScreen, scrollDelta, originalPosition;
    public boolean down, hoverActive;
    public float pressure;
    public int type, flags;
    public Object history;
}
