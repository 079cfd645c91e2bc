package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONObject

/**
 * One coroutine body serves three operations chosen by `kind`: 0 posts a device disconnect, 1
 * polls a pending order, and any other kind deletes a device.
 */
class DeviceOrderTask(
    @JvmField val service: MainViewModel,
    @JvmField val orderId: String,
    @JvmField var retry: Boolean,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : SuspendTask(2, continuation), BinaryFunction {
    @JvmField
    var value: Any? = null

    constructor(service: MainViewModel, orderId: String, continuation: Continuation<Any?>?) :
        this(service, orderId, false, continuation, 1.toByte())

    /**
     * Kinds 0 and 2 carry `retry` into the copy; kind 1 starts over with `retry` false.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            0 -> {
                DeviceOrderTask(service, orderId, retry, continuation, 0.toByte()).apply {
                    this.value = value
                }

            }

            1 -> {
                DeviceOrderTask(service, orderId, continuation).apply {
                    this.value = value
                }
            }
            else -> {
                DeviceOrderTask(service, orderId, retry, continuation, 2.toByte()).apply {
                    this.value = value
                }

            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as kotlinx.coroutines.CoroutineScope
        val completion = second as Continuation<Any?>
        return when (kind.toInt()) {
            0 -> {
                (create(completion, scope) as DeviceOrderTask).invokeSuspend(Unit)
                Unit
            }
            1 -> (create(completion, scope) as DeviceOrderTask).invokeSuspend(Unit)
            else -> {
                (create(completion, scope) as DeviceOrderTask).invokeSuspend(Unit)
                Unit
            }
        }
    }

    private fun finish(
        result: Any?,
        done: Any?,
        m: MainViewModel,
        orderId: String,
        b: PrefsStore? = null
    ): Any? {
        val retry = retry
        // On success, the stored device is cleared when its id matches, a service task is
        // launched, and a reconnect follows if `retry` is set. A failure is passed to
        // `handleError` instead.
        if (result !is FailureResult) {
            if (b != null && orderId == (b.preferences as SharedPreferences).getString("device_id", null)) {
                b.clearDeviceId()
            }
            ObjectUtils.launch(m.scope, null, null, ServiceTask(m, null, 1.toByte()), 3)
            if (retry)
                m.startConnect("retry")
        }
        val e: Throwable? = Outcome.exceptionOf(result)
        if (e != null) {
            m.handleError(e)
        }
        return done
    }

    override fun invokeSuspend(result: Any?): Any? {
        val n = orderId
        val m = service
        val a: Any = Unit
        when (kind.toInt()) {
            0 -> {
                // Resuming with a failure rethrows it here.
                ResultChecks.throwOnFailure(result)
                try {
                    val e = m.api!!
                    // Request errors are wrapped so they are handled in `finish` instead of
                    // propagating.
                    ControlPlaneClient.request(e, "POST", "/v1/devices/" + n + "/disconnect", null, 12)
                } catch (e: Throwable) {
                    val result2 = FailureResult(e)
                    return finish(result2, a, m, n)
                }
                return finish(a, a, m, n)
            }

            1 -> {
                val k = retry
                ResultChecks.throwOnFailure(result)
                if (!k) {
                    if (m.state.value.paywall == null) {
                        return a
                    }
                    val d = m.state.value.payment.usdt
                    if (d == null || d.id != n || d.status != "pending") {
                        return a
                    }
                    // `retry` doubles as a resume flag: once set before the delay, the resumed
                    // call skips these checks and enters the polling loop.
                    this.retry = true
                    if (CoroutineDelays.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Polls the order every five seconds while it stays pending.
                while (true) {
                    var fetched: Any?
                    try {
                        val e = m.api!!
                        fetched = ControlPlaneClient.request(e, "GET", "/v1/usdt/orders/$n", null, 4)
                    } catch (e: Throwable) {
                        fetched = FailureResult(e)
                    }

                    // A failed fetch counts as no data. The loop still rechecks state and waits
                    // another five seconds, so a transient error does not end polling.
                    if (fetched is FailureResult) {
                        fetched = null
                    }
                    val order = fetched as JSONObject?
                    if (order != null) {
                        val current = m.state.value.payment.usdt
                        // The order is not applied if the pending order changed while the fetch
                        // ran.
                        if (current?.id != n) {
                            return a
                        }
                        m.handlePurchaseResult(order)
                    }
                    if (m.state.value.paywall == null) {
                        return a
                    }
                    val d = m.state.value.payment.usdt
                    if (d == null || d.id != n || d.status != "pending") {
                        return a
                    }
                    this.retry = true
                    if (CoroutineDelays.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            else -> {
                ResultChecks.throwOnFailure(result)
                val b = m.settings
                try {
                    val e = m.api!!
                    ControlPlaneClient.request(e, "DELETE", "/v1/devices/$n", null, 12)
                } catch (e: Throwable) {
                    val result2 = FailureResult(e)
                    return finish(result2, a, m, n, b)
                }
                return finish(a, a, m, n, b)
            }
        }
    }

}
