/*
 * Holds two immutable values that may be null, with equality and hashing based on both values.
 * equals compares first and then second through areEqual, so two null components count as equal.
 * The hash is 31 times the first hash plus the second hash, with null counting as 0. For example,
 * hashes 1 and 2 give 33. toString renders the pair as "(first, second)".
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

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
        if (!Intrinsics.areEqual(this.first, pair.first)) {
            equal = false;
        }
        else if (!Intrinsics.areEqual(this.second, pair.second)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        final Object first = this.first;
        int secondHash = 0;
        int firstHash;
        if (first == null) {
            firstHash = 0;
        }
        else {
            firstHash = first.hashCode();
        }
        final Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return firstHash * 31 + secondHash;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ")";
    }
}
