package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument UI callback (a selection, a toggle, a typed value). */
public interface ValueCallback extends Function1<Object, Object> {
}
