package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The routes screen's actions: add a rule (domain, direct), remove a rule, refresh, add an app; and the app listing. */
public final class AppListActions {
    public static final int STABLE = 0;
    public final Function2 addRule;
    public final ValueCallback removeRule;
    public final Function0 refresh;
    public final ValueCallback addApp;
    public final ListingRepository apps;

    public AppListActions(Function2 addRule, ValueCallback removeRule, Function0 refresh, ValueCallback addApp, ListingRepository apps) {
        this.addRule = addRule;
        this.removeRule = removeRule;
        this.refresh = refresh;
        this.addApp = addApp;
        this.apps = apps;
    }
}
