// Stand-in for Google Play services' TaskCompletionSource: completes its `task` with a result or an exception.
package unnamed;

public final class CompletionSource {
    public final TaskSource task = new TaskSource();

    public boolean setResult(Object result) { return task.finish(result, null); }

    public boolean setException(Exception error) { return task.finish(null, error); }
}
