// Stand-in for Compose Material's DraggableAnchors (the anchor positions of a swipeable state).
package unnamed;

import java.util.Map;

public class AnchorMap {
    public final Map<Object, Float> positions;

    public AnchorMap(Map<Object, Float> positions) { this.positions = positions; }

    public float positionOf(Object value) {
        Float p = positions.get(value);
        return p != null ? p : Float.NaN;
    }

    public Object closestAnchor(float offset) { return closest(offset, 0); }

    public Object closestAnchorInDirection(float offset, boolean upward) { return closest(offset, upward ? 1 : -1); }

    // direction 1: anchors at or above offset, -1: at or below, 0: any.
    private Object closest(float offset, int direction) {
        Object best = null;
        float bestDistance = Float.POSITIVE_INFINITY;
        for (Map.Entry<Object, Float> e : positions.entrySet()) {
            float d = e.getValue() - offset;
            if (direction * d < 0) continue;
            if (Math.abs(d) <= bestDistance) { bestDistance = Math.abs(d); best = e.getKey(); }
        }
        return best;
    }

    public float minAnchor() {
        float min = Float.NaN;
        for (Float p : positions.values()) if (Float.isNaN(min) || p < min) min = p;
        return min;
    }
}
