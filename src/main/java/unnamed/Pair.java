package unnamed;

import java.io.Serializable;

/**
 * Two-value holder with value equality and hashing. Either element may be null.
 */
public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        final Pair pair = (Pair)o;
        if (!Coroutines.areEqual(this.first, pair.first)) {
            equal = false;
        }
        else if (!Coroutines.areEqual(this.second, pair.second)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        final Object first = this.first;
        int hashCode = 0;
        int hashCode2;
        if (first == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = first.hashCode();
        }
        final Object second = this.second;
        if (second != null) {
            hashCode = second.hashCode();
        }
        // Null elements hash as 0. For example, (null, null) hashes to 0 and ("a", null) to
        // "a".hashCode() * 31.
        return hashCode2 * 31 + hashCode;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
