// Stand-in for the renamed helper that runs a swipe state's runner with its latest offset state (named arguments
// at the Kotlin call, so a Kotlin object). Java files of package unnamed that mean java.util.Objects import it.
package unnamed

object Objects {
    suspend fun withCoroutine(getOffsetState: () -> Any?, runner: suspend (Any?) -> Unit) = runner(getOffsetState())
}
