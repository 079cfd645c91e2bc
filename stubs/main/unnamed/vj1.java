// Stand-in for ComposeNodes (Updater.set, sp, Spacer) under the Kotlin side's obfuscated name (v = set,
// r = reconcileHash, b = spacer, m = sp).
package unnamed;

public final class vj1 {
    public static void v(Object setter, UiComposer composer, Object value) { ComposeNodes.set((NodeSetter) setter, composer, value); }

    public static void r(UiComposer composer) { ComposeNodes.reconcileHash(composer); }

    public static void b(UiComposer composer, Object modifier) { ComposeNodes.spacer(composer, modifier); }

    public static long m(int value) { return ComposeNodes.sp(value); }
}
