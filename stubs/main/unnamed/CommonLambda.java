// Stand-in for a compiled Kotlin lambda class picked by kind (here the spacedBy alignment lambda), renamed, plus
// kotlin's NoWhenBranchMatchedException throw.
package unnamed;

public final class CommonLambda {
    public final byte kind;

    public CommonLambda(byte kind) { this.kind = kind; }

    public static void noWhenBranch() { throw new kotlin.NoWhenBranchMatchedException(); }
}
