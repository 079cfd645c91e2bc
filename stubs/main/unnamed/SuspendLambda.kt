// Stand-in for kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), renamed: the base of the decompiled
// suspend lambdas. kotlinx-coroutines starts one through its invoke (Function2); each resume runs the next
// invokeSuspend step on the coroutine's dispatcher, and the final result goes to the completion.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

abstract class SuspendLambda(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    open fun create(completion: Continuation<*>?, value: Any?): Continuation<*> =
        throw UnsupportedOperationException("create not overridden")

    // result is the raw resume value: the value itself, or kotlin's Result.Failure box.
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val raw = if (result.isSuccess) result.getOrNull() else ResultChecks.failure(result.exceptionOrNull()!!)
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { step(raw) })
        } else {
            step(raw)
        }
    }

    private fun step(raw: Any?) {
        val outcome = try {
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
