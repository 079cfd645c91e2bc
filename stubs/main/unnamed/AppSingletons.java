// Stand-in for the per-process singletons the libraries keep (Play Integrity's manager), merged with
// the restart entry of a screen composable, which hands on to ScreenContents.content.
package unnamed;

public final class AppSingletons {
    public static IntegrityService integrityService;

    public static void content(ScreenContent content, Composer composer, int changed) {
        ScreenContents.content(content, composer, changed);
    }
}
