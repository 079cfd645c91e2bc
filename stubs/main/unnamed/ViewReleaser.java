// Stand-in for the Compose node that releases its view: a release pending until it runs.
package unnamed;

public class ViewReleaser {
    public Object pendingRelease;
}
