/*
 * Top-level helpers and composables for a Compose screen that lists server locations. Shared
 * constants (empty arrays, identity markers, white points, tokens) are read by the functions
 * below. Modifier builders wrap one element object and append it to the receiver with then. The
 * location helpers build on each other: getConnectedLocation feeds findSelectedLocation, and both
 * feed getCustomLocationName and getSelectedLocationName. ServerPicker reads those, groups and
 * sorts servers, and hands rows to a bottom sheet drawn with ServerListItem, CountryLabel and
 * LatencyText. Each composable opens a restart group, computes dirty bits, runs or skips its body,
 * then registers a restart block with the same arguments.
 */
package unnamed

import android.content.Context
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent
import com.quarovo.vpn.R
import java.io.Serializable
import java.text.Collator
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

val defaultSettings: ComposableContent = ComposableContent(641200809, false, EmptyComposableLambda(2.toByte()))

/**
 * Shared zero-length arrays, so call sites can reuse one empty instance instead of allocating a
 * new one each time.
 */
val emptyIntArray: IntArray = IntArray(0)

val emptyLongArray: LongArray = LongArray(0)

val emptyObjectArray: Array<Any?> = arrayOfNulls<Any?>(0)

/**
 * isBundleSafe checks these with Class.isInstance, so subclasses and implementers also match. For
 * example, any Parcelable or any Serializable passes.
 */
