/*
 * Lets a Sequence be iterated only once. The first iterator call atomically swaps the stored
 * sequence for null and returns its iterator, and every later call, from any thread, throws
 * IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** @noinspection ClassHasNoToStringMethod*/
public final class OnceSequence implements Sequence {
    public final AtomicReference sequence;
    
    public OnceSequence(Sequence sequence) {
        super();
        this.sequence = new AtomicReference(sequence);
    }
    
    @Override
    public final Iterator iterator() {
        Sequence source = (Sequence) this.sequence.getAndSet(null);
        if (source != null) {
            return source.iterator();
        }
        Intrinsics.throwIllegalState("This sequence can be consumed only once.");
        // Never reached, because the call above throws; it only satisfies the return type.
        return null;
    }
}
