package unnamed;

import com.quarovo.core.mobile.Mobile;

/** Readies the VPN core before the first screen. */
public final class Bootstrap {
    public static void init() {
        Mobile.touch();
    }
}
