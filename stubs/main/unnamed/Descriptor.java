// Stand-in for Compose's operation parameter descriptor (androidx.compose.runtime changelist), renamed: type only.
package unnamed;

public interface Descriptor {
}
