// Stand-in for the cleanup androidx/Compose run when a view leaves its window.
package unnamed;

public interface DetachCallback {
    void onDetached();
}
