package unnamed;

import kotlin.collections.EmptyList;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * Runs one of several small actions, chosen by {@code state}, over up to three captured values.
 */
public final class ResumableTask implements Supplier {
    public final byte state;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always picks state 3; the paint argument is not stored.
     */
    public ResumableTask(Provider contentPainter, ContextRef backgroundColorProvider, ScopeMap clipPathProvider, Tag paint) {
        this.state = 3;
        this.first = contentPainter;
        this.second = backgroundColorProvider;
        this.third = clipPathProvider;
    }

    public ResumableTask(Object first, Object second, Object third, byte state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object run() {
        Unit unit;
        // first, second and third hold different types in each state. The values passed in must
        // match the casts for that state, or a ClassCastException follows.
        switch (this.state) {
            case 0:
                Toggle layout = (Toggle) this.first;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.second;
                MutableStateValue visible = (MutableStateValue) this.third;
                unit = Unit.INSTANCE;
                // Only when the toggle is on is the layout job launched and the state set to
                // hidden.
                if (layout.isOn()) {
                    Coroutines.launch(coroutineScope, null, null, new LayoutJob(layout, null, (byte) 0), 3);
                    visible.setValue(false);
                }
                return unit;
            case 1:
                ViewRequestNode node = (ViewRequestNode) this.first;
                Coordinates pivotInLocal = (Coordinates) this.second;
                RectSource size = (RectSource) this.third;
                Bounds localRect = ViewRequestNode.localRectOf(node, pivotInLocal, size);
                if (localRect != null) {
                    CollectionOwner rootPx = node.container;

                    // Going by the failure message, a packed size of -1L means the parents are not
                    // placed yet.
                    if (PackedSize.equalsPacked(rootPx.containerSize, -1L)) {
                        Checks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // Flipping both sign bits negates the packed offset.
                    return localRect.offsetBy(rootPx.relocationOffset(localRect, rootPx.currentSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 2:
                CollectionOwner owner = (CollectionOwner) this.first;
                ResultRef ref2 = (ResultRef) this.second;
                ScrollAnimation localRect2 = (ScrollAnimation) this.third;

                RequestQueue responses = owner.requests;
                // Requests are settled from the end of the queue. Each one whose bounds are null
                // or already visible is removed and resumed. The loop stops at the first that is
                // still off screen, leaving it and all before it queued.
                while (responses.items.size != 0) {
                    Buffer queue = responses.items;
                    if (queue.size == 0) throw new NoSuchElementException("MutableVector is empty.");

                    ViewRequest response = (ViewRequest) queue.content[queue.size - 1];
                    Bounds target = (Bounds) response.bounds.invoke();
                    boolean canCalcurate = false;
                    if (target != null) {
                        canCalcurate = !CollectionOwner.isVisible(owner, target, 0, 0, 3);
                    }
                    if (canCalcurate) break;

                    Buffer queue2 = responses.items;
                    response = (ViewRequest) queue2.removeAt(queue2.size - 1);
                    response.continuation.resumeWith(Unit.INSTANCE);
                }
                // Focus tracking ends once the focused rect is visible; a null rect leaves
                // tracking on.
                if (owner.trackingFocused) {
                    Bounds target = (Bounds) owner.focusedRect.invoke();
                    if (target != null) {
                        if (CollectionOwner.isVisible(owner, target, 0, 0, 3)) {
                            owner.trackingFocused = false;
                        }
                    }
                }
                // The result goes back through ref2, not the return value.
                ref2.value = owner.computeTarget(localRect2, 0L);
                Unit _ignored = Unit.INSTANCE;
                return _ignored;
            case 3:
                Provider contentPainter = (Provider) this.first;
                ContextRef backgroundColorProvider = (ContextRef) this.second;
                ScopeMap clipPathProvider = (ScopeMap) this.third;

                Recorder drawResult = contentPainter.recorder;
                ContextRef backgroundColorProv = drawResult.context;
                ScopeMap clipPathProv = contentPainter.scopeMap;
                int[] bitmapData = contentPainter.offsets;
                PointerIconMap canvasWrapper = contentPainter.pending;
                // Saves four fields, swaps in the captured context and scope map, clears offsets
                // and pending, then composes. The finally blocks restore every field even when
                // compose throws.
                try {
                    drawResult.context = backgroundColorProvider;
                    contentPainter.scopeMap = clipPathProvider;
                    contentPainter.offsets = null;
                    contentPainter.pending = null;
                    boolean hasOverrideProgram = drawResult.enabled;
                    try {
                        // Recording stays off during compose, and the earlier flag comes back
                        // afterwards.
                        drawResult.enabled = false;
                        contentPainter.compose(null, null);
                    } finally {
                        drawResult.enabled = hasOverrideProgram;
                    }
                } finally {
                    contentPainter.scopeMap = clipPathProv;
                    contentPainter.offsets = bitmapData;
                    contentPainter.pending = canvasWrapper;
                    drawResult.context = backgroundColorProv;
                }
                return Unit.INSTANCE;
            case 4:
                EffectCallback drawScope = (EffectCallback) this.first;
                Pattern2 state = (Pattern2) this.second;
                ScopeKey key = (ScopeKey) this.third;

                NodeState coordinator = (NodeState) state.owner;
                ObjectMap innerNodeCoordinator = coordinator.scopes;
                // The scope map is made on first use and kept on the coordinator.
                if (innerNodeCoordinator == null) {
                    long[] imageBucket = ScatterDefaults.emptyGroup;
                    innerNodeCoordinator = new ObjectMap();
                    coordinator.scopes = innerNodeCoordinator;
                }

                Object obj = innerNodeCoordinator.get(key);

                // Get or create the entry for the key. pending is cleared before the callback
                // runs, for new and existing entries alike.
                if (obj == null) {
                    obj = new ScopeEntry(coordinator);
                    innerNodeCoordinator.set(key, obj);
                }
                ScopeEntry defaultAttrsProvider = (ScopeEntry) obj;

                defaultAttrsProvider.pending = false;
                drawScope.invoke(defaultAttrsProvider, key);
                return Unit.INSTANCE;
            case 5:
                Anchor switchSide = (Anchor) this.first;
                LineBuffer textRenderer = (LineBuffer) this.second;
                LineSource textBuilder = (LineSource) this.third;

                // A null anchor keeps the current scroll position.
                if (switchSide != null) {
                    int textViewportStart = textRenderer.offsetOf(switchSide) - textRenderer.start;
                    textRenderer.scrollTo(textViewportStart);
                }

                List<LineEntry> lastLine = LineSplitter.split(textRenderer, null, textRenderer.start, null);
                LineEntry lastEntry = (LineEntry) ListOps.lastOrNull(lastLine);
                Integer existingRouteNo = lastEntry != null ? lastEntry.routeNo : null;
                List<LineEntry> lines = textBuilder.linesFrom(existingRouteNo);
                // When the lines resume from the last entry's routeNo, the first returned line is
                // swapped for a copy with its index, a null middle value and that routeNo. The
                // rest keep their order, e.g. [a, b, c] becomes [a', b, c].
                if (existingRouteNo != null && !lines.isEmpty()) {
                    LineEntry routes = (LineEntry) ListOps.first(lines);
                    int count = lines.size() - 1;
                    List newLines;
                    // count is at least 0 here, since lines is not empty. Index access is used
                    // only for RandomAccess lists; otherwise an iterator from 1 avoids repeated
                    // walks over a linked list.
                    if (count <= 0) {
                        newLines = EmptyList.INSTANCE;
                    } else if (count == 1) {
                        newLines = Sets.listOf(ListOps.last(lines));
                    } else {
                        ArrayList list = new ArrayList(count);
                        if (lines instanceof RandomAccess) {
                            for (int i = 1, l = lines.size(); i < l; ++i) {
                                list.add(lines.get(i));
                            }
                        } else {
                            Iterator iterator = lines.listIterator(1);
                            while (iterator.hasNext()) {
                                list.add(iterator.next());
                            }
                        }
                        newLines = list;
                    }

                    LineEntry route = new LineEntry(routes.index, null, existingRouteNo);
                    List _lines = Sets.listOf(route);
                    lines = ListOps.plus(_lines, newLines);
                }
                // Result order: the lines already split, then the new ones.
                return new LinesResult(ListOps.plus(lastLine, lines), textBuilder.state());
            default:
                // Every state outside 0 to 5 lands here. The first entry not disabled supplies the
                // code. If there is none, or its code is null, the value of eligibleRemoteCodes is
                // sent.
                Continuation prstout = (Continuation) this.first;
                List supportLangAndCodes = (List) this.second;
                ReadableState eligibleRemoteCodes = (MutableStateValue) this.third;

                Object any_of = null;
                for (Object _code : supportLangAndCodes) {
                    if (!((CodeEntry) _code).disabled) {
                        any_of = _code;
                        break;
                    }
                }
                CodeEntry code = (CodeEntry) any_of;
                String region_code;
                if (code == null || (region_code = code.code) == null)
                    region_code = (String) eligibleRemoteCodes.getValue();

                prstout.send(region_code);
                return Unit.INSTANCE;
        }
    }
}
