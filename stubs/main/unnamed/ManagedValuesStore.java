// Stand-in for Compose's RetainedValuesStore entering a composition (nothing is retained in the stand-in).
package unnamed;

public class ManagedValuesStore {
    public boolean disposed;
    public boolean entered;

    public void enter() {
    }

    public void onEnter() {
    }
}
