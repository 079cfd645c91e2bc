/*
 * Holds one pointer's state for an input event: current and previous time, position and pressed
 * state, plus pressure, type, scroll, scale, pan and optional historical samples. A change may
 * point to a parent; consume and isConsumed then defer to the top of that chain, so every linked
 * change shares a single consumed state. toString gathers all of this, with positions formatted by
 * a helper, for debugging.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    /**
     * Both flags start from the constructor's consumed argument and only matter on a change
     * without a parent.
     */
    public boolean consumedByParent;
    public boolean consumedLocally;
    /**
     * Null when the change carries no history; getHistorical turns that into an empty list.
     */
    public ArrayList historicalChanges;
    public long historicalCount;
    public final long id;
    public final boolean pressed;
    public final float pressure;
    public final long previousPosition;
    public final boolean previousPressed;
    public final long previousUptimeMillis;
    public final long position;
    /**
     * When set, consumption is read and written on this parent instead of this object.
     */
    public PointerInputChange parent;
    public final long uptimeMillis;
    public final int type;
    public final long scrollDelta;
    public final float scaleFactor;
    public final long panOffset;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        this.historicalCount = 0L;
        this.consumedByParent = consumed;
        this.consumedLocally = consumed;
    }

    public final void consume() {
        // With a parent the call climbs the chain, so only the topmost change's flags are set.
        PointerInputChange parent = this.parent;
        if (parent == null) {
            this.consumedByParent = true;
            this.consumedLocally = true;
        } else if (parent != null) {
            parent.consume();
        }
    }

    public final List getHistorical() {
        List list = this.historicalChanges;
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final boolean isConsumed() {
        PointerInputChange parent = this.parent;
        // A child's own flags are ignored while it has a parent; only the top of the chain
        // decides.
        if (parent != null) {
            return parent.isConsumed();
        }
        // Without a parent, either flag being set makes the change consumed.
        if (!this.consumedByParent) {
            if (this.consumedLocally) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String idText = ImageResources.idString(this.id);
        String positionText = TimestampBox.format(this.position);
        String previousPositionText = TimestampBox.format(this.previousPosition);
        // Goes through isConsumed so the printed value matches what callers see through the parent
        // chain.
        boolean consumed = isConsumed();
        String typeName = PointerTypes.nameOf(this.type);
        List historical = getHistorical();
        String scrollDeltaText = TimestampBox.format(this.scrollDelta);
        String panOffsetText = TimestampBox.format(this.panOffset);
        StringBuilder sb = new StringBuilder("PointerInputChange(id=");
        sb.append(idText);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append(previousPositionText);
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        sb.append(consumed);
        sb.append(", type=");
        sb.append(typeName);
        sb.append(", historical=");
        sb.append(historical);
        sb.append(", scrollDelta=");
        sb.append(scrollDeltaText);
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        sb.append(", panOffset=");
        sb.append(panOffsetText);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Always starts unconsumed, then attaches the historical samples and their count.
     */
    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historical, long scrollDelta, float scaleFactor, long panOffset, long historicalCount) {
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historicalChanges = historical;
        this.historicalCount = historicalCount;
    }
}
