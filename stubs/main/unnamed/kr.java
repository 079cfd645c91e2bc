// Stand-in for the composer's empty marker (Composer.Empty) under the Kotlin side's obfuscated name.
package unnamed;

public final class kr {
    public static final Object a = ComposerEmpty.VALUE;
}
