// Stand-in for androidx.navigationevent's "in progress" transition state (obfuscated vz0): the latest event.
package unnamed;

public final class vz0 {
    public final Object event;

    public vz0(Object event) { this.event = event; }
}
