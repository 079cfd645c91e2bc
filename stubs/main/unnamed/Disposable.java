// Stand-in for a disposable slot value (Compose's ReusableComposition/DisposableHandle), renamed.
package unnamed;

public interface Disposable {
    void dispose();
}
