// Stand-in for the holder that installs a values store into a composition: `ref.value` is the store.
package unnamed;

public final class StoreInstaller {
    public final ViewRef ref = new ViewRef();
}
