// Stand-in for the empty Compose Modifier under the Kotlin side's obfuscated name (gw0.a).
package unnamed;

public final class gw0 {
    public static final EmptyModifier a = EmptyModifier.instance;
}
