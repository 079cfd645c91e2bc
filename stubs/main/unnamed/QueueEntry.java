// Stand-in for a Compose snapshot-observer queue entry: a set of changed values and the callback to run for each.
package unnamed;

import kotlin.jvm.functions.Function1;

public class QueueEntry {
    public final EntryGroup values = new EntryGroup();
    public Function1 callback;
}
