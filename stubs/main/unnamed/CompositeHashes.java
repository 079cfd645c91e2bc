// Stand-in for Compose UI's setCompositeKeyHash helper: the plain renderer keeps no composite key hash.
package unnamed;

public final class CompositeHashes {
    public static void apply(int hash, UiComposer composer, NodeSetter setter, UiComposer sameComposer) {
        ComposeNodes.set(setter, composer, hash);
    }
}
