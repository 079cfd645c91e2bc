/*
 * Holds a map from anchor keys to numeric positions and answers position queries over it: the
 * nearest key overall or on one side of a position, the smallest position, and the position of one
 * key. Each search walks the entries once in the map's iteration order, and empty or missing data
 * yields null or NaN instead of throwing. Equality and hashing follow the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors {
    public final Map anchors;

    public MapDraggableAnchors(Map anchors) {
        this.anchors = anchors;
    }

    /**
     * Returns the key whose position is nearest to position, or null for an empty map. On a tie the
     * earlier entry wins. Example: {A=0, B=100} with position=40 gives A.
     */
    public final Object closestAnchor(float position) {
        Object closest;
        Iterator it = this.anchors.entrySet().iterator();
        if (!it.hasNext()) {
            closest = null;
        } else {
            Object best = it.next();
            // A single entry is returned without its value ever being read.
            if (!it.hasNext()) {
                closest = best;
            } else {
                float bestPosition = ((Number) ((Map.Entry) best).getValue()).floatValue();
                float bestDistance = Math.abs(position - bestPosition);
                do {
                    Object candidate = it.next();
                    float distance = Math.abs(position - ((Number) ((Map.Entry) candidate).getValue()).floatValue());
                    // The best entry is replaced only when the distance is strictly smaller. A NaN
                    // distance never replaces a finite one, while a NaN first entry is replaced by
                    // any later finite distance.
                    if (Float.compare(bestDistance, distance) > 0) {
                        best = candidate;
                        bestDistance = distance;
                    }
                } while (it.hasNext());
            }
            closest = best;
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns the nearest key on one side of position. searchUpwards picks the smallest position at
     * or above it; otherwise the largest at or below it. With no anchor on that side every distance
     * is infinite, so the first entry is returned. Example: {A=0, B=100} with position=40 and
     * searchUpwards=true gives B.
     */
    public final Object closestAnchor(float position, boolean searchUpwards) {
        Object closest;
        Iterator it = this.anchors.entrySet().iterator();
        if (!it.hasNext()) {
            closest = null;
        } else {
            Object best = it.next();
            if (!it.hasNext()) {
                closest = best;
            } else {
                float bestPosition = ((Number) ((Map.Entry) best).getValue()).floatValue();
                float bestDistance = searchUpwards ? bestPosition - position : position - bestPosition;
                if (bestDistance < 0.0f) {
                    // Anchors on the wrong side get an infinite distance. Example: {A=0, B=100}
                    // with position 40 and searchUpwards false gives A a distance of 40 and B a
                    // distance of -60, which becomes infinity, so A is returned.
                    bestDistance = Float.POSITIVE_INFINITY;
                }
                do {
                    Object candidate = it.next();
                    float candidatePosition = ((Number) ((Map.Entry) candidate).getValue()).floatValue();
                    float distance = searchUpwards ? candidatePosition - position : position - candidatePosition;
                    if (distance < 0.0f) {
                        distance = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(bestDistance, distance) > 0) {
                        best = candidate;
                        bestDistance = distance;
                    }
                } while (it.hasNext());
            }
            closest = best;
        }
        Map.Entry entry = (Map.Entry) closest;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns NaN for an empty map; otherwise it takes the Math.min of all values, which is NaN if
     * any value is NaN.
     */
    public final float minPosition() {
        Iterator it = this.anchors.values().iterator();
        Float min;
        if (!it.hasNext()) {
            min = null;
        } else {
            float minValue = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                minValue = Math.min(minValue, ((Number) it.next()).floatValue());
            }
            min = minValue;
        }
        return min != null ? min.floatValue() : Float.NaN;
    }

    public final float positionOf(Object anchor) {
        // Values are cast to Float here, while the searches accept any Number. An absent key or a
        // null value gives NaN.
        Float position = (Float) this.anchors.get(anchor);
        return position != null ? position.floatValue() : Float.NaN;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MapDraggableAnchors) {
            return this.anchors.equals(((MapDraggableAnchors) obj).anchors);
        }
        return false;
    }

    public final int hashCode() {
        // The map's hash is multiplied by 31, so maps that equals treats as equal also give the
        // same hash.
        return this.anchors.hashCode() * 31;
    }

    public final String toString() {
        return "MapDraggableAnchors(" + this.anchors + ")";
    }
}
