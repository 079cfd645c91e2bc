// Stand-in for androidx.navigationevent's NavigationEventHandler (obfuscated qz0): `c` the dispatcher it is
// registered with; d(event) is told a back gesture started.
package unnamed;

public class qz0 {
    public PrefsStore c;
    public oz0 started;

    public void d(oz0 event) { started = event; }
}
