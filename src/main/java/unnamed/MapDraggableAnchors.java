package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Anchors are the map keys. Each value must be a Number giving that anchor's position.
 */
public final class MapDraggableAnchors {
    public final Map a;

    public MapDraggableAnchors(Map map) {
        this.a = map;
    }

    /**
     * Returns the key whose position is nearest to f, or null for an empty map. On a tie the
     * earlier entry wins. Example: {A=0, B=100} with f=40 gives A.
     */
    public final Object a(float f) {
        Object next;
        Iterator it = ((Iterable) this.a.entrySet()).iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            Object next2 = it.next();
            if (!it.hasNext()) {
                next = next2;
            } else {
                float floatValue = ((Number) ((Map.Entry) next2).getValue()).floatValue();
                float abs = Math.abs(f - floatValue);
                do {
                    Object next3 = it.next();
                    float abs2 = Math.abs(f - ((Number) ((Map.Entry) next3).getValue()).floatValue());
                    if (Float.compare(abs, abs2) > 0) {
                        next2 = next3;
                        abs = abs2;
                    }
                } while (it.hasNext());
            }
            next = next2;
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Returns the nearest key on one side of f. z picks the smallest position at or above f;
     * otherwise the largest at or below f. With no anchor on that side every distance is infinite,
     * so the first entry is returned. Example: {A=0, B=100} with f=40 and z=true gives B.
     */
    public final Object b(float f, boolean z) {
        Object next;
        Iterator it = ((Iterable) this.a.entrySet()).iterator();
        if (!it.hasNext()) {
            next = null;
        } else {
            Object next2 = it.next();
            if (!it.hasNext()) {
                next = next2;
            } else {
                float floatValue = ((Number) ((Map.Entry) next2).getValue()).floatValue();
                float f2 = z ? floatValue - f : f - floatValue;
                if (f2 < 0.0f) {
                    f2 = Float.POSITIVE_INFINITY;
                }
                do {
                    Object next3 = it.next();
                    float floatValue2 = ((Number) ((Map.Entry) next3).getValue()).floatValue();
                    float f3 = z ? floatValue2 - f : f - floatValue2;
                    if (f3 < 0.0f) {
                        f3 = Float.POSITIVE_INFINITY;
                    }
                    if (Float.compare(f2, f3) > 0) {
                        next2 = next3;
                        f2 = f3;
                    }
                } while (it.hasNext());
            }
            next = next2;
        }
        Map.Entry entry = (Map.Entry) next;
        if (entry != null) {
            return entry.getKey();
        }
        return null;
    }

    /**
     * Smallest position, or NaN when the map is empty.
     */
    public final float c() {
        Iterable iterable = (Iterable) this.a.values();
        Iterator it = iterable.iterator();
        Float f;
        if (!it.hasNext()) {
            f = null;
        } else {
            float floatValue = ((Number) it.next()).floatValue();
            while (it.hasNext()) {
                floatValue = Math.min(floatValue, ((Number) it.next()).floatValue());
            }
            f = floatValue;
        }
        return f != null ? f.floatValue() : Float.NaN;
    }

    /**
     * Returns NaN for an absent key. Stored values must be Float here, not just any Number.
     */
    public final float d(Object obj) {
        Float f = (Float) this.a.get(obj);
        return f != null ? f.floatValue() : Float.NaN;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MapDraggableAnchors) {
            return this.a.equals(((MapDraggableAnchors) obj).a);
        }
        return false;
    }

    public final int hashCode() {
        return this.a.hashCode() * 31;
    }

    public final String toString() {
        return "MapDraggableAnchors(" + this.a + ")";
    }
}
