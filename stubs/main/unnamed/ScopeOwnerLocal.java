// Stand-in for the Compose composition local that provides a ScopeOwner.
package unnamed;

public final class ScopeOwnerLocal {
    public static final Object KEY = new Object();
}
