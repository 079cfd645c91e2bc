// Stand-in for Google Play services' Tasks.await: blocks until the task ends, then gives its result or throws.
package unnamed;

public final class TaskAwait {
    public static Object await(TaskSource task) throws Exception {
        synchronized (task) {
            while (!task.complete) task.wait();
        }
        return task.getResult();
    }
}
