/*
 * Keeps one value field whose type and meaning depend on the constructor used and on the kind byte
 * it sets. Most methods cast value to the type they need, so a method called on a holder built for
 * a different kind fails at the cast. The constructors build payloads such as spring animations
 * wrapped in MultiObject, arc segment tables, growable long lists, depth-sorted node sets, regions
 * and observation managers. The methods serve several unrelated roles: collecting a flow, logging
 * profile install results, moving keyboard focus, transforming render objects, turning pointer
 * events into changes, watching snapshot reads, tracking font loading and reading or writing
 * preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Region
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import com.quarovo.core.mobile.Store
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReadWriteLock
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

open class ValueHolder : ProfileResultCallback, InstanceProvider, FiniteVectorAnimation, ValueFlow, Store,
    IndexedAnimations, VectorAnimation {
    /**
     * Fixed at construction. Only toString and get(index) branch on it after that.
     */
    @JvmField
    val kind: Byte
    /**
     * The payload. Its runtime type follows from the constructor and kind, and every accessor
     * below casts it.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores any object under a caller-chosen kind, with no check that the two fit together.
     */
    constructor(other: Any?, kind: Byte) {
        this.kind = kind
        value = other
    }

    /**
     * Wraps the collector in a SafeValueCollector bound to the caller's coroutine context, then
     * invokes the stored two-argument function with that collector and the current continuation.
     * The finally block releases the intercepted continuation even when collection throws or is
     * cancelled.
     */
    override suspend fun collect(collector: ValueCollector) {
        val safeCollector = SafeValueCollector(collector, coroutineContext)
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                (value as Function2<Any?, Any?, Any?>).invoke(safeCollector, continuation)
            }
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    /**
     * Maps the installer code to its name, and any code not listed gives an empty name. Codes 6, 7
     * and 8 are logged as errors together with the throwable, and all others at debug level. The
     * code is then forwarded to the ProfileInstallReceiver held in value.
     */
    override fun onResultCode(resultCode: Int, throwable: Any?) {
        val name: String = when (resultCode) {
            2 -> "RESULT_ALREADY_INSTALLED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            1 -> "RESULT_INSTALL_SUCCESS"
            7 -> "RESULT_IO_EXCEPTION"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            8 -> "RESULT_PARSE_EXCEPTION"
            else -> ""
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", name, throwable as Throwable?)
        } else {
            Log.d("ProfileInstaller", name)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Does nothing when no view is held. Otherwise it hides the soft keyboard for the view's
     * window token.
     */
    fun hideKeyboard() {
        val view = value as View?
        if (view != null) {
            val manager = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
            (manager as InputMethodManager).hideSoftInputFromWindow(view.getWindowToken(), 0)
        }
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Chooses the payload by kind. Any kind not listed, such as 5, gets a SortedNodeSet ordered by
     * ComposeHelpers.DEPTH_ORDER.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            9 -> {
                val store = ManagedValuesStore()
                value = store
                // A store may enter only once: if entered is already set, CompositionErrors.fail
                // is called. A disposed store is kept without entering.
                if (!store.disposed) {
                    if (store.entered) {
                        CompositionErrors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.onEnter()
                    store.entered = true
                }
            }
            // The API 28 check decides which wrapper is built. Both get kind 18.
            11 -> value = if (Build.VERSION.SDK_INT >= 28) PlatformObject(18.toByte()) else CompatObject(18.toByte())
            12 -> value = LongSparseMap()
            16 -> value = Invalidator.stateOf(false)
            17 -> value = Region()
            else -> value = SortedNodeSet(ComposeHelpers.DEPTH_ORDER)
        }
    }

    /**
     * Writes through SharedPreferences.apply, so the value can be read back at once while the disk
     * write completes asynchronously.
     */
    override fun set(key: String, data: String) {
        val prefs = (value as MultiObject).storage as SharedPreferences
        val editor = prefs.edit()
        editor.putString(key, data)
        editor.apply()
    }

    /**
     * The index is ignored, so the same animation is returned for every index. Only kind 26 casts
     * to the spring type.
     */
    override fun get(index: Int): FloatAnimation {
        return when (kind.toInt()) {
            26 -> value as FloatSpringAnimation
            else -> value as FloatAnimation
        }
    }

    /**
     * A spring with no threshold, damping 1.0 and stiffness 1500 reuses SpringDefaults.DEFAULT.
     * Any threshold gives a ThresholdSpring. Every other case, for example damping 0.5 with no
     * threshold, gives a kind 26 holder around a FloatSpringAnimation.
     */
    constructor(dampingRatio: Float, stiffness: Float, threshold: MotionVector?) {
        kind = 28
        val animations: IndexedAnimations = if (threshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
            SpringDefaults.DEFAULT
        } else if (threshold != null) {
            ThresholdSpring(dampingRatio, stiffness, threshold)
        } else {
            ValueHolder(dampingRatio, stiffness)
        }
        value = MultiObject(animations)
    }

    /**
     * This method and the next three forward to the MultiObject built by the spring constructor,
     * so they are only valid on kind 28 holders.
     */
    override fun endVelocity(initial: MotionVector, target: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (value as MultiObject).endVelocity(initial, target, initialVelocity)
    }

    override fun durationNanos(initial: MotionVector, target: MotionVector, initialVelocity: MotionVector): Long {
        return (value as MultiObject).durationNanos(initial, target, initialVelocity)
    }

    override fun valueAt(playTime: Long, initial: MotionVector, target: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (value as MultiObject).valueAt(playTime, initial, target, initialVelocity)
    }

    override fun velocityAt(playTime: Long, initial: MotionVector, target: MotionVector, initialVelocity: MotionVector): MotionVector {
        return (value as MultiObject).velocityAt(playTime, initial, target, initialVelocity)
    }

    constructor(source: SourceConfig) {
        kind = 22
        value = SourceAdapter(SourceDefaults.INSTANCE, source)
    }

    /**
     * Builds one row per interval between consecutive times, so times.size - 1 rows, and points
     * and modes must cover at least that many entries. Mode 0 gives 3, and 1, 2, 4 and 5 map to
     * themselves. Mode 3 alternates between 2 and 1 starting from 2, so modes [3, 3, 3] give 2, 1,
     * 2. Mode 0 leaves the alternation state as it was.
     */
    constructor(modes: IntArray, times: FloatArray, points: Array<FloatArray>) {
        kind = 0
        val segmentCount = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(segmentCount)
        var lastMode = 1
        var mode = 1
        for (index in 0 until segmentCount) {
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    // Alternates the arc direction on every consecutive flip segment.
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = points[index]
            val next = index + 1
            val end = points[next]
            val startTime = times[index]
            val endTime = times[next]
            // Each row holds one ArcSegment per coordinate pair of the start point. A point with 4
            // values gives 2 segments, one reading indices 0 and 1 and one reading indices 2 and
            // 3.
            val count = start.size / 2 + start.size % 2
            val segments = arrayOfNulls<ArcSegment>(count)
            for (segment in 0 until count) {
                val offset = segment * 2
                segments[segment] = ArcSegment(
                    mode, startTime, endTime,
                    start[offset], start[offset + 1], end[offset], end[offset + 1]
                )
            }
            arcs[index] = segments
        }
        value = arcs
    }

    /**
     * Sets only kind and leaves value null, so any cast accessor that needs a non-null value fails
     * until value is assigned.
     */
    constructor(kind: Byte, marker: Boolean) {
        this.kind = kind
    }

    /**
     * On API 30 and above, holds a ControllerObject whose view is set. On older versions, holds a
     * nested kind 20 holder that wraps the view.
     */
    constructor(view: View) {
        kind = 21
        if (Build.VERSION.SDK_INT >= 30) {
            val controller = ControllerObject(view, 20.toByte())
            controller.view = view
            value = controller
        } else {
            value = ValueHolder(view, 20.toByte())
        }
    }

    /**
     * Starts with an empty CopyOnWriteArrayList.
     */
    constructor(owner: ListenerOwner) {
        kind = 10
        value = CopyOnWriteArrayList<Any?>()
    }

    /**
     * Copies the input array first, so later changes to the caller's array do not reach the list,
     * and null gives an empty list. The copy is appended at the current length. When capacity
     * falls short, content grows to the larger of the required size and 1.5 times its current
     * size: 4 slots needing 10 grow to 10.
     */
    constructor(values: LongArray?) {
        kind = 19
        val list: GrowableLongArray
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = GrowableLongArray(copy.size)
            val index = list.length
            if (index < 0) {
                IndexErrors.fail("")
            }
            if (copy.size != 0) {
                val required = copy.size + index
                var content = list.content
                if (content.size < required) {
                    content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                    list.content = content
                }
                val end = list.length
                if (index != end) {
                    // Here index and end are read from the same length, so the tail shift only
                    // runs if they differ.
                    content.copyInto(content, copy.size + index, index, end)
                }
                copy.copyInto(content, index, 0, copy.size)
                list.length += copy.size
            }
        } else {
            list = GrowableLongArray()
        }
        value = list
    }

    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 26
        value = FloatSpringAnimation(dampingRatio, stiffness)
    }

    /**
     * The node must be attached. Otherwise LayoutErrors.fail is called before the set is touched,
     * and the same rule holds for removeNode.
     */
    fun addNode(node: TreeNode) {
        if (!node.isAttached()) {
            LayoutErrors.fail("DepthSortedSet.add called on an unattached node")
        }
        (value as SortedNodeSet).add(node)
    }

    fun removeNode(node: TreeNode): Boolean {
        if (!node.isAttached()) {
            LayoutErrors.fail("DepthSortedSet.remove called on an unattached node")
        }
        return (value as SortedNodeSet).remove(node)
    }

    /**
     * Kind 5 prints the node set, and kind 24 wraps the string in angle brackets, so "a" prints as
     * "<a>". Other kinds use the default text.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            5 -> return (value as SortedNodeSet).toString()
            24 -> return "<" + (value as String) + ">"
        }
        return super.toString()
    }

    override fun isInfinite(): Boolean = false

    companion object {
        /**
         * Reads the layout info with the current snapshot made non-observable, so the read is not
         * recorded, and the finally block restores it. Without a planner it returns the shared
         * no-op ticket. A frame runner queues the request with tag 1 when premeasure is set and 0
         * otherwise. It posts itself to its handler only when not already scheduled, so several
         * prefetches in a row share one post. Other runners schedule the handle directly.
         */
        @JvmStatic
        fun prefetchLazyItem(holder: ValueHolder, index: Int): PrefetchTicket {
            val state = holder.value as LazyListStateHolder
            val snapshot = SnapshotOps.currentSnapshot()
            val observer = if (snapshot != null) snapshot.readObserver() else null
            val previous = SnapshotOps.makeCurrentNonObservable(snapshot)
            val layoutInfo: ListLayoutSnapshot
            try {
                layoutInfo = state.layoutInfoState.getValue() as ListLayoutSnapshot
            } finally {
                SnapshotOps.restoreNonObservable(snapshot, previous, observer)
            }
            val prefetchState = state.prefetchState
            val constraints = layoutInfo.constraints
            val premeasure = state.premeasure
            val callback = PrefetchMeasureCallback(index, layoutInfo)
            val planner = prefetchState.planner
            return if (planner != null) {
                val owner = prefetchState.owner
                val runner = planner.runner as PrefetchRunner
                val isFrameRunner = runner is FramePrefetchRunner
                val handle = ScheduledPrefetch(planner, index, constraints, owner, callback)
                if (isFrameRunner) {
                    val frameRunner = runner as FramePrefetchRunner
                    if (premeasure) {
                        frameRunner.requests.add(QueuedPrefetch(1, handle))
                    } else {
                        frameRunner.requests.add(QueuedPrefetch(0, handle))
                    }
                    if (!frameRunner.scheduled) {
                        frameRunner.scheduled = true
                        frameRunner.handler.post(frameRunner)
                    }
                } else {
                    runner.schedule(handle)
                }
                ComposeHelpers.traceValue(index, "compose:lazy:schedule_prefetch:index")
                handle
            } else CompatObject.noOpTicket
        }
    }

    fun set(bounds: PixelBounds) {
        (value as Region).set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    }

    /**
     * The size packs width in the high 32 bits and height in the low 32 bits as float bit
     * patterns. It is shrunk by the insets, then the origin moves by left and top. A 100 by 50
     * size with left 10, right 5, top 2 and bottom 3 becomes 85 by 45. A negative or NaN result
     * fails both comparisons and calls GeometryErrors.fail.
     */
    fun setRectBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val target = value as RenderObject
        val ops = target.transform()
        val width = Float.fromBits((target.size() shr 32).toInt()) - (right + left)
        val height = Float.fromBits((target.size() and 0xffffffffL).toInt()) - (bottom + top)
        val packed = (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        if (!(Float.fromBits((packed shr 32).toInt()) >= 0.0f)
            || !(Float.fromBits((packed and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            GeometryErrors.fail("Width and height must be greater than or equal to zero")
        }
        target.setSize(packed)
        ops.translate(left, top)
    }

    /**
     * Only checks the payload type, and throws if value is not a ScopeObject.
     */
    fun verifyState() {
        (value as ScopeObject).javaClass
    }

    /**
     * Moves to the pivot, rotates, then moves back, so the rotation turns around the pivot, not
     * the origin. The pivot packs x in the high 32 bits and y in the low 32 bits.
     */
    fun rotateAroundPivot(degrees: Float, pivot: Long) {
        val ops = (value as RenderObject).transform()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        ops.translate(x, Float.fromBits(yBits))
        ops.rotate(degrees)
        ops.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    /**
     * Scales around the pivot in the same translate, apply, translate back order as
     * rotateAroundPivot.
     */
    fun translateAroundPivot(scaleX: Float, scaleY: Float, pivot: Long) {
        val ops = (value as RenderObject).transform()
        val xBits = (pivot shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (pivot and 0xffffffffL).toInt()
        ops.translate(x, Float.fromBits(yBits))
        ops.scale(scaleX, scaleY)
        ops.translate(-Float.fromBits(xBits), -Float.fromBits(yBits))
    }

    fun moveBy(dx: Float, dy: Float) {
        (value as RenderObject).transform().translate(dx, dy)
    }

    /**
     * A view in edit mode or one that edits text takes focus itself. Otherwise the focused view of
     * the root is used, and failing that, the root's content view. The ViewTask is posted only
     * when that target has window focus.
     */
    fun requestInputFocus() {
        val view = value as View?
        if (view != null) {
            val findFocus: View? = if (view.isInEditMode || view.onCheckIsTextEditor()) {
                view.requestFocus()
                view
            } else {
                view.getRootView().findFocus()
            }

            val target = findFocus ?: view.getRootView().findViewById<View?>(android.R.id.content)
            if (target != null && target.hasWindowFocus()) {
                target.post(ViewTask(target, 4.toByte()))
            }
        }
    }

    /**
     * Value keeps the last state of each pointer that is down, keyed by pointer id. A pointer with
     * no stored state, or only a DELETED marker, uses its own uptime and position as the previous
     * values, with previousDown false. A stored position is kept in screen coordinates and mapped
     * back through mapper, so it matches the current local frame. After each change is built, a
     * down pointer's state is saved and a released one is removed. For example, pressing id 3,
     * moving it and then releasing it gives previousDown true on the release change, and the next
     * event sees no stored state for id 3.
     */
    fun produceChanges(event: EventObject, mapper: PositionMapper): EventObject {
        val previous = value as LongSparseMap
        val pointers = event.pointers as ArrayList<*>
        val changes = LongSparseMap(pointers.size)
        val size = pointers.size
        for (index in 0 until size) {
            val data = pointers[index] as PointerData
            val id = data.id
            val slot = SparseSearch.binarySearch(previous.keys, previous.count, id)
            var stored: Any? = null
            if (slot >= 0) {
                stored = previous.values[slot]
                if (stored === SparseMarkers.DELETED) {
                    stored = null
                }
            }
            val last = stored as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (last == null) {
                previousUptime = data.uptime
                previousPosition = data.position
                previousDown = false
            } else {
                previousUptime = last.uptime
                previousDown = last.down
                previousPosition = mapper.screenToLocal(last.positionOnScreen)
            }
            changes.put(
                id,
                PointerChange(
                    id, data.uptime, data.position, data.down, data.pressure,
                    previousUptime, previousPosition, previousDown, data.type, data.hoverActive,
                    data.history, data.scrollDelta, data.originalPosition, data.flags
                )
            )
            val down = data.down
            if (down) {
                previous.put(id, PointerState(data.uptime, data.positionOnScreen, down))
            } else {
                previous.remove(id)
            }
        }
        return EventObject(changes, event, 6.toByte())
    }

    /**
     * A disposed manager, held as null, fails at once. A single-channel manager asked to watch a
     * second channel is first promoted to a MultiChannelManager: its subscriptions are copied
     * under the first channel, the old manager is disposed, and value is replaced. The block then
     * runs inside a nested snapshot that reports reads to the channel's observer. If the block
     * throws, the snapshot is still restored and disposed, but commit is skipped and the exception
     * propagates.
     */
    fun runAndWatch(channel: ObservedChannel, block: () -> Any?): Any? {
        if (value as ObservationManager? == null) {
            SubscriptionErrors.fail("Called runAndWatch on a manager that has been disposed of")
        }
        val managerState = value as ObservationManager?
        if (managerState is SingleChannelManager) {
            val existing = managerState.channel
            if (existing != null && existing != channel) {
                val promoted = MultiChannelManager()
                val first = managerState.channel
                if (first == null) {
                    SubscriptionErrors.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
                }
                val set = managerState.subscriptions
                if (set == null) {
                    val single = managerState.single!!
                    promoted.add(first, single)
                } else {
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        // Walks the occupied slots of the set's metadata table.
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // Each metadata word holds eight one-byte slots. Groups before
                                // lastIndex scan all 8 slots, while the group at lastIndex scans 7
                                // and then ends the walk.
                                val slots = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slots) {
                                    // A slot byte below 128 is taken as an occupied entry, and its
                                    // element is added under the first channel.
                                    if ((word and 0xffL) < 128L) {
                                        promoted.add(first, elements[(group shl 3) + slot])
                                    }
                                    word = word shr 8
                                }
                                if (slots != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                }
                promoted.commit()
                managerState.dispose()
                value = promoted
            }
        }
        val manager = value as ObservationManager
        val observer = manager.observerFor(channel)
        val snapshot = SnapshotRoots.current().takeNested(observer)
        manager.begin(channel)
        val result: Any?
        try {
            val previous = snapshot.enter()
            try {
                result = block.invoke()
            } finally {
                StateSnapshot.restoreCurrent(previous)
            }
        } finally {
            snapshot.dispose()
        }
        manager.commit()
        return result
    }

    /**
     * A loader already in state 1 returns a fixed true state. Otherwise the state is re-read under
     * the write lock, so a load that has reached 1 or 2 since the first check gets its callback
     * posted to the main handler at once, not queued. In every other case the callback waits in
     * pendingCallbacks. The returned state starts as false and is the one handed to LoadCallback.
     */
    fun fetchAsync(): StateValue<Boolean> {
        val loader = FontLoader.getInstance()
        val state: Int = loader.getLoadState()
        return if (state == 1) {
            FixedState(true)
        } else {
            val loaded = Invalidator.stateOf(false)
            val loadToken = LoadCallback(loaded, this)
            (loader.lock as ReadWriteLock).writeLock().lock()
            try {
                val current = loader.loadState
                if (current == 1.toByte() || current == 2.toByte()) {
                    val handler: Handler = loader.mainHandler
                    handler.post(
                        CallbackDispatcher(
                            Arrays.asList(
                                loadToken
                            ), current, null
                        )
                    )
                } else {
                    loader.pendingCallbacks.add(loadToken)
                }
            } finally {
                (loader.lock as ReadWriteLock).writeLock().unlock()
            }

            loaded
        }
    }

    /**
     * A missing key, or a stored null, reads as the empty string.
     */
    override fun get(key: String): String {
        val prefs = (value as MultiObject).storage as SharedPreferences
        val stored: String? = prefs.getString(key, "")
        return stored ?: ""
    }

    /**
     * Builds a new RenderObject from the held context on each call.
     */
    override fun get(): Any {
        val context = (value as ContextHolder).context
        return RenderObject(context as Context?, OptionObject(7.toByte()), OptionObject(2.toByte()), 5.toByte())
    }
}