val bundleSafeTypes: Array<Class<*>> = arrayOf(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

val removedTaskMarker: Symbol = Symbol("REMOVED_TASK", 24.toByte())

val closedEmptyMarker: Symbol = Symbol("CLOSED_EMPTY", 24.toByte())

/**
 * Each WhitePoint holds CIE 1931 xy chromaticity coordinates, x first and then y.
 */
val whitePointC: WhitePoint = WhitePoint(0.31006f, 0.31616f)

val whitePointD50: WhitePoint = WhitePoint(0.34567f, 0.3585f)

val whitePointAces: WhitePoint = WhitePoint(0.32168f, 0.33767f)

val whitePointD65: WhitePoint = WhitePoint(0.31271f, 0.32902f)

/**
 * XYZ tristimulus triple with Y scaled to 1.0.
 */
val whitePointXyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

val nodeConstructor: NodeConstructor = LayoutNodeFactory.constructor

val emptyStackTrace: Array<StackTraceElement> = emptyArray<StackTraceElement>()

val defaultShape: Shape = ComposeEffects.rectangleShape

val cornerShape: ShapeKeyTokens = ShapeKeyTokens.CornerExtraLargeTop

val onSurfaceVariantColor: ColorSchemeKeyTokens = ColorSchemeKeyTokens.OnSurfaceVariant

val spacingSmall: Float = 4.0f

val spacingLarge: Float = 32.0f

val strokeWidth: Float = 1.0f

val emptySnapshot: SnapshotIdSet = SnapshotIdSet(0, LongArray(0), arrayOfNulls<Any?>(0))

/**
 * resolveComposeValue returns this marker when the stored count is 0. applyValueToSlot compares by
 * identity and returns early on it, so both must see this same instance.
 */
val noThreadElementsMarker: Symbol = Symbol("NO_THREAD_ELEMENTS", 24.toByte())

/**
 * These fold operations go to CoroutineContext.fold: intStateKey from readStateInt, resultStateKey
 * from applyValueToSlot, and lambdaStateKey from resolveComposeValue.
 */
val intStateKey: ThreadContextFold = ThreadContextFold(7.toByte())

val resultStateKey: ThreadContextFold = ThreadContextFold(8.toByte())

val lambdaStateKey: ThreadContextFold = ThreadContextFold(9.toByte())

fun KeyEvent.isNavigationKey(): Boolean {
    // Only the four direction codes return true. Any other key, such as enter or a letter, returns
    // false.
    val key = KeyEvents.key(this)
    return key == KeyCodes.directionUp() || key == KeyCodes.directionDown() || key == KeyCodes.directionLeft() || key == KeyCodes.directionRight()
}

fun draggable(source: DragInteractionSource, state: DraggableState, orientation: Orientation): UiModifier {
    // Returns a standalone element rather than extending a receiver, so the caller has to chain it
    // with then.
    return DraggableElement(source, state, orientation)
}

fun UiModifier.onClick(onClick: () -> Any?): UiModifier {
    // then appends, so this click element comes after every element already in the receiver chain.
    return this.then(OnClickElement(onClick))
}

fun UiModifier.padding(paddingValues: PaddingValues): UiModifier {
    return this.then(PaddingValuesElement(paddingValues))
}

fun UiModifier.defaultPadding(): UiModifier {
    // Same as padding(16f, 16f, 16f, 16f) on all four sides.
    return this.then(PaddingElement(16.0f, 16.0f, 16.0f, 16.0f))
}

fun UiModifier.padding(horizontal: Float = 0.0f, vertical: Float = 0.0f): UiModifier {
    // Arguments map to start, top, end, bottom. Example: padding(8f, 4f) gives PaddingElement(8, 4, 8, 4).
    return this.then(PaddingElement(horizontal, vertical, horizontal, vertical))
}

fun UiModifier.padding(start: Float = 0.0f, top: Float = 0.0f, end: Float = 0.0f, bottom: Float = 0.0f): UiModifier {
    return this.then(PaddingElement(start, top, end, bottom))
}

fun UiState.getCustomLocationName(): String? {
    val connected = this.getConnectedLocation()
    val location = this.location
    // location is returned only when nothing is connected, it is not "auto", and it
    // differs, ignoring case, from the selected id. With no selected location it is
    // returned.
    return when {
        connected != null -> null
        location == "auto" -> null
        // Example: with nothing connected, location "de-1" and a selected id "DE-1" give null,
        // while location "fr-2" with selected id "de-1" returns "fr-2".
        location.equals(this.findSelectedLocation()?.id, ignoreCase = true) -> null
        else -> location
    }
}

fun UiState.findSelectedLocation(): LocationItem? {
    // A connected location wins. Otherwise lastNode is matched against server ids ignoring case,
    // and the first match is used if ids repeat. The result is null when lastNode is null or
    // nothing matches.
    return this.getConnectedLocation() ?: this.lastNode?.let { node ->
        this.servers.firstOrNull { it.id.equals(node, ignoreCase = true) }
    }
}

/**
 * coroutineScope suspends until block and every child it starts finish, so this call returns only
 * after the whole run ends or aborts.
 */
suspend fun runUntilAborted(onEvent: () -> Any?, block: (Any?, Any?) -> Any?) {
    try {
        // Only AbortPointerInputException is swallowed. Any other exception still reaches the caller.
        coroutineScope(RunUntilAbortedBlock(onEvent, block, null) as suspend CoroutineScope.() -> Any?)
    } catch (aborted: AbortPointerInputException) {
        // AbortPointerInputException ends the run without an error
    }
}

fun CoroutineContext.applyValueToSlot(value: Any?) {
    // This is the counterpart of resolveComposeValue and receives what that call returned. The
    // marker means nothing was set up. A ThreadState restores itself against this context. Any
    // other value is handed to the ThreadContextElement found by folding with resultStateKey.
    when {
        value === noThreadElementsMarker -> {
            return
        }
        value is ThreadState -> {
            value.restore(this)
        }
        else -> {
            (this.fold<Any?>(null, resultStateKey) as ThreadContextElement).restoreThreadContext(value)
        }
    }
}

fun roundNonNaN(value: Float): Int {
    if (!value.isNaN()) {
        // Math.round on a Float rounds half toward positive infinity, so 2.5f gives 3 and -2.5f
        // gives -2. Values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
        return Math.round(value)
    }
    // NaN is reported through ComposeErrors.throwIllegalArgument, and 0 is returned if that call comes back.
    ComposeErrors.throwIllegalArgument("Cannot round NaN value.")
    return 0
}

fun UiModifier.scrollable(
    state: ScrollableState,
    orientation: Orientation,
    overscroll: OverscrollEffect,
    enabled: Boolean,
    flingBehavior: FlingBehavior,
    interactionSource: PressInteractions,
    spec: BringIntoViewSpec
): UiModifier {
    val base = EmptyModifier.instance
    // The clip shape is chosen by orientation and built on EmptyModifier, then appended before
    // ScrollableElement. Content is therefore clipped in the scroll direction before scrolling
    // applies.
    return this.then(if (orientation == Orientation.Vertical) ColorMath.clip(base, VerticalScrollableClipShape.shape) else ColorMath.clip(base, HorizontalScrollableClipShape.shape))
        .then(ScrollableElement(overscroll, spec, flingBehavior, interactionSource, orientation, state, enabled, false))
}

fun CoroutineContext.readStateInt(): Any {
    // Folds with an initial 0 and then asserts non-null. resolveComposeValue calls this when it is
    // given null.
    return this.fold<Any?>(0, intStateKey)!!
}

fun normalizeColorSpace(color: Long): Long {
    // The low six bits hold an id. Ids up to 15 pass through unchanged. Other ids are either
    // converted by ColorMath.toSrgb or, in the else branch, lowered by one with the upper bits
    // kept. Example: id 20 becomes 19.
    val id: Long = color and 0x3fL
    val i: Int = id.toInt()
    when {
        i <= 15 -> {
            return color
        }
        i == ColorSpaces.alwaysConverted.id -> {
            return ColorMath.toSrgb(color)
        }
        (i == ColorSpaces.convertedBeforeApi34.id || i == ColorSpaces.alsoConvertedBeforeApi34.id) && Build.VERSION.SDK_INT < 34 -> {
            return ColorMath.toSrgb(color)
        }
        i == ColorSpaces.convertedBeforeApi36.id && Build.VERSION.SDK_INT < 36 -> {
            return ColorMath.toSrgb(color)
        }
        else -> {
            return color and 0x3fL.inv() or (id - 1L)
        }
    }
}

fun normalizeColorSpaceOrDefault(color: Long): Long {
    // Uses the same low-six-bit id as normalizeColorSpace. Unlike there, convertedBeforeApi36 is
    // converted against Srgb here at every API level before normalizing.
    val i: Int = (0x3fL and color).toInt()
    when {
        // Ids convertedBeforeApi36, convertedToSrgbFirst and alsoConvertedToSrgbFirst are first
        // converted with ColorValue.convert against ColorSpaces.Srgb, then normalized like any other
        // value.
        i != ColorSpaces.convertedBeforeApi36.id && i != ColorSpaces.convertedToSrgbFirst.id && i != ColorSpaces.alsoConvertedToSrgbFirst.id -> {
            return normalizeColorSpace(color)
        }
        else -> {
            return normalizeColorSpace(ColorValue.convert(color, ColorSpaces.Srgb))
        }
    }
}

fun CoroutineContext.resolveComposeValue(value: Any?): Any? {
    // A null value means the count from readStateInt is used. A zero count yields the marker, any
    // other Int builds a ThreadState through the lambdaStateKey fold, and any other object is
    // updated as a ThreadContextElement.
    val current: Any = value ?: readStateInt()
    return when {
        current === 0 -> noThreadElementsMarker
        current is Int -> {
            this.fold<Any?>(ThreadState(current, this), lambdaStateKey)
        }
        else -> {
            (current as ThreadContextElement).updateThreadContext()
            Unit
        }
    }
}

fun requireColorStops(list: List<*>) {
    when {
        // Fewer than two entries is reported through ComposeErrors.throwIllegalArgument. Two or more pass silently.
        list.size < 2 -> {
            ComposeErrors.throwIllegalArgument("colors must have length of at least 2 if colorStops is omitted.")
        }
    }
}

fun UiModifier.drawBehind(draw: DrawScopeBlock): UiModifier {
    return this.then(DrawBehindElement(draw))
}

fun clampStopAt(value: Float, stops: FloatArray, index: Int): Int {
    // Clamps to [0, 1] and then rejects any value that moved by more than 1.05E-6. Example:
    // 1.0000005f is stored as 1.0 and returns 1. Both 1.5f and -0.2f are stored as NaN and return
    // 0. A NaN input fails every comparison, so it stays NaN and returns 0.
    var clamped: Float = 0.0f
    if (!(value < 0.0f)) {
        clamped = value
    }
    if (clamped > 1.0f) {
        clamped = 1.0f
    }
    if (Math.abs(clamped - value) > 1.05E-6f) {
        clamped = Float.NaN
    }
    stops[index] = clamped
    return if (!clamped.isNaN()) 1 else 0
}

fun newDefaultState(initialVelocity: Float = 0.0f): AnimationState {
    // Starts at value 0 with the given velocity, both time fields at Long.MIN_VALUE, and not
    // running.
    return AnimationState(AnimationVector1D.floatConverter, 0.0f, AnimationVector1D(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
}

fun DrawBadge(modifier: UiModifier, onDraw: () -> Any?, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-932836462)
    // modifier sets 4 if changed or 2 if the same, and onDraw sets 32 or 16. Mask 0x13 keeps bit 0
    // and the two "same" bits, so 18 means both are unchanged with bit 0 clear. Example: changed =
    // 0 with neither argument changed gives dirty 18, and the body may be skipped.
    val dirty: Int = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(onDraw)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        ComposeNodes.spacer(composer, UiWidgets.drawBehind(modifier, onDraw))
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block carries the same arguments, so a later recomposition can call DrawBadge
    // again on its own.
    composer.endRecomposeScope()?.block = DrawBadgeRestart(modifier, onDraw, changed, 0.toByte())
}

fun createDensity(context: Context): DensityWithConverter {
    val fontScale: Float = context.resources.configuration.fontScale
    val density: Float = context.resources.displayMetrics.density
    // When FontScaleConverterFactory.forScale has no entry for this font scale, a
    // LinearFontScaleConverter built from the scale is used.
    return DensityWithConverter(density, fontScale, FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale))
}

fun LatencyText(latency: Int, changed: Int, composer: UiComposer) {
    composer.startRestartGroup(-442261894)
    // Only latency is compared. Mask 3 against 2 means the body may be skipped only when latency
    // reads the same and bit 0 of changed is clear.
    val dirty: Int = (if (composer.changedInt(latency)) 4 else 2) or changed
    if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val color: Long
        // Below 0 uses the theme color and shows an em dash. 0 to 99, 100 to 249, and 250 and
        // above each get a fixed ARGB color. Example: latency 120 takes the second fixed color and
        // renders "120 ms". Each branch opens its own replace group key so the slot table stays
        // separate per branch.
        if (latency < 0) {
            composer.startReplaceGroup(188085194)
            color = (composer.consume(ComposeLocals.LocalColorScheme) as ColorScheme).onSurfaceVariant
            composer.end(false)
        } else if (latency < 100) {
            composer.startReplaceGroup(188086763)
            composer.end(false)
            color = ColorMath.fromArgb(4283096704L)
        } else if (latency < 250) {
            composer.startReplaceGroup(188088299)
            composer.end(false)
            color = ColorMath.fromArgb(4294688548L)
        } else {
            composer.startReplaceGroup(188089387)
            composer.end(false)
            color = ColorMath.fromArgb(4294472049L)
        }
        Texts.text(
            if (latency < 0) "\u2014" else "$latency ms", null, color, ComposeNodes.sp(14), null, null, 0L, null, 0L, 0,
            false, 0, 0, null, composer, 24576, 0, 262122
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRecomposeScope()?.block = LatencyTextRestart(latency, changed)
}

fun CountryLabel(code: String?, size: Long, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1945085002)
    // Only code is compared, not size. The skip test needs bit 4 (16) to come from changed.
    // ServerListItem supplies it by passing 0x30.
    val dirty: Int = changed or (if (composer.changed(code)) 4 else 2)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        // A null code draws the globe icon. Its size comes from converting size through the ComposeLocals.LocalDensity
        // local.
        if (code != null) {
            composer.startReplaceGroup(-1671350673)
            // The semantics lambda is created on first composition, stored, and reused on later
            // passes instead of being rebuilt.
            var remembered: Any? = composer.rememberedValue()
            if (remembered === ComposerEmpty.VALUE) {
                remembered = CountryLabelSemantics(2.toByte())
                composer.updateRememberedValue(remembered)
            }
            val semantics = remembered as () -> Any?
            Texts.text(
                code, TextSemanticsElement(semantics), 0L, size, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                (dirty and 0xe) or 0x6000, 0, 262124
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1671253426)
            val globe = Painters.load(R.drawable.ic_globe, composer)
            val tint: Long = ColorValue.unspecified
            val iconSize: Float = (composer.consume(ComposeLocals.LocalDensity) as Density).toDp(size)
            IconViews.icon(globe, null, Sizes.size(EmptyModifier.instance, iconSize), tint, composer, 56, 0)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRecomposeScope()?.block = CountryLabelRestart(code, size, changed)
}

fun ServerListItem(
    flag: String?,
    title: String,
    subtitle: String?,
    selected: Boolean,
    latency: Int?,
    onClick: () -> Any?,
    composer: UiComposer,
    changed: Int
) {
    composer.startRestartGroup(459651377)
    // Each parameter gets a pair of bits, one position apart from the next pair: flag 4/2, title
    // 32/16, subtitle 256/128, selected 2048/1024, latency 16384/8192, onClick 131072/65536. Mask
    // 0x12493 is bit 0 plus every "same" bit. That totals 74898, so an equal result means all six
    // are unchanged.
    val dirty: Int = changed or (if (composer.changed(flag)) 4 else 2) or (if (composer.changed(title)) 32 else 16) or
        (if (composer.changed(subtitle)) 256 else 128) or (if (composer.changedBoolean(selected)) 2048 else 1024) or
        (if (composer.changed(latency)) 16384 else 8192) or (if (composer.changedInstance(onClick)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val containerColor: Long
        if (selected) {
            composer.startReplaceGroup(-656652444)
            // A selected row gets primary at alpha 0.14, and other rows are transparent.
            containerColor = ColorValue.withAlpha(0.14f, (composer.consume(ComposeLocals.LocalColorScheme) as ColorScheme).primary)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-656651460)
            composer.end(false)
            containerColor = ColorValue.transparent
        }
        // Order matters here. The 2 vertical padding sits outside the clip, the 14 rounded clip
        // bounds the background and click area, and the final 12 padding insets the content inside
        // that background.
        val rowModifier: UiModifier = ColorMath.clip(Sizes.fillWidth.padding(vertical = 2.0f), ShapeUtils.rounded(14.0f))
            .background(containerColor, ComposeEffects.rectangleShape)
            .withFocusable(onClick = onClick)
            .padding(12.0f, 12.0f)
        val verticalAlignment = CompositionLocals.rowCenterAlignment
        // Each layout node follows the same steps: build the measure policy, read the key hash and
        // locals, materialize the modifier, start a reusable node, then apply policy, locals, hash
        // and modifier. The outer row is closed last by the end(true) at the bottom of the body.
        val rowPolicy = Rows.measurePolicy(ComposeEffects.arrangementStart, verticalAlignment, composer, 48)
        val rowKeyHash: Int = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentCompositionLocalMap()
        val rowMaterialized: UiModifier = ColorMath.materialize(composer, rowModifier)
        composer.startReusableNode()
        val inserting: Boolean = composer.inserting
        val factory: NodeConstructor = LayoutNodeFactory.constructor
        // A new node is created only while composer.inserting is true. Otherwise the existing node is
        // reused, and the setters below update it in place.
        if (inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The setters are read once here and reused for the nested box, column and trailing row.
        val setPolicy = CompositionLocals.setMeasurePolicy
        ComposeNodes.set(setPolicy, composer, rowPolicy)
        val setLocals = CompositionLocals.setLocalMap
        ComposeNodes.set(setLocals, composer, rowLocals)
        val keyHash: Int = rowKeyHash
        val setKeyHash = CompositionLocals.setCompositeKeyHash
        ComposeNodes.set(setKeyHash, composer, keyHash)
        ComposeNodes.reconcileHash(composer)
        val setModifier = CompositionLocals.setModifier
        ComposeNodes.set(setModifier, composer, rowMaterialized)

        // flag box
        val base = EmptyModifier.instance
        // The flag box is a fixed 40 square. Its node is closed by the end(true) right after
        // CountryLabel.
        val boxModifier: UiModifier = Sizes.size(base, 40.0f)
        val boxPolicy = Boxes.measurePolicy(CompositionLocals.boxAlignment, false)
        val boxKeyHash: Int = composer.compoundKeyHash.hashCode()
        val boxLocals = composer.currentCompositionLocalMap()
        val boxMaterialized: UiModifier = ColorMath.materialize(composer, boxModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeNodes.set(setPolicy, composer, boxPolicy)
        ComposeNodes.set(setLocals, composer, boxLocals)
        CompositeHashes.apply(boxKeyHash, composer, setKeyHash, composer)
        ComposeNodes.set(setModifier, composer, boxMaterialized)
        // (dirty and 0xe) passes flag's change bits as CountryLabel's first-parameter bits. 0x30
        // marks size as unchanged so that CountryLabel can skip.
        CountryLabel(flag, ComposeNodes.sp(28), composer, (dirty and 0xe) or 0x30)
        composer.end(true)
        ComposeNodes.spacer(composer, Sizes.width(14.0f))

        // title and subtitle column
        val weight = WeightModifier(1.0f, true)
        val columnPolicy = Columns.measurePolicy(ComposeEffects.arrangementTop, CompositionLocals.columnAlignment, composer, 0)
        val columnKeyHash: Int = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentCompositionLocalMap()
        // The column's only modifier is this weight, materialized in place of a plain modifier.
        val columnMaterialized: UiModifier = ColorMath.materialize(composer, weight)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeNodes.set(setPolicy, composer, columnPolicy)
        ComposeNodes.set(setLocals, composer, columnLocals)
        CompositeHashes.apply(columnKeyHash, composer, setKeyHash, composer)
        ComposeNodes.set(setModifier, composer, columnMaterialized)
        // (dirty shr 3) and 0xe moves title's 32/16 bits down into the 4/2 positions that
        // Texts.text reads for its first parameter. The title is semi-bold only when the row is
        // selected.
        Texts.text(
            title, null, 0L, ComposeNodes.sp(17), if (selected) TextWeight.semiBold else TextWeight.normal, null, 0L, null, 0L, 2, false, 1, 0, null,
            composer, ((dirty shr 3) and 0xe) or 0x6000, 24960, 241582
        )
        // A null subtitle still opens and closes an empty group under its own key, so switching
        // between null and a value replaces that group cleanly.
        if (subtitle == null) {
            composer.startReplaceGroup(-746940320)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-746940319)
            val subtitleSize: Long = ComposeNodes.sp(13)
            Texts.text(
                subtitle, null, (composer.consume(ComposeLocals.LocalColorScheme) as ColorScheme).onSurfaceVariant, subtitleSize, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, composer, 24576, 0, 262122
            )
            composer.end(false)
        }
        composer.end(true)

        // latency and check mark
        val trailingPolicy = Rows.measurePolicy(SpacedArrangement(10.0f, SpacedAlignment(0.toByte())), verticalAlignment, composer, 54)
        val trailingKeyHash: Int = composer.compoundKeyHash.hashCode()
        val trailingLocals = composer.currentCompositionLocalMap()
        val trailingMaterialized: UiModifier = ColorMath.materialize(composer, base)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeNodes.set(setPolicy, composer, trailingPolicy)
        ComposeNodes.set(setLocals, composer, trailingLocals)
        CompositeHashes.apply(trailingKeyHash, composer, setKeyHash, composer)
        ComposeNodes.set(setModifier, composer, trailingMaterialized)
        // Both branches share the end(false) below. With a null latency the group is empty, and
        // otherwise LatencyText gets changed 0 and decides on its own changedInt check.
        if (latency == null) {
            composer.startReplaceGroup(-1363949999)
        } else {
            composer.startReplaceGroup(-1363949998)
            LatencyText(latency, 0, composer)
        }
        composer.end(false)
        if (selected) {
            composer.startReplaceGroup(-1363878171)
            // The check icon is drawn at size 22 in primary, only for the selected row.
            val check = Painters.load(R.drawable.ic_check, composer)
            val tint: Long = (composer.consume(ComposeLocals.LocalColorScheme) as ColorScheme).primary
            IconViews.icon(check, null, Sizes.size(base, 22.0f), tint, composer, 440, 0)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1363706679)
            composer.end(false)
        }
        composer.end(true)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block captures every argument so that this row can recompose alone.
    composer.endRecomposeScope()?.block = ServerListItemRestart(flag, title, subtitle, selected, latency, onClick, changed)
}

fun ServerPicker(state: UiState, onSelect: () -> Any?, onDismiss: () -> Any?, composer: UiComposer, changed: Int) {
    val phase: ConnectionState = state.phase
    composer.startRestartGroup(1337805460)
    var dirty: Int
    // Dirty bits are computed only for parameters whose bits in changed are 0. Bits a caller
    // already supplied are kept as given. Bit 8 of changed switches the state comparison from
    // changed to changedInstance.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSelect)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
    }
    // When every parameter reads as unchanged and bit 0 is clear, the body is skipped through
    // composer.skipToGroupEnd().
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The sheet state is remembered through the composer, so it survives recomposition.
        val sheetState = ModalBottomSheets.rememberSheetState(6, 2, composer)
        var remembered: Any? = composer.rememberedValue()
        // ComposerEmpty.VALUE means nothing is stored yet. The collator is created then and stored with updateRememberedValue for
        // later passes.
        if (remembered === ComposerEmpty.VALUE) {
            remembered = Collator.getInstance()
            composer.updateRememberedValue(remembered)
        }
        val collator = remembered as Collator
        // While Preparing or Connecting, an empty map is used in place of state.latency.
        val latencies = if (phase != ConnectionState.Preparing && phase != ConnectionState.Connecting) {
            state.latency
        } else {
            emptyMap<Any?, Any?>()
        }
        val connectedId: String? = state.getConnectedLocation()?.id
        // connectedId can be set while Connecting or Connected, but currentId is set only once
        // Connected.
        val currentId: String? = if (phase == ConnectionState.Connected) connectedId else null
        val selectedId: String? = state.findSelectedLocation()?.id
        val customId: String? = state.getCustomLocationName()
        // setOfNotNull drops null ids, and a selected id equal to the custom id collapses to one
        // entry.
        val pinned = setOfNotNull(selectedId, customId)

        // LinkedHashMap keeps servers in their original list order inside each country group.
        val byCountry = LinkedHashMap<String, MutableList<LocationItem>>()
        for (server in state.servers) {
            val code: String = server.countryCode
            var group: MutableList<LocationItem>? = byCountry[code]
            if (group == null) {
                group = ArrayList()
                byCountry[code] = group
            }
            group.add(server)
        }

        // Only codes in state.locations are emitted, sorted by a collator-based country
        // comparator. Servers whose code is missing there are never shown. Example: a "DE" server
        // named "Frankfurt" is labelled "Germany · Frankfurt". A code with no servers becomes one
        // entry whose id is the code itself.
        val order = state.locations.sortedWith(CountryNameComparator(CollatorComparator(collator, 1.toByte()), 2.toByte()))
        val entries = ArrayList<ServerItem>()
        for (code in order as Iterable<String>) {
            val group: List<LocationItem>? = byCountry[code]
            val items: List<ServerItem>
            if (group != null) {
                val mapped = ArrayList<ServerItem>(group.size)
                items = mapped
                for (server in group) {
                    mapped.add(ServerItem(server.id, code, getCountryName(code) + " \u00b7 " + server.name))
                }
            } else {
                items = listOf(ServerItem(code, code, getCountryName(code))) as List<ServerItem>
            }
            entries.addAll(items)
        }

        val latencyOrder = ServerLatencyComparator(latencies, 20.toByte())
        val pinnedFirst = PinnedFirstSelector(pinned, 2.toByte())
        val pinnedOrder = compareBy(pinnedFirst as (Any?) -> Comparable<*>?)
        // Pinned ids sort by the PinnedFirstSelector key, and ties fall back to latency order.
        // sortedWith is stable, so entries still equal after both keep the country order built
        // above.
        val sorted = entries.sortedWith(pinnedOrder.then(latencyOrder))
        val currentLabel: String = StringResources.string(R.string.location_current, composer)
        val current = Pair(currentId, currentLabel)
        // The "last" label applies to the selected id only when nothing is connected.
        val lastId: String? = if (connectedId != null) null else selectedId
        val labels = PairMaps.mapOf(
            arrayOf(
                current,
                Pair(lastId, StringResources.string(R.string.location_last, composer)),
                Pair(customId, StringResources.string(R.string.location_picked, composer))
            )
        )
        // (dirty shr 6) and 0xe moves onDismiss's 256/128 bits into the first-parameter position
        // for the sheet.
        ModalBottomSheets.modalBottomSheet(
            onDismiss, null, sheetState, 0.0f, false, null, (composer.consume(ComposeLocals.LocalColorScheme) as ColorScheme).surfaceContainer, 0L, 0L, null, null, null,
            ComposeRuntime.rememberComposableLambda(-1354536330, ServerRowsContent(sorted, labels, currentId, latencies, onSelect), composer), composer,
            (dirty shr 6) and 0xe
        )
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRecomposeScope()?.block = ServerPickerRestart(state, onSelect, onDismiss, changed, 6.toByte())
}

fun bottomPaddingValues(bottom: Float): PaddingValues {
    return PaddingValues(0.0f, 0.0f, 0.0f, bottom)
}

fun UiState.getConnectedLocation(): LocationItem? {
    // Only the Connected and Connecting phases look up nodeId. The match ignores case and takes
    // the first server with that id.
    if (this.phase == ConnectionState.Connected || this.phase == ConnectionState.Connecting) {
        val idValue: String? = this.nodeId
        if (idValue != null) {
            return this.servers.firstOrNull { it.id.equals(idValue, ignoreCase = true) }
        }
    }
    return null
}

fun UiModifier.border(brush: BrushValue): UiModifier {
    // The brush goes to BackgroundElement with color 0L and last argument 1. background passes a
    // color, a null brush and 2.
    return this.then(BackgroundElement(0L, brush, ComposeEffects.rectangleShape, 1))
}

fun UiModifier.background(color: Long, shape: Shape): UiModifier {
    return this.then(BackgroundElement(color, null, shape, 2))
}

fun binarySearchInt(ints: IntArray, size: Int, value: Int): Int {
    // Searches the first size entries, which must be sorted ascending. A hit returns any matching
    // index. A miss returns low.inv(), which is -(insertion point) - 1. Example: [1, 3, 5] with
    // value 4 ends with low 2 and returns -3. The ushr shift keeps the midpoint non-negative even
    // if low + high overflows.
    var high: Int = size - 1
    var low: Int = 0
    while (low <= high) {
        val mid: Int = (low + high) ushr 1
        val midValue: Int = ints[mid]
        if (midValue < value) {
            low = mid + 1
        } else {
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
    }
    return low.inv()
}

fun binarySearchLong(longs: LongArray, size: Int, value: Long): Int {
    // Same algorithm and return convention as binarySearchInt, over a LongArray.
    var high: Int = size - 1
    var low: Int = 0
    while (low <= high) {
        val mid: Int = (low + high) ushr 1
        val midValue: Long = longs[mid]
        if (midValue < value) {
            low = mid + 1
        } else {
            if (midValue <= value) {
                return mid
            }
            high = mid - 1
        }
    }
    return low.inv()
}

fun PaddingValues.startPadding(direction: LayoutDirection): Float {
    // For Ltr the start side is the left padding. In any other direction the right padding is used,
    // and endPadding swaps the two.
    if (direction == LayoutDirection.Ltr) {
        return this.calculateLeftPadding(direction)
    }
    return this.calculateRightPadding(direction)
}

fun PaddingValues.endPadding(direction: LayoutDirection): Float {
    if (direction == LayoutDirection.Ltr) {
        return this.calculateRightPadding(direction)
    }
    return this.calculateLeftPadding(direction)
}

fun isBundleSafe(value: Any?): Boolean {
    // A SnapshotMutableState counts only when its policy is one of the three CompositionLocals
    // policies, and then only if its value passes the same check. A null value is accepted.
    if (value !is SnapshotMutableState) {
        // This is checked before the type loop. Serializable is in bundleSafeTypes and would
        // otherwise accept such a lambda.
        if (value is ComposeLambda && value is Serializable) {
            return false
        }
        // The bound 7 must match the size of bundleSafeTypes. A null value matches no type and returns
        // false.
        for (index in 0 until 7) {
            if (bundleSafeTypes[index].isInstance(value)) {
                return true
            }
        }
        return false
    }
    if (value.getPolicy() != CompositionLocals.structuralEqualityPolicy && value.getPolicy() != CompositionLocals.referentialEqualityPolicy && value.getPolicy() != CompositionLocals.neverEqualPolicy) {
        return false
    }
    val inner: Any? = value.value
    if (inner != null) {
        // A nested value must pass the same check, recursing through state wrapped inside state.
        return isBundleSafe(inner)
    }
    return true
}

/**
 * Priority: connected id, then the selected id when the location is "auto", then the location.
 */
fun UiState.getSelectedLocationName(): String? {
    val location: String = this.location
    val connected: LocationItem? = this.getConnectedLocation()
    if (connected != null) {
        return connected.id
    }
    if (location == "auto") {
        return this.findSelectedLocation()?.id
    }
    return location
}

fun UiModifier.selectable(
    interactionSource: PressInteractions?,
    indication: Indication?,
    enabled: Boolean = true,
    label: String? = null,
    role: SemanticRole? = null,
    onClick: () -> Any?
): UiModifier {
    val element: UiModifier = when {
        // indication is passed straight to ClickableElement. The third argument is false here and
        // true in withFocusable.
        indication != null -> ClickableElement(interactionSource, indication, false, enabled, label, role, onClick)
        indication == null -> ClickableElement(interactionSource, null, false, enabled, label, role, onClick)
        else -> {
            val base = EmptyModifier.instance
            when {
                interactionSource != null -> IndicationModifiers.indication(base, interactionSource, indication)
                    .then(ClickableElement(interactionSource, null, false, enabled, label, role, onClick))
                else -> ColorMath.composed(base, ComposedClickableElement(indication, enabled, label, role, onClick))
            }
        }
    }
    return this.then(element)
}

fun UiModifier.withFocusable(enabled: Boolean = true, label: String? = null, onClick: () -> Any?): UiModifier {
    // No interaction source or indication is passed, and the third ClickableElement argument is
    // true.
    return this.then(ClickableElement(null, null, true, enabled, label, null, onClick))
}

fun UiModifier.onGloballyPositioned(interactionSource: PressInteractions, callback: () -> Any?): UiModifier {
    return this.then(OnGloballyPositionedElement(callback, interactionSource))
}

/**
 * Keeps every field except the second constructor argument, which becomes alpha. The velocity is
 * rewrapped in a new AnimationVector1D.
 */
fun AnimationState.withAlpha(alpha: Float): AnimationState {
    // The velocity must be an AnimationVector1D. Any other vector type makes this cast throw
    // ClassCastException.
    val velocity: Float = (this.velocityVector as AnimationVector1D).value
    val lastFrameTime: Long = this.lastFrameTimeNanos
    val finishedTime: Long = this.finishedTimeNanos
    val running: Boolean = this.isRunning
    return AnimationState(this.typeConverter, alpha, AnimationVector1D(velocity), lastFrameTime, finishedTime, running)
}

fun getCountryName(countryCode: String): String {
    // A locale built with an empty language and this country code gives the English country name.
    // Example: "DE" gives "Germany". An empty display name, as for an empty code, falls back to
    // the code itself.
    val displayCountry: String = Locale("", countryCode).getDisplayCountry(Locale.US)
    when {
        displayCountry.length == 0 -> {
            return countryCode
        }
        else -> {
            return displayCountry
        }
    }
}

fun UiModifier.animatedValue(state: AnimatedState, block: (Any?, Any?) -> Any?): UiModifier {
    return this.then(AnimatedValueElement(state, block))
}

fun countryCodeToFlag(countryCode: String): String {
    when {
        countryCode.length != 2 -> {
            return ""
        }
        else -> {
            for (index in 0 until countryCode.length) {
                val c: Char = countryCode[index]
                // '[' follows 'Z' and '{' follows 'z', so any character outside A-Z and a-z
                // rejects the code.
                if (('A' > c || c >= '[') && ('a' > c || c >= '{')) {
                    return ""
                }
            }
            val upper: String = countryCode.uppercase()
            val parts = ArrayList<String>(upper.length)
            for (index in 0 until upper.length) {
                // shifts 'A'..'Z' onto the regional indicator symbols
                val chars: CharArray = Character.toChars(upper[index].code + 127397)
                parts.add(String(chars))
            }
            return parts.joinToString(separator = "")
        }
    }
}

fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    // From SDK 34 the read goes through BundleCompat.getParcelable. Older levels use the untyped
    // getParcelable, and the safe cast returns null for anything that is not ParcelableValue.
    if (Build.VERSION.SDK_INT >= 34) {
        return BundleCompat.getParcelable(key, bundle)
    }
    return bundle.getParcelable<Parcelable>(key) as? ParcelableValue
}
