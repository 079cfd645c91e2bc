// Stand-in for a holder of the Android Context a factory builds from, renamed.
package unnamed;

public class ContextHolder {
    public Object context;
}
