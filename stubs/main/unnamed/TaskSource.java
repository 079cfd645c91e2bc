// Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task): a result or an exception,
// set once. `client` is the API client the task belongs to; flush() sends that client's queued requests.
package unnamed;

public final class TaskSource {
    public Object client;
    Object result;
    Exception exception;
    boolean complete;

    public synchronized boolean isComplete() { return complete; }

    public synchronized Object getResult() throws Exception {
        if (exception != null) throw exception;
        return result;
    }

    synchronized boolean finish(Object value, Exception error) {
        if (complete) return false;
        result = value;
        exception = error;
        complete = true;
        notifyAll();
        return true;
    }

    public void flush() {
        if (client instanceof WriteRequest) ((WriteRequest) client).flush();
    }
}
