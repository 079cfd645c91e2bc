// Stand-in for a Compose content lambda a screen holder renders (composer, changed), renamed.
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ScreenContent extends Function2 {
}
