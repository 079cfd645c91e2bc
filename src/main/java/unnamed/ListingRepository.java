package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

/** The installed apps the routes screen offers for the bypass list: launchable ones, then the rest. */
public final class ListingRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final StateCell state = new StateCell(new ListingState(Collections.emptyList(), Collections.emptyList(), true, 0));
    /** Packages whose change is not yet applied. */
    public final Set<String> pending = ConcurrentHashMap.newKeySet();

    public ListingRepository(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
    }

    /** Reads the installed apps (package names, sorted; this app left out) into the state. */
    public final void load() {
        PackageManager pm = context.getPackageManager();
        ArrayList<String> launchable = new ArrayList<>(), other = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if (info.packageName.equals(context.getPackageName())) continue;
            Intent launch = pm.getLaunchIntentForPackage(info.packageName);
            (launch != null ? launchable : other).add(info.packageName);
        }
        Collections.sort(launchable);
        Collections.sort(other);
        ListingState old = (ListingState) state.getValue();
        state.updateState(null, new ListingState(launchable, other, false, old.version + 1));
    }
}
