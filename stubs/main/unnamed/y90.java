// Stand-in for kotlin.jvm.functions.Function0 under the Kotlin side's obfuscated name y90 (a() = invoke()).
package unnamed;

public interface y90 extends Callback0 {
    default Object a() { return invoke(); }
}
