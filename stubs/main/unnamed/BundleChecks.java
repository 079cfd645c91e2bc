// Stand-in for androidx.core's bundle check: whether a Bundle holds nothing.
package unnamed;

import android.os.Bundle;

public final class BundleChecks {
    public static boolean isEmpty(Bundle bundle) { return bundle.isEmpty(); }
}
