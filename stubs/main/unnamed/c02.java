// Stand-in for kotlinx-coroutines' ThreadState: the thread-context elements of a context with their old values,
// restored in reverse (b).
package unnamed;

import java.util.ArrayList;

public class c02 {
    final ArrayList<yz1> elements = new ArrayList<>();
    final ArrayList<Object> values = new ArrayList<>();

    public c02(int count, Object context) {}

    void add(yz1 element) {
        elements.add(element);
        values.add(element.s());
    }

    public void b(kotlin.coroutines.CoroutineContext context) {
        for (int i = elements.size() - 1; i >= 0; i--) elements.get(i).o(values.get(i));
    }
}
