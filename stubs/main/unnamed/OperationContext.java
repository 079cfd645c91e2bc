// Stand-in for Compose's OperationErrorContext (androidx.compose.runtime), renamed: type only.
package unnamed;

public interface OperationContext {
}
