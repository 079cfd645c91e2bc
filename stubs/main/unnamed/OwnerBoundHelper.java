// Stand-in for a library helper that PrefsStore(Context) builds bound to itself, renamed (no member of it is used).
package unnamed;

public class OwnerBoundHelper {
    public final Object owner;

    public OwnerBoundHelper(Object owner) { this.owner = owner; }
}
