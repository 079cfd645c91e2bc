/*
 * Exposes a holder's modifier node as a modifier element. Hashing follows the held node, while
 * equality is by identity.
 */
package unnamed;

public final class ModifierNodeAdapter extends ModifierNodeElement {
   public final ModifierNodeHolder node;

   public ModifierNodeAdapter(ModifierNodeHolder node) {
      super();
      this.node = node;
   }

   @Override
   public final boolean equals(Object other) {
      // Two adapters over the same holder are never equal, even though their hash codes match.
      return other == this;
   }

   @Override
   public final int hashCode() {
      return this.node.node.hashCode();
   }

   @Override
   public final ModifierNode getNode() {
      return this.node.node;
   }

   @Override
   public final void setNode(ModifierNode node) {
      // Only checks the node's type; nothing is updated.
      ModifierNodeImpl impl = (ModifierNodeImpl)node;
   }
}
