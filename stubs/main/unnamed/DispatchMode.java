// Stand-in for Compose's NestedScrollSource/dispatch mode values, renamed.
package unnamed;

public final class DispatchMode {
    public static final DispatchMode standard = new DispatchMode();
}
