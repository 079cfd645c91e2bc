// Stand-in for kotlin.jvm.internal.Ref.BooleanRef as the decompiled code names it: a mutable boolean.
package unnamed;

public class BooleanFlag {
    public boolean value;
}
