/*
 * Immutable holder for two app lists, a loading flag and a count. It gives value-style equality,
 * hashing and a readable string form, and all four fields take part in each.
 */
package unnamed;

import java.util.List;

public final class AppsState {
    public final List bypassApps;
    public final int count;
    public final List otherApps;
    public final boolean loading;

    /**
     * The lists are stored by reference as passed, so later changes to a passed list show through
     * this state.
     */
    public AppsState(List bypassApps, List otherApps, boolean loading, int count) {
        this.bypassApps = bypassApps;
        this.otherApps = otherApps;
        this.loading = loading;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppsState)) {
            return false;
        }
        AppsState appsState = (AppsState) other;
        // All four fields take part in equality; the lists are compared through Intrinsics.areEqual.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bypassApps, appsState.bypassApps) || !kotlin.jvm.internal.Intrinsics.areEqual(this.otherApps, appsState.otherApps) || this.loading != appsState.loading || this.count != appsState.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both lists must be non-null here because hashCode is called on each directly. The hash
        // folds in the bypass list, the other list and then the loading flag with the usual 31
        // multiplier, and adds the count last.
        int bypassHash = this.bypassApps.hashCode() * 31;
        int combined = HashUtils.mixBoolean((this.otherApps.hashCode() + bypassHash) * 31, 31, this.loading);
        return Integer.hashCode(this.count) + combined;
    }

    @Override
    public final String toString() {
        // Field labels in the string are shortened ("bypass", "others"), so they do not match the
        // field names exactly.
        return "AppsState(bypass=" + this.bypassApps + ", others=" + this.otherApps + ", loading=" + this.loading + ", count=" + this.count + ')';
    }
}
