// Stand-in for Compose's DerivedState (androidx.compose.runtime.derivedStateOf): a State computed from its calculation when read.
package unnamed;

public class DerivedState implements ReadableState {
    public final kotlin.jvm.functions.Function0<?> calculation;
    public DerivedState(kotlin.jvm.functions.Function0<?> calculation) { this.calculation = calculation; }
    public Object getValue() { return calculation.invoke(); }
}
