/*
 * Serves several unrelated roles through four untyped fields whose meaning is fixed by the
 * constructor used: an app settings store, a component-wise animation, a nested-scroll fling
 * relay, a navigation input and handler registry, a ViewModel lookup and an emoji metadata loader.
 * Each method casts the fields to the types its role needs, so only the methods matching the
 * constructor can run. The animation methods combine one spec per vector index from
 * ComponentAnimations and cache their result vectors in state, controlPreferences and pending.
 * get() resolves four providers and builds a new instance through the four-argument constructor.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface

import java.util.LinkedHashSet
import kotlin.jvm.javaObjectType
import java.util.concurrent.Executor

class PrefsStore : VectorAnimation, ResultProvider {
    /**
     * Depending on the constructor this is a SharedPreferences, a FlatBufferTable, a
     * ViewModelStore, a ComponentAnimations or a provider; a method cast to the wrong type throws
     * ClassCastException.
     */
    @JvmField var preferences: Any? = null
    @JvmField var controlPreferences: Any? = null
    @JvmField var state: Any? = null
    @JvmField var pending: Any? = null

    // Set by PrefsStore(context): the app settings ("quarovo", the same as preferences) and the core's
    // stores over the control settings ("quarovo_ctl").
    lateinit var prefs: SharedPreferences
    /**
     * controlListener and transportStorage are set only by the Context constructor, both over the
     * control store.
     */
    @JvmField var controlListener: Any? = null
    @JvmField var transportStorage: Any? = null

    /**
     * An offset of 0 from table.fieldOffset means the field is absent, and the code reads that as a count of
     * 0.
     */
    constructor(typeface: Typeface, table: FlatBufferTable) {
        // Emoji role: pending keeps the typeface, preferences the table and state the trie root
        // that each entry is put into.
        this.pending = typeface
        this.preferences = table
        this.state = EmojiTrieNode(1024)
        // Length of the vector stored at field 6 of the table.
        val countOffset = table.fieldOffset(6)
        val count: Int
        // The field offset is relative to table.position, and the int stored there is a relative
        // jump to the vector, whose first int is its length. Example: offset 8 at position 100
        // gives 108; an int of 20 there gives a vector start of 128, and the int at 128 is the
        // count.
        if (countOffset != 0) {
            val vectorField = countOffset + table.position
            val vectorStart = table.buffer.getInt(vectorField) + vectorField
            count = table.buffer.getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry: Character.toChars writes one or two chars at index * 2, so a
        // supplementary codepoint fills both slots, and entry 3 starts at slot 6.
        controlPreferences = CharArray(count * 2)
        val lengthOffset = table.fieldOffset(6)
        val length: Int
        if (lengthOffset != 0) {
            val vectorField = lengthOffset + table.position
            val vectorStart = table.buffer.getInt(vectorField) + vectorField
            length = table.buffer.getInt(vectorStart)
        } else {
            length = 0
        }
        for (index in 0 until length) {
            val entry = EmojiMetadata(this, index)
            val item = entry.metadataItem()
            // Field 4 holds the entry's codepoint; when absent, codepoint 0 is written.
            val codepointOffset = item.fieldOffset(4)
            Character.toChars(
                if (codepointOffset != 0) item.buffer.getInt(codepointOffset + item.position) else 0,
                controlPreferences as CharArray,
                index * 2
            )
            val sizeItem = entry.metadataItem()
            val sizeOffset = sizeItem.fieldOffset(16)
            val codepointsLength: Int
            if (sizeOffset != 0) {
                val vectorField = sizeOffset + sizeItem.position
                val vectorStart = sizeItem.buffer.getInt(vectorField) + vectorField
                codepointsLength = sizeItem.buffer.getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry with an absent or empty codepoint vector is rejected: ComposeErrors.throwIllegalArgument is called and
            // construction aborts with NullPointerException.
            if (codepointsLength <= 0) {
                ComposeErrors.throwIllegalArgument("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val tree = state as EmojiTrieNode
            val endItem = entry.metadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endLength: Int
            if (endOffset != 0) {
                val vectorField = endOffset + endItem.position
                val vectorStart = endItem.buffer.getInt(vectorField) + vectorField
                endLength = endItem.buffer.getInt(vectorStart)
            } else {
                endLength = 0
            }
            // The range ends at the last index of the entry's codepoint vector, so an entry with 3
            // codepoints is put with 0 to 2.
            tree.put(entry, 0, endLength - 1)
        }
    }

    constructor(context: Context) {
        preferences = context.getSharedPreferences("quarovo", Context.MODE_PRIVATE)
        controlPreferences = context.getSharedPreferences("quarovo_ctl", Context.MODE_PRIVATE)
        prefs = preferences as SharedPreferences
        // state and pending then get helpers bound to this instance.
        controlListener = ValueHolder(MultiObject(controlPreferences), 0.toByte())
        transportStorage = TransportStorage(controlPreferences as SharedPreferences)
        state = OwnerBoundHelper(this)
        pending = OwnerHolder(this, 23.toByte())
    }

    /**
     * ViewModel role: pending becomes the lock that obtain synchronizes on, so all lookups through
     * one instance are serialized.
     */
    constructor(store: ViewModelStore, factory: ViewModelFactory, defaultExtras: CreationExtras) {
        this.preferences = store
        this.controlPreferences = factory
        this.state = defaultExtras
        pending = ViewModelProviderLock(29.toByte())
    }

    /**
     * Used by get() to hold the four resolved values.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        preferences = first
        controlPreferences = second
        state = third
        pending = fourth
    }

    constructor() {
        state = NestedScrollScopeLambda(this, 9.toByte())
    }

    /**
     * Animation role: state, controlPreferences and pending start null and are filled on first use
     * by valueAt, velocityAt and endVelocity.
     */
    constructor(specs: ComponentAnimations) {
        this.preferences = specs
    }

    constructor(b: FloatDecaySpec) : this(SingleSpecAnimations(b, 27.toByte()))

    /**
     * Leaves all four fields null.
     */
    constructor(ignored: Int)

    override fun isInfinite(): Boolean = false

    /**
     * The result is the longest component duration: components of 200 ms and 350 ms give 350 ms,
     * and a vector of size 0 gives 0.
     */
    override fun durationNanos(initial: MotionVector, target: MotionVector, velocity: MotionVector): Long {
        val size = initial.size()
        var duration = 0L
        for (index in 0 until size) {
            duration = Math.max(duration, (preferences as ComponentAnimations).get(index).durationNanos(initial.get(index), target.get(index), velocity.get(index)))
        }
        return duration
    }

    /**
     * pending is a LinkedHashSet here, so an input already added is not passed on again; new
     * inputs are passed with priority -1.
     */
    fun addInput(input: NavigationEventInput) {
        if ((pending as LinkedHashSet<Any?>).add(input)) {
            (controlPreferences as NavigationEventProcessor).addInput(this, input, -1)
        }
    }

    /**
     * Priorities other than 0 and 1 are reported and the input is not added.
     */
    fun addInputWithPriority(input: PriorityNavigationInput, priority: Int) {
        if (priority != 1 && priority != 0) {
            ComposeErrors.throwIllegalArgument("Unsupported priority value: " + priority)
            return
        }
        if ((pending as LinkedHashSet<Any?>).add(input)) {
            (controlPreferences as NavigationEventProcessor).addInput(this, input, priority)
        }
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background.
     */
    fun clearDeviceId() {
        val editor = (preferences as SharedPreferences).edit()
        editor.remove("device_id")
        editor.apply()
    }

    fun clearVpnResumeAfterUpdateAt() {
        val editor = (preferences as SharedPreferences).edit()
        editor.remove("vpn_resume_after_update_at")
        editor.apply()
    }

    /**
     * The providers are resolved in field order; state yields another NestedProvider, which is
     * passed on without calling its get().
     */
    override fun get(): Any {
        val executor = (preferences as ResultProvider).get() as Executor
        val firstSource = (controlPreferences as ResultProvider).get() as TransportClock
        val innerProvider = (state as NestedProvider).get() as NestedProvider
        val secondSource = (pending as ResultProvider).get() as TransportClock
        return PrefsStore(executor, firstSource, innerProvider, secondSource)
    }

    /**
     * The handler is taken from handlerFor(-1) even when it is null. With a null event the gesture
     * is still claimed, but no callback runs and the state is not updated.
     */
    fun start(source: NavigationEventInput, event: NavigationEvent?) {
        val dispatcher = controlPreferences as NavigationEventProcessor
        // Acts only while dispatcher.gestureState is 0. Setting gestureState to -1 makes later calls do
        // nothing until gestureState is reset.
        if (dispatcher.gestureState == 0) {
            val handler: NavigationEventHandler? = dispatcher.handlerFor(-1)
            dispatcher.gestureHandler = handler
            dispatcher.gestureState = -1
            dispatcher.gestureSource = source
            if (event != null) {
                handler?.onStarted(event)
                dispatcher.state.value = NavigationInProgress(event)
            }
        }
    }

    /**
     * Uses controlPreferences only when preferences has no parentNode(). Returns 0 when neither is
     * available.
     */
    suspend fun dispatchAfter(first: Long, second: Long): FlingVelocity {
        val current = preferences as NestedScrollConnectionNode?
        val parent = current?.parentNode()
        var result = 0L
        if (parent == null) {
            val fallback = controlPreferences as NestedScrollConnectionNode?
            if (fallback != null) {
                result = fallback.onPostFling(first, second).packed
            }
        } else {
            val again = (preferences as NestedScrollConnectionNode?)?.parentNode()
            if (again != null) {
                result = again.onPostFling(first, second).packed
            }
        }
        return FlingVelocity(result)
    }

    /**
     * Unlike dispatchAfter, there is no fallback to controlPreferences; without a parent the
     * result is FlingVelocity(0).
     */
    suspend fun dispatchBefore(value: Long): FlingVelocity {
        val parent = (preferences as NestedScrollConnectionNode?)?.parentNode()
        val result: Long
        if (parent == null) {
            result = 0L
        } else {
            result = parent.onPreFling(value).packed
        }
        return FlingVelocity(result)
    }

    override fun valueAt(playTime: Long, initial: MotionVector, target: MotionVector, velocity: MotionVector): MotionVector {
        // The vector is made once from velocity and then reused, so every call returns the same
        // object and overwrites the values a caller got from the previous call. Its size sets how
        // many components are computed.
        var vector = state as MotionVector?
        if (vector == null) {
            vector = velocity.newInstance()
            state = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (state as MotionVector).set((preferences as ComponentAnimations).get(index).valueAt(playTime, initial.get(index), target.get(index), velocity.get(index)), index)
        }
        return state as MotionVector
    }

    fun getAccessTokenPrefix(): String? {
        val token = (preferences as SharedPreferences).getString("access_token", null)
        if (token != null) {
            // The prefix is everything before the last '.': "a.b.c" gives "a.b". A token with no
            // dot, one starting with its only dot, or an empty one gives "", which is returned as
            // null.
            val lastDot = token.lastIndexOf('.', token.length - 1)
            val prefix: String
            if (lastDot == -1) {
                prefix = ""
            } else {
                prefix = token.substring(0, lastDot)
            }
            if (prefix.length != 0) {
                return prefix
            }
        }
        return null
    }

    fun getAppOps(): String {
        // An absent key yields "[]", and the null check also turns a null result into "[]", so
        // callers always get a non-null string.
        val ops = (preferences as SharedPreferences).getString("app_ops", "[]")
        if (ops == null) {
            return "[]"
        }
        return ops
    }

    /**
     * Same reuse rule as valueAt, but the vector is cached in controlPreferences and shaped from
     * initial.
     */
    override fun velocityAt(playTime: Long, initial: MotionVector, target: MotionVector, velocity: MotionVector): MotionVector {
        var vector = controlPreferences as MotionVector?
        if (vector == null) {
            vector = initial.newInstance()
            controlPreferences = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (controlPreferences as MotionVector).set((preferences as ComponentAnimations).get(index).velocityAt(playTime, initial.get(index), target.get(index), velocity.get(index)), index)
        }
        return controlPreferences as MotionVector
    }

    override fun endVelocity(initial: MotionVector, target: MotionVector, velocity: MotionVector): MotionVector {
        // Same reuse rule as valueAt, with the vector cached in pending and shaped from velocity.
        var vector = pending as MotionVector?
        if (vector == null) {
            vector = velocity.newInstance()
            pending = vector
        }
        val size = vector.size()
        for (index in 0 until size) {
            (pending as MotionVector).set((preferences as ComponentAnimations).get(index).endVelocity(initial.get(index), target.get(index), velocity.get(index)), index)
        }
        return pending as MotionVector
    }

    /**
     * Reports through ComposeErrors.fail and returns null when no scope is attached yet.
     */
    fun requireScope(): kotlinx.coroutines.CoroutineScope? {
        // state must hold a () -> Any? function here; it is invoked on every call, so the scope is
        // read fresh each time.
        val scope = (state as () -> Any?).invoke() as kotlinx.coroutines.CoroutineScope?
        if (scope != null) {
            return scope
        }
        ComposeErrors.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    fun getRenewalNotified(): Set<String> {
        // A copy is returned, so callers never modify the set held by the preferences; an absent
        // key gives an empty set.
        val stringSet = (preferences as SharedPreferences).getStringSet("renewal_notified", null)
        if (stringSet != null) {
            return stringSet.toSet()
        }
        return emptySet()
    }

    fun getMyRouteOps(): String {
        val ops = (preferences as SharedPreferences).getString("my_route_ops", "[]")
        if (ops == null) {
            return "[]"
        }
        return ops
    }

    /**
     * The whole lookup and any creation run under the lock in pending, so two calls with the same
     * key cannot both create a model.
     */
    fun obtain(modelClass: ClassReference, key: String): ViewModel {
        return synchronized(pending as ViewModelProviderLock) {
            var viewModel = (preferences as ViewModelStore).models.get(key) as ViewModel?
            val jClass = modelClass.jClass
            val arities = ClassReference.FUNCTION_ARITIES
            // For a function type the stored model is checked by arity; a primitive class is
            // checked through its boxed type. A missing model never matches, so it is created.
            val arity = arities.get(jClass) as Int?
            val matches = if (arity != null) {
                kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(viewModel, arity.toInt())
            } else {
                (if (jClass.isPrimitive) kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass).javaObjectType else jClass).isInstance(viewModel)
            }
            // A stored model of the right type is reused. An OnRequeryFactory is given it through onRequery.
            if (matches) {
                val factory = controlPreferences as ViewModelFactory
                if (factory is OnRequeryFactory) {
                    factory.onRequery(viewModel)
                }
            } else {
                val extras = MutableCreationExtras(state as CreationExtras)
                extras.map.put(ViewModelProviderKeys.VIEW_MODEL_KEY, key)
                val factory = controlPreferences as ViewModelFactory
                // Each AbstractMethodError drops to an older factory overload: first the KClass
                // form with extras, then the Class form with extras, then the Class form alone.
                try {
                    viewModel = factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        viewModel = factory.create(modelClass.jClass, extras)
                    } catch (e1: AbstractMethodError) {
                        viewModel = factory.create(modelClass.jClass)
                    }
                }
                val store = preferences as ViewModelStore
                // Any model previously stored under this key is replaced and has clear() called on it.
                val previous = store.models.put(key, viewModel) as ViewModel?
                if (previous != null) {
                    previous.clear()
                }
            }
            viewModel as ViewModel
        }
    }

    fun setAppOps(ops: String) {
        val editor = (preferences as SharedPreferences).edit()
        editor.putString("app_ops", ops)
        editor.apply()
    }

    fun setRenewalNotified(set: Set<String>) {
        val editor = (preferences as SharedPreferences).edit()
        // A copy of the given set is stored, so later changes to the caller's set are not saved.
        editor.putStringSet("renewal_notified", set.toSet())
        editor.apply()
    }

    fun setMyRouteOps(ops: String) {
        val editor = (preferences as SharedPreferences).edit()
        editor.putString("my_route_ops", ops)
        editor.apply()
    }

    fun setMyRoutes(routes: String) {
        val editor = (preferences as SharedPreferences).edit()
        editor.putString("my_routes", routes)
        editor.apply()
    }

    companion object {
        /**
         * The handler is added to the owner's state set before the dispatcher check, so a handler
         * rejected as already registered stays in the set, and a second call with it does nothing.
         */
        @JvmStatic
        fun addHandler(owner: PrefsStore, handler: NavigationEventHandler) {
            // The state set suppresses duplicates. A handler whose dispatcher is unset is added first in
            // the queue and bound to this owner. Otherwise it is reported as already registered.
            if ((owner.state as LinkedHashSet<Any?>).add(handler)) {
                val dispatcher = owner.controlPreferences as NavigationEventProcessor
                if (handler.dispatcher == null) {
                    dispatcher.handlers.addFirst(handler)
                    handler.dispatcher = owner
                    dispatcher.updateHasHandlers()
                    return
                }
                ComposeErrors.fail("Handler '" + handler + "' is already registered with a dispatcher")
            }
        }
    }
}
