package unnamed;

import java.util.List;

/** The installed-app listing: launchable apps, the other apps, whether a load is pending, and a version bumped per load. */
public final class ListingState {
    public final List items, extras;
    public final boolean loading;
    public final int version;

    public ListingState(List items, List extras, boolean loading, int version) {
        this.items = items;
        this.extras = extras;
        this.loading = loading;
        this.version = version;
    }
}
