// Stand-in for kotlin.jvm.functions.Function0 (a no-argument lambda) under a renamed name.
package unnamed;

public interface ja0 extends Callback {
}
