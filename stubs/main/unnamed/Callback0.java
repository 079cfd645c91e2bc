// Stand-in for kotlin.jvm.functions.Function0 (a no-argument lambda) under a renamed name.
package unnamed;

public interface Callback0 extends Callback {
}
