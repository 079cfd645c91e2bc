// Stand-in for renamed Compose and coroutines helpers: the changed-flags update of a restarted
// group (i0), coroutineScope (t) and painterResource (N).
package unnamed

import kotlinx.coroutines.coroutineScope

object vm {
    // The stand-in composer re-runs groups whole, so the flags pass through unchanged.
    @JvmStatic
    fun i0(flags: Int): Int = flags

    @Suppress("UNCHECKED_CAST")
    suspend fun t(block: na0): Any? = coroutineScope(block as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

    @JvmStatic
    fun N(id: Int, composer: UiComposer): ImagePainter = Painters.load(id, composer)
}
