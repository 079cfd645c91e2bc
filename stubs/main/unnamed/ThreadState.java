// Stand-in for kotlinx-coroutines' ThreadState: the thread-context elements of a context with their old values,
// restored in reverse (restore).
package unnamed;

import java.util.ArrayList;

public class ThreadState {
    final ArrayList<ThreadContextElement> elements = new ArrayList<>();
    final ArrayList<Object> values = new ArrayList<>();

    public ThreadState(int count, Object context) {}

    void add(ThreadContextElement element) {
        elements.add(element);
        values.add(element.updateThreadContext());
    }

    public void restore(kotlin.coroutines.CoroutineContext context) {
        for (int i = elements.size() - 1; i >= 0; i--) elements.get(i).restoreThreadContext(values.get(i));
    }
}
