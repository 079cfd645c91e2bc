// Stand-in for Compose's State (androidx.compose.runtime.State).
package unnamed;

public abstract class r32 {
    public abstract Object getValue();
}
