// Stand-in for Compose's Composer (androidx.compose.runtime), the composer of the plain renderer. One composer
// stands under two names: this class holds it all, and Composer extends it, so the one runtime object (a Composer)
// is each of them.
// Its slot table is positional and keyed: a group holds its remembered and compared values in call order and its
// child groups; a group whose key is not found at its place is looked for further on (and moved), else inserted,
// so the slots of one branch never mix with another's; what a group did not reach at its end is dropped.
// Nodes (unnamed.UiNode) are inserted, moved and removed in the tree under `root` as their groups are.
// The whole root recomposes on each state write (UiComposer.invalidate), so no body is skipped.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Objects;

public class UiComposer {
    /** A remembered value told when it enters and leaves the composition (effects, saveable values). */
    public interface Remembered {
        void onRemembered();

        void onForgotten();
    }

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        UiNode node;
        int nodes;
        ScopeUpdate scope;

        Group(int key) { this.key = key; }
    }

    static final class Frame {
        final Group group;
        final boolean inserting, isNode;
        final int nodeStart;
        int slot, kid;
        UiNode savedNode;
        int savedIndex;

        Frame(Group group, boolean inserting, boolean isNode, int nodeStart) {
            this.group = group; this.inserting = inserting; this.isNode = isNode; this.nodeStart = nodeStart;
        }
    }

    static final int NODE_KEY = 125;
    static final ArrayList<ComposeView> roots = new ArrayList<>();
    static final Runnable RECOMPOSE = () -> {
        ArrayList<ComposeView> all;
        synchronized (roots) { all = new ArrayList<>(roots); }
        for (ComposeView root : all) root.recompose();
    };
    static Handler main;

    public final UiNode root = new UiNode();
    /** The composition locals the host provides (context, view); other keys give their default. */
    public final LocalMap locals = new LocalMap();
    /** Values rememberSaveable restores by key (the host fills it from the saved instance state). */
    public java.util.Map<String, ArrayList<Object>> restored = new java.util.HashMap<>();
    final ArrayList<ImageResources.Saved> saveables = new ArrayList<>();
    final Group rootGroup = new Group(0);
    final ArrayList<Frame> frames = new ArrayList<>();
    final ArrayList<Remembered> forgotten = new ArrayList<>(), remembered = new ArrayList<>();
    UiNode node;
    int nodeIndex;

    public long compoundKeyHash;
    public boolean inserting;

    /** Schedules one recomposition of every root on the main looper (a state was written). */
    public static void invalidate() {
        Handler handler;
        synchronized (roots) {
            if (main == null || main.getLooper() != Looper.getMainLooper()) main = new Handler(Looper.getMainLooper());
            handler = main;
        }
        // One pending recomposition serves every write before it runs. None is taken back, so a write from another
        // thread can't withdraw one that a main-thread write has just posted.
        if (!handler.hasCallbacks(RECOMPOSE)) handler.post(RECOMPOSE);
    }

    /** Runs one composition of content (a composable lambda taking the composer and changed flags). */
    public void compose(kotlin.jvm.functions.Function2<Object, Object, ?> content) {
        frames.clear();
        frames.add(new Frame(rootGroup, rootGroup.kids.isEmpty() && rootGroup.slots.isEmpty(), true, 0));
        node = root;
        nodeIndex = 0;
        compoundKeyHash = 0;
        sync();
        content.invoke(this, 0);
        dropRest(frames.remove(0));
        runEffects();
    }

    /** Leaves the composition: everything remembered is forgotten and the nodes are removed. */
    public void dispose() {
        frames.clear();
        frames.add(new Frame(rootGroup, false, true, 0));
        node = root;
        nodeIndex = 0;
        dropRest(frames.remove(0));
        runEffects();
    }

    void runEffects() {
        ArrayList<Remembered> gone = new ArrayList<>(forgotten), come = new ArrayList<>(remembered);
        forgotten.clear();
        remembered.clear();
        for (Remembered r : gone) r.onForgotten();
        for (Remembered r : come) r.onRemembered();
    }

    Frame top() { return frames.get(frames.size() - 1); }

    void sync() {
        inserting = top().inserting;
    }

    void start(int key, boolean isNode) {
        Frame parent = top();
        Group found = null;
        ArrayList<Group> kids = parent.group.kids;
        if (!parent.inserting) {
            int skipped = 0;
            for (int i = parent.kid; i < kids.size(); i++) {
                Group g = kids.get(i);
                if (g.key == key) {
                    found = g;
                    if (i != parent.kid) {
                        if (g.nodes > 0 && skipped > 0) node.move(nodeIndex + skipped, nodeIndex, g.nodes);
                        kids.remove(i);
                        kids.add(parent.kid, g);
                    }
                    break;
                }
                skipped += g.nodes;
            }
        }
        boolean created = found == null;
        if (created) {
            found = new Group(key);
            kids.add(parent.kid, found);
        }
        frames.add(new Frame(found, created, isNode, nodeIndex));
        compoundKeyHash = Long.rotateLeft(compoundKeyHash, 3) ^ key;
        sync();
    }

    /** Ends the current group (a node group when isNode). */
    public void end(boolean isNode) {
        Frame f = frames.remove(frames.size() - 1);
        dropRest(f);
        Group g = f.group;
        if (f.isNode && g.node != null) {
            node = f.savedNode;
            nodeIndex = f.savedIndex + 1;
            g.nodes = 1;
        } else {
            g.nodes = nodeIndex - f.nodeStart;
        }
        compoundKeyHash = Long.rotateRight(compoundKeyHash ^ g.key, 3);
        top().kid++;
        sync();
    }

    /** Drops the slots and child groups (with their nodes) that the group did not reach this time. */
    void dropRest(Frame f) {
        Group g = f.group;
        while (g.slots.size() > f.slot) forget(g.slots.remove(g.slots.size() - 1));
        int count = 0;
        while (g.kids.size() > f.kid) {
            Group gone = g.kids.remove(g.kids.size() - 1);
            count += gone.nodes;
            forgetAll(gone);
        }
        if (count > 0) node.remove(nodeIndex, count);
    }

    void forgetAll(Group g) {
        for (Object slot : g.slots) forget(slot);
        for (Group kid : g.kids) forgetAll(kid);
    }

    void forget(Object value) {
        if (value instanceof Remembered) {
            if (!remembered.remove(value)) forgotten.add((Remembered) value);
        }
    }

    public void startRestartGroup(int key) { start(key, false); }

    public ScopeUpdate endRestartGroup() {
        Group g = top().group;
        end(false);
        if (g.scope == null) g.scope = new ScopeUpdate();
        return g.scope;
    }

    public void startReplaceableGroup(int key) { start(key, false); }

    public void startReplaceGroup(int key) { start(key, false); }

    public void endGroup(boolean isNode) { end(isNode); }

    /** Every body runs: the plain renderer recomposes the whole root, so a body that reads state sees it anew. */
    public boolean shouldExecute(int force, boolean parametersChanged) { return true; }

    /** Keeps what the rest of the current group holds (slots, child groups and their nodes) as it is. */
    public void skipToGroupEnd() {
        Frame f = top();
        f.slot = f.group.slots.size();
        for (; f.kid < f.group.kids.size(); f.kid++) nodeIndex += f.group.kids.get(f.kid).nodes;
    }

    public Object rememberedValue() {
        Frame f = top();
        if (f.slot < f.group.slots.size()) return f.group.slots.get(f.slot++);
        f.group.slots.add(ComposerEmpty.VALUE);
        f.slot++;
        return ComposerEmpty.VALUE;
    }

    public void updateRememberedValue(Object value) {
        Frame f = top();
        Object old = f.group.slots.set(f.slot - 1, value);
        if (old != value) {
            forget(old);
            if (value instanceof Remembered) remembered.add((Remembered) value);
        }
    }

    /** Stores value in the next slot; true when the slot held a value not equal (same when identity) to it. */
    boolean compare(Object value, boolean identity) {
        Frame f = top();
        if (f.slot >= f.group.slots.size()) {
            f.group.slots.add(value);
            f.slot++;
            return true;
        }
        Object old = f.group.slots.set(f.slot++, value);
        return identity ? old != value : !Objects.equals(old, value);
    }

    public boolean changed(Object value) { return compare(value, false); }

    public boolean changedInstance(Object value) { return compare(value, true); }

    public boolean changedInt(int value) { return compare(value, false); }

    public boolean changedBoolean(boolean value) { return compare(value, false); }

    public LocalMap currentLocals() { return locals; }

    public Object consume(LocalKey key) { return locals.valueOf(key); }

    // Node API: startReusableNode, then createNode(factory) when inserting or else useNode, then the node's
    // setters (ComposeNodes.set on currentNode()), its content, and end(true).
    public void startReusableNode() { start(NODE_KEY, true); }

    public void createNode(NodeConstructor factory) {
        UiNode created = factory.create();
        top().group.node = created;
        node.insertAt(nodeIndex, created);
        useNode();
    }

    public void useNode() {
        Frame f = top();
        f.savedNode = node;
        f.savedIndex = nodeIndex;
        node = f.group.node;
        nodeIndex = 0;
    }

    /** The node of the current node group (the one just created or reused). */
    public UiNode currentNode() { return node; }

    /** The composition-local map as the Kotlin side types it (currentCompositionLocalMap): nothing there reads it (no providers). */
    public LocalMap currentCompositionLocalMap() { return null; }

    /** Ends a restart group for the Kotlin side, which takes a RecomposeScope back; none is kept, since the whole root is what recomposes. */
    public RestartScope endRecomposeScope() { end(false); return null; }
}
