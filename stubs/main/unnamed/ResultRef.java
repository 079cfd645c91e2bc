// Stand-in for kotlin's Ref.ObjectRef (a captured mutable variable), renamed.
package unnamed;

public final class ResultRef {
    public Object value;
}
