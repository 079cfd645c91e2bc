/*
 * Draws the routes screen purely from the state passed in, except for the domain being typed,
 * which lives in a remembered StateRef. Every tap goes back out through AppListActions or the
 * given callbacks: onTab, addApp or removeApp. The tab index picks which body is drawn. Adding a
 * typed domain goes through add, which checks the name before passing it on and then clears the
 * field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The routes screen: tab 0 the domain rules (add direct or via the tunnel, the country's suggestions, remove), tab 1 the apps that bypass the tunnel. */
public final class RouteRulesScreen {
    public static void render(RouteState rules, boolean syncing, Function0 close, int tab, ValueCallback onTab,
                              AppListActions actions, AppsState apps, int appCount, ValueCallback addApp, ValueCallback removeApp,
                              Composer composer, int changed) {
        // On first composition rememberedValue returns ComposerEmpty.VALUE, so a StateRef holding
        // "" is created and stored only then; later recompositions get the same StateRef back and
        // keep what was typed.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerEmpty.VALUE) {
            remembered = new StateRef("");
            composer.updateRememberedValue(remembered);
        }
        StateRef domain = (StateRef) remembered;
        // The installed apps, read again each time the screen opens.
        ListingState listing = (ListingState) ImageResources.collectState(actions.apps.state.flow, composer).getValue();
        ScreenKit.column(composer, new PaddingElement(16, 16, 16, 16), () -> {
            ScreenKit.header(composer, "Routes", close);
            ScreenKit.row(composer, () -> {
                ScreenKit.tab(composer, "Rules (" + rules.rules.size() + ")", tab == 0, ScreenKit.call(() -> onTab.invoke(0)));
                ScreenKit.tab(composer, "Apps (" + appCount + ")", tab == 1, ScreenKit.call(() -> onTab.invoke(1)));
            });
            if (syncing) ScreenKit.text(composer, "Syncing\u2026", 14, false);
            // The group key is 0 or 1 by tab, so switching tabs replaces the whole body instead of
            // matching nodes between two different layouts; end(false) below closes this group.
            composer.startReplaceGroup(tab == 0 ? 0 : 1);
            if (tab == 0) {
                ScreenKit.field(composer, (String) domain.getValue(), "example.com", v -> {
                    domain.value = (String) v;
                    return kotlin.Unit.INSTANCE;
                });
                ScreenKit.row(composer, () -> {
                    ScreenKit.button(composer, "Add direct", add(actions, domain, true));
                    ScreenKit.button(composer, "Add via VPN", add(actions, domain, false));
                });
                if (!rules.suggestions.isEmpty()) ScreenKit.text(composer, "Suggested (direct)", 14, true);
                for (String suggested : rules.suggestions) {
                    // Suggestions are always added with direct set to true, matching the
                    // "Suggested (direct)" heading.
                    ScreenKit.button(composer, "+ " + suggested, ScreenKit.call(() -> actions.addRule.invoke(suggested, true)));
                }
                for (RouteRule rule : rules.rules) {
                    ScreenKit.row(composer, () -> {
                        ScreenKit.text(composer, rule.getDomain() + (rule.isDirect() ? " \u00b7 direct" : " \u00b7 VPN"), 14, false);
                        ScreenKit.button(composer, "Remove", ScreenKit.call(() -> actions.removeRule.invoke(rule.getDomain())));
                    });
                }
            } else {
                // The already bypassed apps come first, each with its own Remove button.
                for (Object pkg : apps.bypassApps) {
                    ScreenKit.row(composer, () -> {
                        ScreenKit.text(composer, String.valueOf(pkg), 14, false);
                        ScreenKit.button(composer, "Remove", ScreenKit.call(() -> removeApp.invoke(pkg)));
                    });
                }
                for (Object pkg : listing.items) {
                    // Packages already bypassed and known store packages are skipped, so a Bypass
                    // button appears only for other installed apps.
                    if (apps.bypassApps.contains(pkg) || AppStoreRepository.KNOWN_STORE_PACKAGES.contains(pkg)) continue;
                    ScreenKit.button(composer, "Bypass " + pkg, ScreenKit.call(() -> addApp.invoke(pkg)));
                }
            }
            composer.end(false);
        });
    }

    /**
     * Returns a click handler that reads the field when tapped, not when the screen is composed,
     * so it sees the latest text.
     */
    static Function0 add(AppListActions actions, StateRef domain, boolean direct) {
        return ScreenKit.call(() -> {
            // Trimmed and lower-cased with Locale.ROOT, so " Example.COM " becomes "example.com"
            // whatever the device locale.
            String name = ((String) domain.getValue()).trim().toLowerCase(java.util.Locale.ROOT);
            // Each label of the domain must match the rule label pattern.
            if (name.isEmpty() || !java.util.Arrays.stream(name.split("\\.", -1)).allMatch(RouteRulesRepository.Companion.getLABEL_PATTERN()::matches)) return;
            // Reached only for a nonempty name whose labels all matched; split with limit -1 keeps
            // empty labels, so "a..b" or "a." are checked with an empty label instead of having it
            // dropped.
            actions.addRule.invoke(name, direct);
            // The field is cleared only after a successful add, so a rejected name stays in place
            // for editing.
            domain.setValue("");
        });
    }
}
