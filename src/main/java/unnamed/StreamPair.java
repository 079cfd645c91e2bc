/*
 * Bundles two mutable object references, both null until a caller assigns them.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

public final class StreamPair
{
    public final Ref.ObjectRef left;
    public final Ref.ObjectRef right;
    
    public StreamPair() {
        this.left = new Ref.ObjectRef();
        this.right = new Ref.ObjectRef();
    }
}
