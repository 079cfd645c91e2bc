// Stand-in for a Compose callback that carries a timestamp for its holder.
package unnamed;

public class TimedValueCallback {
    public final ScopeHolder holder;
    public final long time;
    public TimedValueCallback(ScopeHolder holder, long time) { this.holder = holder; this.time = time; }
}
