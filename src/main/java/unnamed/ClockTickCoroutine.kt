/*
 * Runs a press-and-hold gesture as a hand-written coroutine state machine. It waits for a pointer
 * down, then runs a PassBlock under a timeout read from the scope's clock. Only if that timeout
 * expires does it launch a FlagBlock on coroutineScope and wait for the pointer to go up. label
 * records which suspension point a resume returns to, and the fields carry values across
 * suspensions. The fresh MutableStateFlow is set to false on every path that enters the timed
 * wait, whether that path ends normally or with an exception.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ClockTickCoroutine(val coroutineScope: CoroutineScope, val block: ValueHolder, continuation: Continuation<*>?) : ScopedSuspendBlock(continuation), Function2<Any?, Any?, Any?> {
    /**
     * Null until label 0 runs, and cleared again once onTimeout moves the flow into spill.
     */
    var flag: MutableStateFlow<Boolean>? = null
    var state: PointerPhase? = null
    var delayMillis: Long = 0L
    var label: Byte = 0
    /**
     * Holds the ScopeOwner in labels 0 to 2 but the flag flow in label 3, so each branch casts it
     * to a different type.
     */
    var spill: Any? = null

    override fun invoke(owner: Any?, completion: Any?): Any? {
        val scopeOwner = owner as ScopeOwner
        return (create(completion as Continuation<*>, scopeOwner) as ClockTickCoroutine).invokeSuspend(Unit)
    }

    /**
     * Each invocation gets a fresh instance; owner is the scope owner that label 0 reads back from
     * spill.
     */
    override fun create(completion: Continuation<*>?, owner: Any?): Continuation<*> {
        val coroutine = ClockTickCoroutine(coroutineScope, block, completion)
        coroutine.spill = owner
        return coroutine
    }

    /**
     * On resume, label 1 receives the down event, label 2 the result of the timed PassBlock and
     * label 3 the up event. Any other label means the instance was resumed without being started.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (label.toInt()) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val clockScope = spill as ScopeOwner
                val flag = MutableStateFlow(false)
                // This clock value becomes the hold timeout in milliseconds passed to withTimeout.
                val delay = clockScope.context.clock()
                spill = clockScope
                this.flag = flag
                state = PointerPhase.Initial
                delayMillis = delay
                // The label is set before the call so that, if awaitDown suspends, the resumed
                // call lands in branch 1.
                label = 1
                val down = PointerEvents.awaitDown(clockScope, this, 1)
                if (down === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return onDown(down)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                return onDown(result)
            }
            2 -> {
                val flag = this.flag!!
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: PointerTimeoutException) {
                    return onTimeout()
                } catch (e: Throwable) {
                    flag.value = false
                    throw e
                }
                flag.value = false
                return Unit
            }
            3 -> {
                val flag = spill as MutableStateFlow<Boolean>
                try {
                    ResultChecks.throwOnFailure(result)
                } catch (e: Throwable) {
                    flag.value = false
                    throw e
                }
                return onUp(flag, result)
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    // First pointer is down: wait for it within the timeout; the flag is reset whatever happens next.
    private fun onDown(down: Any?): Any? {
        val clockScope = spill as ScopeOwner
        val flag = this.flag!!
        val pass = state
        // Other types return without waiting, and the flag keeps its initial false.
        val pointerType = (down as PointerChange).type
        // Only pointer types 1 and 3 are handled
        if (pointerType != 1 && pointerType != 3) {
            return Unit
        }
        try {
            label = 2
            // label is already 2, so a suspended timed wait resumes in branch 2 with its outcome.
            if (clockScope.withTimeout(delayMillis, PassBlock(pass, null, 0), this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } catch (e: PointerTimeoutException) {
            return onTimeout()
        } catch (e: Throwable) {
            flag.value = false
            throw e
        }
        flag.value = false
        return Unit
    }

    // The timeout ran out: start the flag block and wait for the pointer to go up.
    private fun onTimeout(): Any? {
        val clockScope = spill as ScopeOwner
        val flag = this.flag!!
        // pass is read before state is cleared below, because awaitUp still needs it.
        val pass = state
        val up = try {
            // UNDISPATCHED runs FlagBlock on the current thread up to its first suspension before
            // awaitUp is called.
            coroutineScope.launch(EmptyCoroutineContext, CoroutineStart.UNDISPATCHED, FlagBlock(flag, block, null, 0) as suspend CoroutineScope.() -> Unit)
            // spill is reused for the flow because the ScopeOwner is not needed once awaitUp has
            // been started.
            spill = flag
            this.flag = null
            state = null
            label = 3
            PointerEvents.awaitUp(clockScope, pass, this)
        } catch (e: Throwable) {
            flag.value = false
            throw e
        }
        if (up === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return onUp(flag, up)
    }

    private fun onUp(flag: MutableStateFlow<Boolean>, up: Any?): Any? {
        try {
            // A null up event is accepted: nothing is consumed, but the flag is still reset.
            val change = up as PointerChange?
            change?.consume()
        } catch (e: Throwable) {
            flag.value = false
            throw e
        }
        flag.value = false
        return Unit
    }
}
