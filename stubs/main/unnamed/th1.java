// Stand-in for StringResources.string (stringResource) under the Kotlin side's obfuscated name.
package unnamed;

public final class th1 {
    public static String r(int id, UiComposer composer) { return StringResources.string(id, composer); }
}
