// Stand-in for the emoji-font load callback that sets a state when the font is loaded.
package unnamed;

public class LoadCallback {
    public final Object state;
    public final ValueHolder holder;

    public LoadCallback(Object state, ValueHolder holder) {
        this.state = state;
        this.holder = holder;
    }
}
