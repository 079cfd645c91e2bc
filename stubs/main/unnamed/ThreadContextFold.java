// Stand-in for kotlinx-coroutines' ThreadContext fold operations (kind 7 counts the thread-context elements,
// kind 8 finds the first one, kind 9 updates each into the state and collects the old values).
package unnamed;

public class ThreadContextFold implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    final byte kind;

    public ThreadContextFold(byte kind) { this.kind = kind; }

    @Override public Object invoke(Object acc, Object element) {
        if (!(element instanceof ThreadContextElement)) return acc;
        if (kind == 7) return acc instanceof Integer ? (Integer) acc + 1 : 1;
        if (kind == 8) return acc != null ? acc : element;
        ((ThreadState) acc).add((ThreadContextElement) element);
        return acc;
    }
}
