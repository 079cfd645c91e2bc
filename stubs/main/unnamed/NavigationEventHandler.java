// Stand-in for androidx.navigationevent's NavigationEventHandler, renamed: `dispatcher` the dispatcher it is
// registered with; onStarted(event) is told a back gesture started.
package unnamed;

public class NavigationEventHandler {
    public PrefsStore dispatcher;
    public NavigationEvent started;

    public void onStarted(NavigationEvent event) { started = event; }
}
