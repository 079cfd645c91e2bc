package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend block waiting in a job slot for its turn (scope, continuation). */
public interface PendingTask extends Function2<Object, Object, Object> {
}
