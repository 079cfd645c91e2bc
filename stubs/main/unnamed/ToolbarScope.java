// Stand-in for the coroutine scope owner of a Compose text toolbar.
package unnamed;

public class ToolbarScope {
}
