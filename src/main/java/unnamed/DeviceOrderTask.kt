/*
 * Runs one of three background device or order operations for MainViewModel, chosen by kind. Kind
 * 0 posts a disconnect for the device, and kind 2 deletes the device and clears the saved device
 * id when it matches. Kind 1 polls a USDT order every five seconds while a paywall is shown and
 * the order is still pending. invoke casts its arguments and builds a fresh instance through
 * create, then runs invokeSuspend on it. After kinds 0 and 2 make their request, finish reports
 * the outcome to the controller.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * kind picks the branch in create, invoke and invokeSuspend. For kind 1, retry is also resume
 * state: once set, invokeSuspend skips the first checks and goes straight into the polling loop.
 */
class DeviceOrderTask(
    @JvmField val controller: MainViewModel,
    @JvmField val orderId: String,
    @JvmField var retry: Boolean,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Byte,
) : SuspendTask(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Holds the second argument given to create, which invoke fills with the CoroutineScope.
     */
    @JvmField
    var value: Any? = null

    /**
     * Builds a kind 1 instance with retry false, so the first invokeSuspend does the paywall and
     * pending checks before the first wait.
     */
    constructor(controller: MainViewModel, orderId: String, continuation: Continuation<Any?>?) :
        this(controller, orderId, false, continuation, 1.toByte())

    /**
     * Returns a new instance for each start. Kinds 0 and 2 keep the current retry flag, while kind
     * 1 goes through the secondary constructor and so always starts with retry false.
     */
    override fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (kind.toInt()) {
            0 -> {
                DeviceOrderTask(controller, orderId, retry, continuation, 0.toByte()).apply {
                    this.value = value
                }

            }

            1 -> {
                DeviceOrderTask(controller, orderId, continuation).apply {
                    this.value = value
                }
            }
            else -> {
                DeviceOrderTask(controller, orderId, retry, continuation, 2.toByte()).apply {
                    this.value = value
                }

            }
        }
    }

    /**
     * Casts the first argument to the scope and the second to the completion. Kinds 0 and 2 report
     * Unit. Kind 1 returns what invokeSuspend returns, which is COROUTINE_SUSPENDED while it
     * waits.
     */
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

    /**
     * Shared ending for kinds 0 and 2. It runs the success work unless result is a FailureResult,
     * then passes any exception that Outcome.exceptionOf finds to controller.handleError, and
     * returns done.
     */
    private fun finish(
        result: Any?,
        done: Any?,
        controller: MainViewModel,
        orderId: String,
        settings: PrefsStore? = null
    ): Any? {
        if (result !is FailureResult) {
            // Only kind 2 passes settings, so only a delete clears the stored device_id, and only
            // when it equals orderId.
            if (settings != null && orderId == (settings.preferences as SharedPreferences).getString("device_id", null)) {
                settings.clearDeviceId()
            }
            // After every successful request, a ServiceTask is launched on the controller's scope.
            // When retry is set, a reconnect with reason "retry" is also started.
            controller.scope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT, ServiceTask(controller, null, 1.toByte()) as suspend CoroutineScope.() -> Unit)
            if (retry)
                controller.startConnect("retry")
        }
        val error: Throwable? = Outcome.exceptionOf(result)
        if (error != null) {
            controller.handleError(error)
        }
        return done
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // made.
                ResultChecks.throwOnFailure(result)
                try {
                    // A null api throws here, is caught, and goes down the same failure path as a
                    // failed request.
                    val api = controller.api!!
                    ControlPlaneClient.request(api, "POST", "/v1/devices/" + orderId + "/disconnect", null, 12)
                } catch (error: Throwable) {
                    return finish(FailureResult(error), Unit, controller, orderId)
                }
                return finish(Unit, Unit, controller, orderId)
            }

            1 -> {
                ResultChecks.throwOnFailure(result)
                // On the first run, retry is false, so polling starts only if a paywall is shown
                // and the current USDT payment is this order with status "pending".
                if (!retry) {
                    if (controller.state.value.paywall == null) {
                        return Unit
                    }
                    val pending = controller.state.value.payment.usdt
                    if (pending == null || pending.id != orderId || pending.status != "pending") {
                        return Unit
                    }
                    // Set before suspending, so the resumed invokeSuspend skips these checks and
                    // enters the loop directly.
                    this.retry = true
                    // Waits five seconds. When the delay suspends, the marker is returned and
                    // invokeSuspend is called again later.
                    if (CoroutineDelays.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Polls the order every five seconds while it stays pending.
                while (true) {
                    var fetched: Any?
                    try {
                        val api = controller.api!!
                        fetched = ControlPlaneClient.request(api, "GET", "/v1/usdt/orders/$orderId", null, 4)
                    } catch (error: Throwable) {
                        fetched = FailureResult(error)
                    }

                    // A failed fetch counts as no data: the order is not applied, but the state
                    // checks and the next wait still happen.
                    if (fetched is FailureResult) {
                        fetched = null
                    }
                    val order = fetched as JSONObject?
                    if (order != null) {
                        val current = controller.state.value.payment.usdt
                        // Stops without applying the fetched order if the stored USDT payment has
                        // since changed to another id.
                        if (current?.id != orderId) {
                            return Unit
                        }
                        controller.handlePurchaseResult(order)
                    }
                    // The checks run again after handlePurchaseResult, so a status that is no
                    // longer "pending" or a closed paywall ends the polling. For example, a status
                    // of "paid" returns Unit here.
                    if (controller.state.value.paywall == null) {
                        return Unit
                    }
                    val pending = controller.state.value.payment.usdt
                    if (pending == null || pending.id != orderId || pending.status != "pending") {
                        return Unit
                    }
                    this.retry = true
                    if (CoroutineDelays.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }

            else -> {
                ResultChecks.throwOnFailure(result)
                // Read before the request so that finish can compare orderId with the stored
                // device_id.
                val settings = controller.settings
                try {
                    val api = controller.api!!
                    ControlPlaneClient.request(api, "DELETE", "/v1/devices/$orderId", null, 12)
                } catch (error: Throwable) {
                    return finish(FailureResult(error), Unit, controller, orderId, settings)
                }
                return finish(Unit, Unit, controller, orderId, settings)
            }
        }
    }

}
