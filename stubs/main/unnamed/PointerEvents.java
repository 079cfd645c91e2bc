// Stand-in for Compose's awaitFirstDown/waitForUpOrCancellation. No pointer input reaches this path in the stand-in renderer (taps arrive as Android clicks), so the wait stays suspended.
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class PointerEvents {
    public static Object awaitDown(ScopeOwner scope, Object continuation, int pass) { return IntrinsicsKt.getCOROUTINE_SUSPENDED(); }

    public static Object awaitUp(ScopeOwner scope, PointerPhase pass, Object continuation) { return IntrinsicsKt.getCOROUTINE_SUSPENDED(); }
}
