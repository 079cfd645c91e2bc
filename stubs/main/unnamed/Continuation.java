// Stand-in for kotlin.jvm.functions.Function1 under a renamed name (a one-argument callback; send is the same call
// with a String). Not kotlin.coroutines.Continuation: files that mean that one import it.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Continuation extends Function1<Object, Object> {
    default Object send(String value) { return invoke(value); }
}
