// Stand-in for Compose's DeadKeyCombiner (androidx.compose.foundation.text): the pending dead-key accent.
package unnamed;

public class DeadKeyState {
    public Integer pendingDeadChar;
}
