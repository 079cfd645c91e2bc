/*
 * Runs the host's first step when the switch byte is zero and its second step for any other value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class SwitchedSuspendAction(
    val host: SwitchHost,
    private val switch: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when ((switch.toInt() and 0xFF)) {
            0 -> host.firstStep()
            else -> host.secondStep()
        }
    }
}
