/*
 * Turns mouse-wheel pointer frames into scroll deltas queued on a channel and animates them as
 * flings along one axis. onPointerEvent filters frames and calls queueScroll, which scales the
 * summed deltas and enqueues them only when the axis state can scroll that way. startWheelLoop
 * launches one WheelEventLoop to read the channel. animateFling feeds each change, plus any
 * already queued, into per-axis velocity trackers, runs a FlingAnimation through runScroll, then
 * hands the resulting velocity to the pointer handler.
 */
package unnamed

import android.os.Build
import android.view.ViewConfiguration
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class FlingHandler : Swipe {

    /**
     * queueScroll produces into this channel; drain and ReceiveChange consume from it.
     */
    internal val channel: Channel<ScrollChange>
    private val viewConfig: Holder
    /**
     * Set on the first startWheelLoop call, so later calls do not launch a second loop.
     */
    private var job: Job? = null

    constructor(
        axis: ScrollAxis,
        configuration: Holder,
        pointerHandler: PointerHandler,
        scope: ViewScope,
    ) : super(axis, pointerHandler, scope) {
        this.viewConfig = configuration
        // Unlimited capacity means trySend in queueScroll fails only once the channel is
        // closed.
        this.channel = Channel(Channel.UNLIMITED)
    }

    /**
     * Reverses the delta into an offset, dispatches it to the target's scroll scope, then converts
     * the consumed offset back into a value along this axis.
     */
    fun consume(target: AxisScope, delta: Float): Float {
        val axis = this.axis
        val offset = axis.toOffset(axis.reverse(delta))
        val targetAxis = target.axis
        return axis.axisValue(axis.reverseOffset(targetAxis.dispatchScroll(targetAxis.scrollScope, offset, 1)))
    }

    suspend fun animateFling(axis: ScrollAxis, change: ScrollChange, stepSize: Float, maxSpeed: Float) {
        val tracker = this.tracker
        // These Refs are shared with FlingAnimation and awaitNextChange, so either can replace the
        // pending change, distance and animation state.
        val pending = Ref.ObjectRef<ScrollChange>()
        pending.element = change
        (tracker.horizontal as AxisVelocityTracker).track(change.delta.x, change.time)
        (tracker.vertical as AxisVelocityTracker).track(change.delta.y, change.time)
        // Fold in any changes that are already queued.
        val queued = drain(this.channel)
        if (queued != null) {
            (tracker.horizontal as AxisVelocityTracker).track(queued.delta.x, queued.time)
            (tracker.vertical as AxisVelocityTracker).track(queued.delta.y, queued.time)
            pending.element = pending.element.merge(queued)
        }
        val distance = Ref.FloatRef()
        distance.element = axis.axisValue(axis.reverseOffset(pending.element.delta))
        // A near-zero distance returns before any animation runs or velocity is dispatched.
        if (isNearZero(distance.element)) {
            return
        }
        val animationState = Ref.ObjectRef<Any?>()
        animationState.element = newAnimationState(0.0f)
        this.runScroll(FlingAnimation(distance, animationState, pending, stepSize, this, maxSpeed, axis, null))
        var velocity = flingVelocityOf(
            (tracker.horizontal as AxisVelocityTracker).velocity(Float.MAX_VALUE),
            (tracker.vertical as AxisVelocityTracker).velocity(Float.MAX_VALUE)
        )
        if (velocity.isZero()) {
            // No tracked velocity: derive one from the scrolled distance.
            val speed = min(abs(distance.element) / 100.0f, maxSpeed)
            val fallbackVelocity = axis.reverse(sign(distance.element)) * speed * 1000.0f
            // Only the axis being scrolled gets the fallback speed; the cross axis stays zero.
            velocity = if (fallbackVelocity == 0.0f) {
                FlingVelocity(0L)
            } else if (axis.orientation == Orientation.Horizontal) {
                flingVelocityOf(fallbackVelocity, 0.0f)
            } else {
                flingVelocityOf(0.0f, fallbackVelocity)
            }
        }
        this.pointerHandler.invoke(velocity)
    }

    internal fun queueScroll(
        event: PointerFrame,
    ): Boolean {
        val viewScope = this.scope
        val viewConfiguration = this.viewConfig.value as ViewConfiguration
        // Above API 26 the platform's scaled scroll factors are used; otherwise 64 is converted
        // through toPx.
        val verticalScrollFactor = if (Build.VERSION.SDK_INT > 26) {
            viewConfiguration.scaledVerticalScrollFactor
        } else {
            viewScope.toPx(64.0f)
        }
        val horizontalScrollFactor = if (Build.VERSION.SDK_INT > 26) {
            viewConfiguration.scaledHorizontalScrollFactor
        } else {
            viewScope.toPx(64.0f)
        }
        val changes = event.changes
        var totalDelta = PlaneOffset(0L)
        val changesIterator = changes.iterator()
        while (changesIterator.hasNext()) {
            totalDelta = totalDelta + changesIterator.next().delta
        }
        // The factor is negated, so a wheel delta of y = 1 with factor 64 becomes an offset of
        // -64.
        val x = (totalDelta.x * (-horizontalScrollFactor))
        val y = (totalDelta.y * (-verticalScrollFactor))
        val delta = PlaneOffset(x, y)
        val projection = this.axis.projection(this.axis.reverseOffset(delta))
        // A zero projection never enqueues anything, and the result falls through to the fallback
        // flag.
        val canScroll = if (projection != 0.0f) {
            if (projection > 0.0f)
                this.axis.state.canScrollForward()
            else
                this.axis.state.canScrollBackward()
        } else {
            false
        }
        if (canScroll) {
            // The event time is the uptime of the frame's last change.
            return this.channel.trySend(ScrollChange(delta, changes.last().uptime, false)).isSuccess
        }
        return this.fallback
    }

    fun onPointerEvent(
        pointerEvent: PointerFrame,
        pass: PointerPhase,
        bounds: Long,
    ) {
        // Only scroll events (type 6) are handled.
        if (pointerEvent.type != 6) {
            return
        }
        var anyConsumed = false
        // The whole frame is skipped if any of its changes is already consumed.
        for (it in pointerEvent.changes) {
            if (it.isConsumed) {
                anyConsumed = true
                break
            }
        }
        if (anyConsumed) {
            return
        }
        // In fallback mode the frame is queued on the Initial pass and consumed whatever the queue
        // result. Otherwise it is queued on the Main pass and consumed only when enqueuing
        // succeeded.
        if (pass == PointerPhase.Initial && this.fallback) {
            this.queueScroll(pointerEvent)
            Swipe.consume(pointerEvent)
        }
        if (pass == PointerPhase.Main && !this.fallback) {
            if (this.queueScroll(pointerEvent)) {
                Swipe.consume(pointerEvent)
            }
        }
    }

    internal fun startWheelLoop(
        coroutineScope: CoroutineScope
    ) {
        if (this.job == null) {
            this.job = coroutineScope.launch(block = WheelEventLoop(this, null))
        }
    }

    companion object {

        // Waits up to [timeoutMillis] for the next change and makes it the pending one.
        @JvmStatic
        suspend fun awaitNextChange(
            handler: FlingHandler,
            pending: Ref.ObjectRef<ScrollChange>,
            distance: Ref.FloatRef,
            axis: ScrollAxis,
            animationState: Ref.ObjectRef<Any?>,
            timeoutMillis: Long,
        ): Boolean {
            // A negative timeout returns false at once without waiting.
            if (timeoutMillis < 0L) {
                return false
            }
            val next = withTimeoutOrNull(timeoutMillis, ReceiveChange(handler, null, 6))
            if (next == null) {
                return false
            }
            // The previous immediate flag is kept, while the delta and time come from the new
            // change.
            val immediate = pending.element.immediate
            pending.element = ScrollChange(next.delta, next.time, immediate)
            distance.element = axis.projection(axis.reverseOffset(next.delta))
            animationState.element = newAnimationState(0.0f)
            val tracker = handler.tracker
            (tracker.horizontal as AxisVelocityTracker).track(next.delta.x, next.time)
            (tracker.vertical as AxisVelocityTracker).track(next.delta.y, next.time)
            // True means the animation should continue with the new distance.
            return !isNearZero(distance.element)
        }

        // Merges all changes currently queued in [channel], or returns null if none.
        @JvmStatic
        fun drain(channel: Channel<ScrollChange>): ScrollChange? {
            val poll = PollChannel(channel, 0)
            var merged: ScrollChange? = null
            // Each later change is merged into the running result, so queued changes a, b and c
            // give a.merge(b).merge(c).
            val events = iterator(DrainSequence(poll, null))
            while (events.hasNext()) {
                var next = events.next()
                if (merged != null) {
                    next = merged.merge(next)
                }
                merged = next
            }
            return merged
        }
    }
}
