/*
 * Static helpers with no shared state, grouped around a Compose-style text and layout runtime and
 * a few Android device queries. Paired max and sum functions compute intrinsic sizes for a row or
 * column, sharing leftover main-axis space among weighted children in proportion to their weights.
 * Selection helpers turn raw handle offsets into anchors, reading packed ranges whose high 32 bits
 * hold the first offset and low 32 bits the second; createHandleState calls computeHandleOffset
 * once for each handle. sanitizeTag feeds getOsVersion and getDeviceTag, getNetworkAttributes
 * builds a small map of power and connectivity labels, and sendPendingIntent uses sneakyThrow to
 * rethrow failures on SDK levels below 34.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.PictureInPictureUiState;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.style.TtsSpan;
import android.util.Log;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import kotlin.Result;

import kotlin.text.StringsKt;

public abstract class RegexUtils {
    /**
     * Takes a code point rather than a char, so characters outside the Basic Multilingual Plane
     * are classified correctly. True only for the seven Unicode punctuation categories: '!' is
     * OTHER_PUNCTUATION and gives true, while '$' is a currency symbol and '+' a math symbol, so
     * both give false.
     */
    public static boolean isPunctuation(int cp) {
        int type = Character.getType(cp);
        return type == Character.CONNECTOR_PUNCTUATION
            || type == Character.DASH_PUNCTUATION
            || type == Character.END_PUNCTUATION
            || type == Character.FINAL_QUOTE_PUNCTUATION
            || type == Character.INITIAL_QUOTE_PUNCTUATION
            || type == Character.OTHER_PUNCTUATION
            || type == Character.START_PUNCTUATION;
    }

    public static final int TAB = 9;
    public static final int LINE_FEED = 10;
    public static final int FORM_FEED = 12;

    /**
     * Each of the four throw helpers below always throws and never returns normally;
     * throwCacheInconsistent uses a fixed message, and the others pass the caller's message
     * through unchanged.
     */
    public static final void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    public static final void throwCacheInconsistent() {
        throw new IllegalStateException("LruCache.sizeOf() is reporting inconsistent results!");
    }

    public static final void throwIndexOutOfBounds(String msg) {
        throw new IndexOutOfBoundsException(msg);
    }

    public static final void throwNoSuchElement(String msg) {
        throw new NoSuchElementException(msg);
    }

    public static final TtsSpan createVerbatimTtsSpan(VerbatimTtsAnnotation span) {
        // The parameter is already a VerbatimTtsAnnotation, so only a null span reaches
        // TtsAnnotationErrors.throwUnsupported() and the null return.
        if (span instanceof VerbatimTtsAnnotation) {
            return new TtsSpan.VerbatimBuilder(span.verbatim).build();
        }
        TtsAnnotationErrors.throwUnsupported();
        return null;
    }


    /**
     * Returns the selection end for a dragged handle. An unmoved handle keeps the original
     * selection. A move to another line, or a move that grows the selection, uses the anchor built
     * by CrossedHandleAnchorCalculation. A shrinking move keeps the exact offset.
     */
    public static final SelectionAnchorInfo resolveCrossedHandle(SelectionLayout layout, SelectableInfo handleInfo, SelectionAnchorInfo originalSelection) {
        int endOffset = handleInfo.rawEndHandleOffset;
        int startOffset = handleInfo.rawStartHandleOffset;
        boolean isStartHandle = layout.isStartHandle;
        int firstHandleOffset = isStartHandle ? startOffset : endOffset;
        TextLayoutResult sourceTextLayout = (TextLayoutResult) handleInfo.textLayoutResult;
        int previousOffset = handleInfo.rawPreviousHandleOffset;
        // Line of the moving handle's current offset, wrapped in derivedStateOf so the value is
        // computed only when a branch below reads it.
        DerivedState firstHandleLine = ComposeRuntime.derivedStateOf(new HandleLineCalculation(handleInfo, firstHandleOffset, (byte) 1));
        int otherHandleOffset = isStartHandle ? endOffset : startOffset;
        // Fallback anchor built from both handle offsets and the line state above; it is computed
        // lazily and only read by the branches that return it.
        DerivedState crossedStartAnchor = ComposeRuntime.derivedStateOf(new CrossedHandleAnchorCalculation(handleInfo, firstHandleOffset, otherHandleOffset, layout, firstHandleLine));

        // Only a selection whose selectableId is 1 goes through the finer checks below; any other
        // id returns the fallback anchor straight away.
        if (1L != originalSelection.selectableId) {
            return (SelectionAnchorInfo) ((ReadableState) crossedStartAnchor).getValue();
        }
        if (firstHandleOffset == previousOffset) {
            return originalSelection;
        }

        // Line of the previous handle offset, compared with the current handle's line to detect a
        // move onto another line.
        int previousLine = sourceTextLayout.multiParagraph.getLineForOffset(previousOffset);

        if (((Number) ((ReadableState) firstHandleLine).getValue()).intValue() != previousLine) {
            return (SelectionAnchorInfo) ((ReadableState) crossedStartAnchor).getValue();
        }

        int anchorOffset = originalSelection.offset;
        // Packed word range around the original anchor, with its start in the high 32 bits and its
        // end in the low 32 bits, as read in the check further down.
        long focusOffsetBoundingBox = sourceTextLayout.getWordBoundary(anchorOffset);
        // A previous offset of -1 skips the direction check and leaves only the word-boundary test
        // below.
        if (previousOffset != -1) {
            if (firstHandleOffset == previousOffset)
                return handleInfo.anchorForOffset(firstHandleOffset);
            CrossStatus crossStatus;
            // startOffset above endOffset means the handles have crossed; equal offsets count as
            // collapsed, which the next condition treats like not crossed.
            if (startOffset < endOffset) {
                crossStatus = CrossStatus.NOT_CROSSED;
            } else if (startOffset > endOffset) {
                crossStatus = CrossStatus.CROSSED;
            } else {
                crossStatus = CrossStatus.COLLAPSED;
            }

            // XOR with the cross status flips the direction that shrinks the selection. For a
            // start handle that has not crossed, moving from 5 to 7 passes 7 >= 5 and returns the
            // exact offset 7; for an end handle that has not crossed, only a move to a lower
            // offset does.
            if (isStartHandle ^ (crossStatus == CrossStatus.CROSSED) ? firstHandleOffset >= previousOffset : firstHandleOffset <= previousOffset) {
                return handleInfo.anchorForOffset(firstHandleOffset);
            }
        }

        // The anchor is kept only when it sits on a boundary of its word range
        if (anchorOffset != (int) (focusOffsetBoundingBox >> 32) && anchorOffset != (int) (focusOffsetBoundingBox & 0xffffffffL)) {
            return handleInfo.anchorForOffset(firstHandleOffset);
        }
        return (SelectionAnchorInfo) ((ReadableState) crossedStartAnchor).getValue();
    }

    public static StaticValueHolder wrapValue(Object value) {
        return new StaticValueHolder(value);
    }

    /**
     * For a row, the space reserved for gaps is filled first, then each child with weight 0 is
     * measured at its max intrinsic width, capped by the space left, and its height is read at
     * that width. Weighted children share what remains. Example: constraint 100, spacing 10,
     * children A (weight 0, width 30), B (weight 1), C (weight 3): used space is 20, then 50 after
     * A; each unit of weight gets round(50 / 4) = 13, so B is measured at 13 and C at 39. The
     * result is the largest height seen.
     */
    public static int maxWeightedWidth(int constraint, int mainAxisSpacing, List subjects) {
        if (subjects.isEmpty()) return 0;
        // The gap total is capped at the constraint, so the remaining space computed below cannot
        // start out negative.
        int spacing = Math.min((subjects.size() - 1) * mainAxisSpacing, constraint);
        int maxIntrinsic = 0;
        float totalWeight = 0f;
        int size = subjects.size();

        for (int i = 0; i < size; i++) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));

            if (weight == 0f) {
                // An unbounded constraint keeps every child unbounded, so no subtraction is made
                // from Integer.MAX_VALUE.
                int actual = constraint == Integer.MAX_VALUE
                     ? Integer.MAX_VALUE
                     : constraint - spacing;

                int valWidth = Math.min(subject.maxIntrinsicWidth(Integer.MAX_VALUE), actual);
                // spacing keeps a running total of used space, so each later child with weight 0
                // sees only what earlier ones left.
                spacing += valWidth;
                maxIntrinsic = Math.max(maxIntrinsic, subject.maxIntrinsicHeight(valWidth));
            } else if (weight > 0f) {
                // A negative weight matches neither branch, so such a child adds no weight and is
                // never measured.
                totalWeight += weight;
            }
        }

        // Space per unit of weight; no weighted children gives 0, and an unbounded constraint
        // passes Integer.MAX_VALUE through to each weighted child instead of scaling it.
        int distributedSpacing = 0f == totalWeight ? 0
            : (constraint == Integer.MAX_VALUE ? Integer.MAX_VALUE
                : Math.round(Math.max(constraint - spacing, 0) / totalWeight));

        for (int i = 0; i < subjects.size(); i++) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));

            if (weight > 0f) {
                maxIntrinsic = Math.max(
                        maxIntrinsic,
                        subject.maxIntrinsicHeight(
                                distributedSpacing != Integer.MAX_VALUE ? Math.round(distributedSpacing * weight) : Integer.MAX_VALUE
                        )
                );
            }
        }

        return maxIntrinsic;
    }

    /**
     * Children with weight 0 add their max intrinsic width at the given cross-axis constraint. For
     * weighted children, the width per unit of weight each needs is found, and the largest such
     * value is scaled by the total weight so every weighted child gets at least its intrinsic
     * width. Example: A (weight 0, 30), B (weight 1, 20), C (weight 2, 50), spacing 10: per unit
     * max(20, 25) = 25, times 3 is 75, plus 30 is 105, plus 2 gaps of 10 gives 125.
     */
    public static int sumWeightedWidth(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) return 0;

        float totalWeight = 0f;
        int sum = 0;
        int maxDividedSize = 0;

        int i = 0;
        while (i < subjects.size()) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            int size = subject.maxIntrinsicWidth(constraint);

            if (weight == 0f) {
                sum += size;
            } else if (weight > 0f) {
                totalWeight += weight;

                // int divided by float gives a float quotient before rounding, so 50 / 2.0 gives
                // 25 and 45 / 2.0 gives 22.5, which rounds to 23.
                int dividedSize = Math.round(size / weight);
                maxDividedSize = Math.max(maxDividedSize, dividedSize);
            }
            i++;
        }

        int totalWeightSize = Math.round(maxDividedSize * totalWeight) + sum;
        // Gaps are added in full here, without the cap at the constraint that the max functions
        // apply.
        return totalWeightSize + (subjects.size() - 1) * mainAxisSpacing;
    }

    /**
     * Same scheme as maxWeightedWidth. Subjects are measured along the main axis with
     * maxIntrinsicWidth, and the result is taken with minIntrinsicHeight.
     */
    public static int maxWeightedHeight(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) return 0;
        int spacing = Math.min((subjects.size() - 1) * mainAxisSpacing, constraint);
        float totalWeight = 0f;
        int maxIntrinsic = 0;

        int i = 0;
        while (i < subjects.size()) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight == 0f) {
                int actual = constraint == Integer.MAX_VALUE ? Integer.MAX_VALUE : (constraint - spacing);
                // Despite the variable name, the main-axis size is read with maxIntrinsicWidth;
                // minIntrinsicHeight is then taken at that width.
                int valHeight = Math.min(subject.maxIntrinsicWidth(Integer.MAX_VALUE), actual);
                spacing += valHeight;
                maxIntrinsic = Math.max(maxIntrinsic, subject.minIntrinsicHeight(valHeight));
            } else if (weight > 0f) {
                totalWeight += weight;
            }
            i++;
        }

        int distributedSpacing = 0f == totalWeight
                ? 0
                : (constraint == Integer.MAX_VALUE
                ? Integer.MAX_VALUE
                : Math.round(Math.max(constraint - spacing, 0) / totalWeight));

        i = 0;
        while (i < subjects.size()) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight > 0f) {
                maxIntrinsic = Math.max(
                        maxIntrinsic,
                        subject.minIntrinsicHeight(
                                distributedSpacing != Integer.MAX_VALUE ? Math.round(distributedSpacing * weight) : Integer.MAX_VALUE)
                );
            }
            i++;
        }
        return maxIntrinsic;
    }

    /**
     * Same scheme as sumWeightedWidth, with each subject measured by minIntrinsicWidth.
     */
    public static int sumWeightedHeight(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) return 0;

        float totalWeight = 0f;
        int sum = 0;
        int maxDividedSize = 0;

        int i = 0;
        while (i < subjects.size()) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) subjects.get(i);
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            int size = subject.minIntrinsicWidth(constraint);

            if (weight == 0f) {
                sum += size;
            } else if (weight > 0f) {
                totalWeight += weight;

                int dividedSize = Math.round(size / weight);
                maxDividedSize = Math.max(maxDividedSize, dividedSize);
            }
            i++;
        }

        int totalWeightSize = Math.round(maxDividedSize * totalWeight) + sum;
        return totalWeightSize + (subjects.size() - 1) * mainAxisSpacing;
    }

    /**
     * Emits one layout node whose measure policy comes from DefaultMeasurePolicy.INSTANCE, wraps
     * the caller's content in it, and registers a restart lambda so the same call can run again on
     * recomposition. The flags in dirty come from composer.changed(modifier): 4 when it reports a
     * change, 2 when it does not, ORed with the caller's changed bits.
     */
    public static final void composeWithProviders(
            UiModifier modifier, ComposableContent content, UiComposer composer, int changed
    ) {
        // Group key of this layout node in the composition
        composer.startRestartGroup(-1854833411);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;

        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The value from DefaultMeasurePolicy.INSTANCE is stored on the first pass only, so
            // later passes get the same measure policy back.
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerEmpty.VALUE) {
                remembered = DefaultMeasurePolicy.INSTANCE;
                composer.updateRememberedValue(remembered);
            }
            LayoutPolicy measurePolicy = (LayoutPolicy) remembered;
            // Long.hashCode folds the 64-bit compound key into an int by XOR of its two halves
            // before it is stored on the node.
            int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap currentCompositionRef = composer.currentCompositionLocalMap();
            // The node receives whatever ColorMath.materialize returns for this composer, not the
            // raw modifier argument.
            UiModifier mergedModifier = ColorMath.materialize(composer, modifier);

            // startReusableNode comes before createNode or useNode, and composer.end(true) closes
            // the node after the content has run.
            composer.startReusableNode();

            // When composer.inserting is set, a node is created with LayoutNodeFactory.constructor.
            // Otherwise the current node is reused.
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.constructor);
            } else {
                composer.useNode();
            }

            // The measure policy, the composition local map and the key hash are set first;
            // reconcileHash runs before the modifier is set last.
            ComposeNodes.set(CompositionLocals.setMeasurePolicy, composer, measurePolicy);
            ComposeNodes.set(CompositionLocals.setLocalMap, composer, currentCompositionRef);
            Integer keyHash = compositeKeyHash;
            ComposeNodes.set(CompositionLocals.setCompositeKeyHash, composer, keyHash);
            ComposeNodes.reconcileHash(composer);
            ComposeNodes.set(CompositionLocals.setModifier, composer, mergedModifier);

            // Content runs after every node property is set and before composer.end(true) closes
            // the node.
            content.invoke(composer, 6);
            composer.end(true);
        } else {
            // When shouldExecute declines, the stored group is skipped rather than recomposed, and
            // the restart scope below is still registered.
            composer.skipToGroupEnd();
        }

        // The stored ProvidersRestartLambda holds the same changed flags, modifier and content,
        // so the scope can run this function again with them.
        RestartScope scope = composer.endRecomposeScope();
        if (scope != null) {
            scope.block = new ProvidersRestartLambda((byte) 11, changed, modifier, content);
        }
    }

    /**
     * Same scheme as sumWeightedWidth, with each subject measured by maxIntrinsicHeight.
     */
    public static int sumWeightedMinWidth(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) {
            return 0;
        }

        float totalWeight = 0f;
        int sum = 0;
        int maxDividedSize = 0;

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            // The main-axis size of each child is read with maxIntrinsicHeight at the cross-axis
            // constraint, so this sum suits a column.
            int size = subject.maxIntrinsicHeight(constraint);

            if (weight == 0f) {
                sum += size;
            } else if (weight > 0f) {
                totalWeight += weight;
                int dividedSize = Math.round(size / weight);
                maxDividedSize = Math.max(maxDividedSize, dividedSize);
            }
        }

        int totalWeightSize = Math.round(maxDividedSize * totalWeight) + sum;
        return totalWeightSize + (subjects.size() - 1) * mainAxisSpacing;
    }

    /**
     * Same scheme as maxWeightedWidth. Subjects are measured along the main axis with
     * maxIntrinsicHeight, and the result is taken with maxIntrinsicWidth.
     */
    public static int maxWeightedMinWidth(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) {
            return 0;
        }

        int spacing = Math.min((subjects.size() - 1) * mainAxisSpacing, constraint);
        float totalWeight = 0f;
        int maxIntrinsic = 0;

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight == 0f) {
                int actual = constraint == Integer.MAX_VALUE
                        ? Integer.MAX_VALUE
                        : (constraint - spacing);

                int valWidth = Math.min(subject.maxIntrinsicHeight(Integer.MAX_VALUE), actual);
                spacing += valWidth;
                maxIntrinsic = Math.max(maxIntrinsic, subject.maxIntrinsicWidth(valWidth));
            } else if (weight > 0f) {
                totalWeight += weight;
            }
        }

        int distributedSpacing = 0f == totalWeight
                ? 0
                : (constraint == Integer.MAX_VALUE
                ? Integer.MAX_VALUE
                : Math.round(Math.max(constraint - spacing, 0) / totalWeight));

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight > 0f) {
                maxIntrinsic = Math.max(maxIntrinsic, subject.maxIntrinsicWidth(distributedSpacing != Integer.MAX_VALUE
                        ? Math.round(distributedSpacing * weight)
                        : Integer.MAX_VALUE));
            }
        }

        return maxIntrinsic;
    }

    /**
     * Same scheme as sumWeightedWidth, with each subject measured by minIntrinsicHeight.
     */
    public static int sumWeightedMinHeight(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) {
            return 0;
        }

        float totalWeight = 0f;
        int sum = 0;
        int maxDividedSize = 0;

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            int size = subject.minIntrinsicHeight(constraint);

            if (weight == 0f) {
                sum += size;
            } else if (weight > 0f) {
                totalWeight += weight;
                int dividedSize = Math.round(size / weight);
                maxDividedSize = Math.max(maxDividedSize, dividedSize);
            }
        }

        int totalWeightSize = Math.round(maxDividedSize * totalWeight) + sum;
        return totalWeightSize + (subjects.size() - 1) * mainAxisSpacing;
    }

    /**
     * Same scheme as maxWeightedWidth. Subjects are measured along the main axis with
     * maxIntrinsicHeight, and the result is taken with minIntrinsicWidth.
     */
    public static int maxWeightedMinHeight(
            int constraint,
            int mainAxisSpacing,
            List subjects
    ) {
        if (subjects.isEmpty()) {
            return 0;
        }

        int spacing = Math.min((subjects.size() - 1) * mainAxisSpacing, constraint);
        float totalWeight = 0f;
        int maxIntrinsic = 0;

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight == 0f) {
                int actual = constraint == Integer.MAX_VALUE
                        ? Integer.MAX_VALUE
                        : (constraint - spacing);

                int valHeight = Math.min(subject.maxIntrinsicHeight(Integer.MAX_VALUE), actual);
                spacing += valHeight;
                maxIntrinsic = Math.max(maxIntrinsic, subject.minIntrinsicWidth(valHeight));
            } else if (weight > 0f) {
                totalWeight += weight;
            }
        }

        int distributedSpacing = 0f == totalWeight
                ? 0
                : (constraint == Integer.MAX_VALUE
                ? Integer.MAX_VALUE
                : Math.round(Math.max(constraint - spacing, 0) / totalWeight));

        for (Object item : subjects) {
            IntrinsicMeasurable subject = (IntrinsicMeasurable) item;
            float weight = RowColumnImpl.getWeight(RowColumnImpl.getRowColumnParentData(subject));
            if (weight > 0f) {
                maxIntrinsic = Math.max(maxIntrinsic, subject.minIntrinsicWidth(distributedSpacing != Integer.MAX_VALUE
                        ? Math.round(distributedSpacing * weight)
                        : Integer.MAX_VALUE));
            }
        }

        return maxIntrinsic;
    }

    // Lowercases, turns spaces into underscores, keeps [a-z0-9_.+-] and truncates to maxLength
    public static String sanitizeTag(String text, int maxLength) throws IOException {
        // Locale.US keeps lowercasing independent of the device language, so characters such as
        // 'I' always map to plain 'i'.
        String lowercase = text.toLowerCase(Locale.US);
        String underscored = lowercase.replace(' ', '_');
        StringBuilder kept = new StringBuilder();

        int i = 0;

        for (int length = underscored.length(); i < length; i++) {
            char c = underscored.charAt(i);

            // '{' follows 'z' and ':' follows '9' in ASCII, so these ranges keep exactly a–z and
            // 0–9. For example, "Pixel 7 Pro!" becomes "pixel_7_pro".
            if (('a' <= c && c < '{') ||
                    ('0' <= c && c < ':') ||
                    StringsKt.contains("_.+-", c, false)
            ) kept.append(c);
        }

        // Kotlin's take returns the whole string when it is shorter than maxLength, and throws
        // IllegalArgumentException for a negative maxLength.
        return StringsKt.take(kept.toString(), maxLength);
    }

    public static final void logError(String msg, Throwable throwable) {
        Log.e("ComposeInternal", msg, throwable);
    }

    public static final Throwable attachFailureHandler(
            Throwable cause, UndeliveredElementHandler onUndeliveredElement, SlotGapCursor context, UndeliveredElementScope scope) {
        // Without a handler the cause is returned untouched. Otherwise an UndeliveredElementLambda is attached to it,
        // and the same cause is returned.
        if (onUndeliveredElement == null)
            return cause;

        ThrowableAndTextHelpers.addSuppressedIfThrowable(cause, new UndeliveredElementLambda(scope, context, onUndeliveredElement, (byte) 5));
        return cause;
    }

    public static final boolean isNearlyZero(float value) {
        // NaN counts as zero, and so does anything that would round to 0: 0.49 and -0.49 give
        // true, while 0.5 and -0.5 give false.
        return Float.isNaN(value) || Math.abs(value) < 0.5f;
    }

    public static final ValuePair findFirstMatch(Matcher matcher, String text) {
        // find(0) resets the matcher and searches from the start of the input regardless of
        // earlier matches; with no match the result is null.
        if (!matcher.find(0)) return null;

        return new ValuePair(matcher, text, (byte) 12);
    }

    /**
     * All four edges are inclusive: left ≤ x ≤ right and top ≤ y ≤ bottom.
     */
    public static final boolean containsPoint(Rect2 rectangle, float x, float y) {
        // A NaN coordinate fails every comparison, so the result is false.
        return (y <= rectangle.bottom && rectangle.top <= y && rectangle.left <= x && x <= rectangle.right);
    }

    public static final ValuePair wrapLambda(UndeliveredElementHandler onTextChanged, SlotGapCursor onClickListener) {
        return new ValuePair(onTextChanged, onClickListener, (byte) 15);
    }

    public static String getOsVersion() throws IOException {
        String versionRelease = Build.VERSION.RELEASE;
        // A null release becomes an empty string, giving "android-"; release "14" gives
        // "android-14". At most 16 sanitized characters follow the prefix.
        return "android-".concat(sanitizeTag(versionRelease == null ? "" : versionRelease, 16));
    }

    public static final void addShareMenuItems(
            TextContextMenuBuilder menuBuilder,
            Context context,
            boolean listSupportsPlaintextTransfers,
            String text,
            long selection)
    {
        // Nothing is added when TextRangeQueries.isCollapsed(selection) holds or the text is empty.
        if (!TextRangeQueries.isCollapsed(selection) && text.length() != 0) {
            // The package manager is fetched once and reused to load a label for each share
            // target.
            PackageManager packageManager = context.getPackageManager();
            List shareTargets = (List) ShareTargetLookup.INSTANCE.queryTextShareActivities(context);
            if (!shareTargets.isEmpty()) {
                ContextMenuItemList items = menuBuilder.itemList;
                ContextMenuComponent separator = ContextMenuComponent.SEPARATOR;
                // The same separator object is added before and after the share entries, framing
                // them in the menu.
                items.add(separator);

                int size = shareTargets.size();
                for (int i = 0; i < size; i++) {
                    ResolveInfo info = (ResolveInfo) shareTargets.get(i);
                    // Each item's key is its index in the list of share targets, so keys run from
                    // 0 without gaps.
                    ContextMenuItemKey key = new ContextMenuItemKey(i);
                    String label = info.loadLabel(packageManager).toString();
                    ShareTextAction onClick = new ShareTextAction(context, info, listSupportsPlaintextTransfers, text, selection);
                    items.add(new ContextMenuItem(key, label, 0, onClick));
                }

                items.add(separator);
            }
        }
    }

    /**
     * Both handles share one cross status read from the layout. The start anchor is computed with
     * isStartHandle true and the end anchor with false, and the crossed flag is passed on to the
     * TextSelection.
     */
    public static final TextSelection createHandleState(SelectionLayout selection, WordBoundaryFunction layoutCoordinates) {
        CrossStatus crossStatus = selection.getCrossStatus();
        SelectableInfo info = (SelectableInfo) selection.currentInfo;
        boolean isCrossStartHandle = crossStatus == CrossStatus.CROSSED;
        SelectionAnchorInfo initialOffset = computeHandleOffset(info, isCrossStartHandle, true, layoutCoordinates);
        SelectionAnchorInfo finalOffset = computeHandleOffset(info, isCrossStartHandle, false, layoutCoordinates);
        return new TextSelection(initialOffset, finalOffset, isCrossStartHandle);
    }

    public static final SelectionAnchorInfo computeHandleOffset(SelectableInfo info, boolean crossed, boolean isStartHandle, WordBoundaryFunction positions) {
        // Each handle looks up the range around its own raw offset: the start handle uses
        // rawStartHandleOffset and the end handle uses rawEndHandleOffset.
        long packed = positions.getBoundary(info, isStartHandle ? info.rawStartHandleOffset : info.rawEndHandleOffset);
        // The XOR picks which end of the range to use. For a range 4..9, packed as (4 << 32) | 9:
        // a start handle that has not crossed takes 4 and an end handle takes 9; once crossed, the
        // start handle takes 9 and the end handle takes 4.
        long offset = (crossed ^ isStartHandle) ? packed >> 32 : 0xffffffffL & packed;
        return info.anchorForOffset((int) offset);
    }

    public static final SelectionAnchorInfo replaceAnchor(SelectionAnchorInfo anchor, SelectableInfo info, int offset) {
        // The new anchor takes the bidi run direction at the new offset and keeps the old anchor's
        // selectableId.
        ResolvedTextDirection direction = ((TextLayoutResult) info.textLayoutResult).getBidiRunDirection(offset);
        long selectableId = anchor.selectableId;
        return new SelectionAnchorInfo(direction, offset, selectableId);
    }

    public static String getDeviceTag() throws IOException {
        String deviceManufacturer = Build.MANUFACTURER;
        String manufacturerTag = sanitizeTag(deviceManufacturer == null ? "" : deviceManufacturer, 16);
        String deviceModel = Build.MODEL;
        // Manufacturer and model are sanitized separately with limits of 16 and 31 characters;
        // "Google" and "Pixel 7" give "google:pixel_7", and null fields become empty parts around
        // the colon.
        return manufacturerTag + ":" + sanitizeTag(deviceModel != null ? deviceModel : "", 31);
    }

    /**
     * Scans backward from index and returns the position just after the nearest '\n' before it, or
     * 0. In "ab\ncd", index 4 gives 3. The character at index itself is not examined, so index 2
     * (the newline) gives 0.
     */
    public static final int findLineStart(CharSequence text, int index) {
        int i = index;
        while (i > 0) {
            int previous = i - 1;
            if (text.charAt(previous) == '\n') {
                return i;
            }
            i = previous;
        }
        return 0;
    }

    /**
     * Returns the index of the first '\n' at or after index, or text.length() when there is none;
     * an index past the end also returns the length. In "ab\ncd", index 0 gives 2.
     */
    public static final int findLineEnd(CharSequence text, int index) {
        for (int i = index; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    public static final Rect2 computeHandleBounds(
            DensityScope density,
            int deviceSizeDp,
            TextFieldLayoutHolder layoutResult,
            TextLayoutResult targetLayout,
            boolean includeExtraHorizontal,
            int extraVertical)
    {
        Rect2 deviceSizePx;
        // Without a target layout the bounds start from Rect2.ZERO.
        if (targetLayout != null) {
            // The offset is mapped through offsetMapping.originalToTransformed before the cursor
            // rectangle is looked up in the target layout.
            deviceSizePx = targetLayout.getCursorRect(layoutResult.offsetMapping.originalToTransformed(deviceSizeDp));
        } else {
            deviceSizePx = Rect2.ZERO;
        }

        // The strip is 2 dp wide, rounded to whole pixels by the density scope.
        int dpAsPx = density.roundToPx(2.0F);

        // When set, x is mirrored as extraVertical - deviceSizePx.left, and the strip lies to the
        // left of that point. Otherwise it extends right from deviceSizePx.left.
        float left = includeExtraHorizontal
                ? extraVertical - deviceSizePx.left - dpAsPx
                : deviceSizePx.left;

        float right = includeExtraHorizontal
                ? extraVertical - deviceSizePx.left
                : dpAsPx + deviceSizePx.left;

        // Top and bottom come straight from the cursor rectangle. Example with a strip width of 4
        // px, cursor left 10 and extraVertical 100: the mirrored strip spans 86 to 90, otherwise
        // 10 to 14.
        return new Rect2(left, deviceSizePx.top, right, deviceSizePx.bottom);
    }

    /**
     * Climbs while the next ancestor exposes a non-null lookaheadRoot, then reads the coordinates of the
     * topmost one reached.
     */
    public static final NodeCoordinator findRootCoordinates(NodeCoordinator coordinates) {
        // Climbing starts from the layout node that owns these coordinates.
        ComposeLayoutNode parent = coordinates.layoutNodeRef.layoutNode;
        while (true) {
            ComposeLayoutNode next = parent.getParent();
            if ((next != null ? next.lookaheadRoot : null) == null) {
                break;
            }
            // Each step jumps to the parent's lookaheadRoot, not to the parent itself, so
            // intermediate nodes are skipped.
            parent = parent.getParent().lookaheadRoot;
        }
        return parent.nodes.outerCoordinator.getCoordinates();
    }

    public static PipUiStateCompat fromPictureInPictureState(PictureInPictureUiState pictureInPictureUiState) {
        if (Build.VERSION.SDK_INT >= 35) {
            pictureInPictureUiState.isStashed();
            pictureInPictureUiState.isTransitioningToPip();
            return new PipUiStateCompat((byte) 17);
        } else if (Build.VERSION.SDK_INT >= 31) {
            pictureInPictureUiState.isStashed();
            return new PipUiStateCompat((byte) 17);
        } else {
            return new PipUiStateCompat((byte) 17);
        }
    }

    public static int getLayoutDirection(Locale locale) {
        // Delegates to the platform, which returns View.LAYOUT_DIRECTION_LTR or
        // View.LAYOUT_DIRECTION_RTL for the locale's script.
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }

    /**
     * The map always holds "net" and "power". "net" stays "none" unless both the connectivity
     * manager and the network are present and capabilities are found, and "ip" is added only when
     * at least one address family qualifies. Example: Wi-Fi with only IPv4 addresses and power
     * saver on gives net=wifi, power=saver, ip=v4.
     */
    public static LinkedHashMap getNetworkAttributes(Context context, Network network) {
        Pair netEntry = new Pair("net", "none");
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        // A missing PowerManager counts as power saver off.
        boolean isSaverEnabled = powerManager != null && powerManager.isPowerSaveMode();
        boolean isRestricted = false;
        // ActivityManager.isBackgroundRestricted exists only from API 28, so older devices always
        // report not restricted.
        if (Build.VERSION.SDK_INT >= 28) {
            ActivityManager activityManager = context.getSystemService(ActivityManager.class);
            if (activityManager != null && activityManager.isBackgroundRestricted()) {
                isRestricted = true;
            }
        }
        String powerState;
        if (isSaverEnabled && isRestricted) {
            powerState = "both";
        } else if (isSaverEnabled) {
            powerState = "saver";
        } else if (isRestricted) {
            powerState = "restricted";
        } else {
            powerState = "normal";
        }
        Pair[] entries = {netEntry, new Pair("power", powerState)};
        LinkedHashMap attributes = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(2));
        PairMaps.putAll(attributes, entries);
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager != null && network != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            if (networkCapabilities != null) {
                String netType;
                // Transports are tried in order: Wi-Fi is reported as "wifi", then ethernet as
                // "ethernet", then cellular. The first match wins.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    netType = "wifi";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    netType = "ethernet";
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    Object subtypeResult;
                    // A failure while reading NetworkInfo is wrapped in Result.Failure and then treated like
                    // a missing subtype.
                    try {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null) {
                            subtypeResult = networkInfo.getSubtype();
                        } else {
                            subtypeResult = null;
                        }
                    } catch (Throwable th) {
                        subtypeResult = new Result.Failure(th);
                    }
                    Integer subtype = (Integer) (subtypeResult instanceof Result.Failure ? null : subtypeResult);
                    // A null or unlisted subtype falls through to the plain "cell" label. 19 is LTE
                    // carrier aggregation, which has no public constant.
                    netType = (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_NR) ? "cell_5g"
                            : ((subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_LTE)
                            || (subtype != null && subtype.intValue() == 19))
                            ? "cell_4g"
                            : ((subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_UMTS)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_EVDO_0)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_EVDO_A)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_HSDPA)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_HSUPA)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_HSPA)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_EVDO_B)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_EHRPD)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_HSPAP)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_TD_SCDMA))
                            ? "cell_3g"
                            : ((subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_GPRS)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_EDGE)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_CDMA)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_1xRTT)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_IDEN)
                            || (subtype != null && subtype.intValue() == TelephonyManager.NETWORK_TYPE_GSM))
                            ? "cell_2g"
                            : "cell";
                } else {
                    netType = "other";
                }
                // put on the existing "net" key replaces its value and keeps its place in the
                // LinkedHashMap.
                attributes.put("net", netType);
                LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                if (linkProperties != null) {
                    List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
                    // Only the address of each LinkAddress is kept, and the prefix length is
                    // dropped.
                    ArrayList<InetAddress> addresses = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(linkAddresses, 10));
                    for (LinkAddress linkAddress : linkAddresses) {
                        addresses.add(linkAddress.getAddress());
                    }
                    boolean hasV4 = false;
                    boolean hasV6 = false;
                    if (!addresses.isEmpty()) {
                        for (InetAddress inetAddress : addresses) {
                            // Any IPv4 address counts, including private ones, unlike the IPv6
                            // check below.
                            if (inetAddress instanceof Inet4Address) {
                                hasV4 = true;
                                break;
                            }
                        }
                    }
                    if (!addresses.isEmpty()) {
                        for (InetAddress inetAddress : addresses) {
                            if (inetAddress instanceof Inet6Address) {
                                Inet6Address inet6Address = (Inet6Address) inetAddress;
                                // Skips link-local, site-local and unique local (fc00::/7) addresses
                                if (!inet6Address.isLinkLocalAddress() && !inet6Address.isSiteLocalAddress() && (inet6Address.getAddress()[0] & 254) != 252) {
                                    hasV6 = true;
                                    break;
                                }
                            }
                        }
                    }
                    // Both families give "dual", a single family gives "v4" or "v6", and none
                    // gives null, in which case no "ip" entry is written.
                    String ipFamilies = (hasV4 && hasV6) ? "dual" : hasV4 ? "v4" : hasV6 ? "v6" : null;
                    if (ipFamilies != null) {
                        attributes.put("ip", ipFamilies);
                    }
                }
            }
        }
        return attributes;
    }

    /**
     * Below SDK 34 the intent is sent plainly and any failure, checked ones included, is rethrown
     * unchecked. From SDK 34 it is sent with ActivityOptions that set a background activity start
     * mode, and a CanceledException is logged and swallowed while other exceptions propagate.
     */
    public static void sendPendingIntent(PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT < 34) {
            try {
                pendingIntent.send();
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the throw here only lets the compiler see that this
                // branch ends.
                throw sneakyThrow(thrown);
            }
            return;
        }
        try {
            ActivityOptions options = ActivityOptions.makeBasic();
            if (Build.VERSION.SDK_INT >= 36) {
                // SDK 36 and later pass the raw mode value 3; SDK 34 and 35 use the named
                // constant.
                options.setPendingIntentBackgroundActivityStartMode(3);
            } else {
                options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
            }
            pendingIntent.send(options.toBundle());
        } catch (PendingIntent.CanceledException e) {
            Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e);
        }
    }

    /**
     * Moves the slot cursor one group at a time until index falls inside the current group,
     * closing emitted nodes as it leaves them. The caller must pass an index the cursor can reach,
     * since the loop has no other exit.
     */
    public static final void advanceToIndex(
            SlotGapCursor gapCursor,
            NodeEmitter emitFun,
            int index) {

        while (true) {
            int current = gapCursor.currentGroup;
            // The loop stops when index lies strictly between currentGroup and currentGroupEnd, or
            // when both currentGroup and index are 0. Each step runs endGroup, then possibly
            // emitFun.endNode, then startGroup.
            if (index > current && index < gapCursor.currentGroupEnd || current == 0 && index == 0)
                return;

            gapCursor.endGroup();

            // isNode is checked on the group the cursor holds after endGroup, so emitFun.endNode
            // runs only when that group is a node.
            if (gapCursor.isNode(gapCursor.currentGroup))
                emitFun.endNode();

            gapCursor.startGroup();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed; the
        // cast is erased at runtime and the original Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
