/*
 * Packs a job and the three values it needs into a no-argument function. invoke casts first,
 * second and third to the types its state expects, so a task whose state and values don't match
 * fails with ClassCastException. The constructor taking a provider always builds the compose job;
 * the other takes the state directly. Most jobs return Unit: state 1 returns a rectangle or null,
 * state 5 a LinesResult, and state 2 hands its result back through the ObjectRef.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.RandomAccess;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of several small actions, chosen by {@code state}, over up to three captured values.
 */
public final class ResumableTask implements Function0 {
    public final byte state;
    /**
     * Type and meaning depend on state; see each case in invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always picks state 3; the tag argument is not stored.
     */
    public ResumableTask(Provider provider, ContextRef context, ScopeMap scopeMap, Tag tag) {
        this.state = 3;
        this.first = provider;
        this.second = context;
        this.third = scopeMap;
    }

    public ResumableTask(Object first, Object second, Object third, byte state) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.state) {
            case 0:
                Toggle layout = (Toggle) this.first;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.second;
                MutableStateValue visible = (MutableStateValue) this.third;
                unit = Unit.INSTANCE;
                // Only when the toggle is on: launches a LayoutJob in the given scope, then sets
                // visible to false at once, without waiting for the job.
                if (layout.isOn()) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LayoutJob(layout, null, (byte) 0));
                    visible.setValue(false);
                }
                return unit;
            case 1:
                ViewRequestNode node = (ViewRequestNode) this.first;
                Coordinates coordinates = (Coordinates) this.second;
                RectSource rectSource = (RectSource) this.third;
                // A null rectangle from localRectOf makes the result null.
                Bounds localRect = ViewRequestNode.localRectOf(node, coordinates, rectSource);
                if (localRect != null) {
                    CollectionOwner container = node.container;

                    // Fails when the container's packed size still equals -1L; the message says
                    // when that happens.
                    if (PackedSize.equalsPacked(container.containerSize, -1L)) {
                        Intrinsics.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // Flipping both sign bits negates the packed offset.
                    return localRect.offsetBy(container.relocationOffset(localRect, container.currentSize(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            case 2:
                CollectionOwner owner = (CollectionOwner) this.first;
                Ref.ObjectRef result = (Ref.ObjectRef) this.second;
                ScrollAnimation animation = (ScrollAnimation) this.third;

                RequestQueue requests = owner.requests;
                // Works from the end of the queue: each request whose bounds are visible, or null,
                // is removed and its continuation resumed. The loop stops at the first off-screen
                // request, leaving it and all earlier ones queued.
                while (requests.items.size != 0) {
                    Buffer queue = requests.items;
                    if (queue.size == 0) throw new NoSuchElementException("MutableVector is empty.");

                    ViewRequest request = (ViewRequest) queue.content[queue.size - 1];
                    Bounds target = (Bounds) request.bounds.invoke();
                    boolean offScreen = false;
                    if (target != null) {
                        offScreen = !CollectionOwner.isVisible(owner, target, 0, 0, 3);
                    }
                    if (offScreen) break;

                    Buffer items = requests.items;
                    request = (ViewRequest) items.removeAt(items.size - 1);
                    request.continuation.resumeWith(Unit.INSTANCE);
                }
                // Focus tracking ends once the focused rectangle passes the same visibility check.
                if (owner.trackingFocused) {
                    Bounds target = (Bounds) owner.focusedRect.invoke();
                    if (target != null) {
                        if (CollectionOwner.isVisible(owner, target, 0, 0, 3)) {
                            owner.trackingFocused = false;
                        }
                    }
                }
                // The result goes back through result, not the return value.
                result.element = owner.computeTarget(animation, 0L);
                return Unit.INSTANCE;
            case 3:
                Provider provider = (Provider) this.first;
                ContextRef context = (ContextRef) this.second;
                ScopeMap scopeMap = (ScopeMap) this.third;

                // Saves the recorder's context and three provider fields, installs the given
                // context and scope map with offsets and pending cleared, then composes with the
                // recorder disabled.
                Recorder recorder = provider.recorder;
                ContextRef savedContext = recorder.context;
                ScopeMap savedScopeMap = provider.scopeMap;
                int[] savedOffsets = provider.offsets;
                PointerIconMap savedPending = provider.pending;
                try {
                    recorder.context = context;
                    provider.scopeMap = scopeMap;
                    provider.offsets = null;
                    provider.pending = null;
                    boolean wasEnabled = recorder.enabled;
                    // The inner finally restores the enabled flag first, then the outer one puts
                    // back the four saved values, so a throwing compose still leaves provider and
                    // recorder as they were.
                    try {
                        recorder.enabled = false;
                        provider.compose(null, null);
                    } finally {
                        recorder.enabled = wasEnabled;
                    }
                } finally {
                    provider.scopeMap = savedScopeMap;
                    provider.offsets = savedOffsets;
                    provider.pending = savedPending;
                    recorder.context = savedContext;
                }
                return Unit.INSTANCE;
            case 4:
                Function2 callback = (Function2) this.first;
                Pattern2 pattern = (Pattern2) this.second;
                ScopeKey key = (ScopeKey) this.third;

                NodeState nodeState = (NodeState) pattern.owner;
                ObjectMap scopes = nodeState.scopes;
                // The scope map is made on first use and kept on the node state.
                if (scopes == null) {
                    scopes = new ObjectMap();
                    nodeState.scopes = scopes;
                }

                // Gets or creates the ScopeEntry for key, so repeated calls with one key reuse the
                // same entry.
                Object existing = scopes.get(key);

                if (existing == null) {
                    existing = new ScopeEntry(nodeState);
                    scopes.set(key, existing);
                }
                ScopeEntry scopeEntry = (ScopeEntry) existing;

                // The entry is marked not pending before the callback runs, so the callback sees
                // it cleared.
                scopeEntry.pending = false;
                callback.invoke(scopeEntry, key);
                return Unit.INSTANCE;
            case 5:
                Anchor anchor = (Anchor) this.first;
                LineBuffer buffer = (LineBuffer) this.second;
                LineSource source = (LineSource) this.third;

                // With an anchor, scrolls by the anchor's offset relative to buffer.start; without
                // one the buffer stays where it is.
                if (anchor != null) {
                    int scrollOffset = buffer.offsetOf(anchor) - buffer.start;
                    buffer.scrollTo(scrollOffset);
                }

                // Lines already in the buffer come first; the route number of the last of them, or
                // null when there are none, is where source resumes.
                List<LineEntry> splitLines = LineSplitter.split(buffer, null, buffer.start, null);
                LineEntry lastEntry = (LineEntry) CollectionsKt.lastOrNull(splitLines);
                Integer lastRouteNo = lastEntry != null ? lastEntry.routeNo : null;
                List<LineEntry> lines = source.linesFrom(lastRouteNo);
                if (lastRouteNo != null && !lines.isEmpty()) {
                    LineEntry firstLine = (LineEntry) CollectionsKt.first(lines);
                    int count = lines.size() - 1;
                    List rest;
                    if (count <= 0) {
                        rest = EmptyList.INSTANCE;
                    } else if (count == 1) {
                        rest = CollectionsKt.listOf(CollectionsKt.last(lines));
                    } else {
                        ArrayList list = new ArrayList(count);
                        // Indexed copy for random-access lists, an iterator from position 1
                        // otherwise; both copy the same elements.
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
                        rest = list;
                    }

                    LineEntry resumedFirst = new LineEntry(firstLine.index, null, lastRouteNo);
                    lines = CollectionsKt.plus(CollectionsKt.listOf(resumedFirst), rest);
                }
                // Joins the buffer's lines with the fetched ones and attaches the source's state.
                return new LinesResult(CollectionsKt.plus(splitLines, lines), source.state());
            default:
                // Every state outside 0 to 5 lands here. The first entry not disabled supplies the
                // code. If there is none, or its code is null, the value of fallbackCode is
                // sent.
                Function1 sink = (Function1) this.first;
                List entries = (List) this.second;
                ReadableState fallbackCode = (MutableStateValue) this.third;

                // Entries are cast to CodeEntry in turn; the loop stops at the first one not
                // disabled.
                Object firstEnabled = null;
                for (Object candidate : entries) {
                    if (!((CodeEntry) candidate).disabled) {
                        firstEnabled = candidate;
                        break;
                    }
                }
                CodeEntry codeEntry = (CodeEntry) firstEnabled;
                String code;
                if (codeEntry == null || (code = codeEntry.code) == null)
                    code = (String) fallbackCode.getValue();

                sink.invoke(code);
                return Unit.INSTANCE;
        }
    }
}
