// Stand-in for kotlin.jvm.functions.Function2 (a composable lambda taking the composer and the changed flags) under a renamed name.
package unnamed;

public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
