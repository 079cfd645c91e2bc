// Stand-in for a Compose error handler (invoke(Throwable)).
package unnamed;

public class ErrorHandler {
    public void handleError(Throwable error) { android.util.Log.e("Compose", "error", error); }
}
