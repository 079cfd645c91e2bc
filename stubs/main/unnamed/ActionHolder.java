// Stand-in for a Compose holder of pending one-argument actions.
package unnamed;

public class ActionHolder {
    public final java.util.List<Object> actions = new java.util.ArrayList<>();
}
