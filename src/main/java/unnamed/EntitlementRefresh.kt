/*
 * Drives three unrelated suspend tasks through one class selected by kind. Kind 0 waits and then
 * refreshes an entitlement for MainViewModel, kind 1 runs a text classification, and any other
 * kind animates a scroll. Each constructor fixes kind and the shapes of owner and argument. create
 * copies them into a fresh instance that carries the launch scope, and invokeSuspend casts them
 * back according to kind. Every branch has one suspension point guarded by resumed, so a second
 * invokeSuspend call only checks the result and finishes the remaining work.
 */
package unnamed

import android.content.SharedPreferences
import android.view.textclassifier.TextClassifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject

class EntitlementRefresh : SuspendBlock, Function2<Any?, Any?, Any?> {

    /**
     * Kind 0: argument is the value later written to lastRenewalAt and passed to scheduleRenewal.
     */
    constructor(timeoutMillis : Long, owner : MainViewModel, argument : Long?, continuation : Continuation<*>?) : super(2, continuation) {
        this.timeoutMillis = timeoutMillis;
        this.owner = owner;
        this.argument = argument;
        this.kind = 0;
    }

    /**
     * Kind 1: timeoutMillis is passed to classify, and argument is the text to classify.
     */
    constructor(timeoutMillis : Long, continuation : Continuation<*>?, runner : ClassificationRunner, sequence : CharSequence?) : super(2, continuation) {
        this.owner = runner;
        this.timeoutMillis = timeoutMillis;
        this.argument = sequence;
        this.kind = 1;
    }

    /**
     * Kind 2: timeoutMillis is converted to the scroll distance by distanceOf.
     */
    constructor(owner : ObjectUtilsOwner, timeoutMillis : Long, argument : AnimationTarget?, continuation : Continuation<*>?) : super(2, continuation) {
        this.kind = 2;
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
        this.argument = argument;
    }

    /**
     * The meaning depends on kind: a refresh delay, a classification timeout, or the input to
     * distanceOf.
     */
    val timeoutMillis : Long
    var scopeValue : Any? = null
    val owner : Any?
    val argument : Any?
    val kind : Byte

    /**
     * There is no constant for kind 2, which reaches the else branch.
     */
    companion object {
        private const val classViewModel : Byte = 0
        private const val classString : Byte = 1
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as EntitlementRefresh).invokeSuspend(Unit)
    }

    // true once the single suspension point has been passed
    var resumed = false

    /**
     * The copy keeps kind, so a kind-2 instance stays on the else branch. scope becomes scopeValue,
     * which is a scope, a classifier or a scrolling scope depending on kind.
     */
    override fun create(completion: Continuation<*>?, scope: Any?): Continuation<*> {
        val coroutine = when (kind) {
            classViewModel -> EntitlementRefresh(timeoutMillis, owner as MainViewModel, argument as Long?, completion)
            classString -> EntitlementRefresh(timeoutMillis, completion, owner as ClassificationRunner, argument as CharSequence?)
            else -> EntitlementRefresh(owner as ObjectUtilsOwner, timeoutMillis, argument as AnimationTarget?, completion)
        }
        coroutine.scopeValue = scope
        return coroutine
    }

    override fun invokeSuspend(temp: Any?): Any? {
        when (kind) {
            classViewModel -> {
                val scope = scopeValue as CoroutineScope
                if (resumed) {
                    ResultChecks.throwOnFailure(temp)
                } else {
                    ResultChecks.throwOnFailure(temp)
                    // Wait at least five seconds before refreshing
                    val value: Long = if (timeoutMillis < 5000L) 5000L else timeoutMillis
                    // Keeps the scope for the resumed call, which reads it again for the isActive
                    // check.
                    scopeValue = scope
                    resumed = true
                    val warmup: Any? = ImageResources.wait(value, this)
                    if (warmup == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val mainViewModelToken = owner as MainViewModel
                // This is recorded before the token check, so it is updated even when no refresh
                // happens.
                mainViewModelToken.lastRenewalAt = argument as Long?
                if ((mainViewModelToken.settings.prefs as SharedPreferences).getString("access_token", null) != null) {
                    val accessToken = owner as MainViewModel
                    // runCatching turns any failure of the request into a Result, so the code
                    // below can choose between saving and rescheduling.
                    val networkInfo: Result<Any?> = runCatching {
                        ControlPlaneClient.request(accessToken.api, "GET", "/v1/entitlement", null, 12)
                    }
                    if (networkInfo.isSuccess) {
                        val entitlement: MainViewModel = owner as MainViewModel
                        entitlement.saveEntitlement(networkInfo.getOrNull() as JSONObject?)
                    }
                    val vm: MainViewModel = owner as MainViewModel
                    val dur: Long? = argument as Long?
                    if (networkInfo.exceptionOrNull() != null && scope.isActive) {
                        vm.scheduleRenewal(dur)
                    }
                }
                return Unit
            }
            classString -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(temp)
                } else {
                    ResultChecks.throwOnFailure(temp)
                    val classifier = scopeValue as TextClassifier?
                    val runner = owner as ClassificationRunner
                    val text = argument as CharSequence?
                    resumed = true
                    // resumed is set before classify, so a resume from that suspension goes
                    // straight to completion.
                    if (runner.classify(text, timeoutMillis, classifier, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                val objectUtil = owner as ObjectUtilsOwner
                if (resumed) {
                    ResultChecks.throwOnFailure(temp)
                } else {
                    ResultChecks.throwOnFailure(temp)
                    val scrollScope = scopeValue as ScrollingScope?
                    val distance = objectUtil.distanceOf(timeoutMillis)
                    val target = argument as AnimationTarget?
                    val step = AnimationStepBlock(target, objectUtil, scrollScope, 4)
                    resumed = true
                    // Animates from 0 to distance with zero starting values, using the spec from
                    // Coroutines.spring. step receives the frames together with the target, owner
                    // and scroll scope.
                    if (Animations.animate(0.0f, distance, 0.0f, Coroutines.spring(0.0f, 0.0f, null, 7), step, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
