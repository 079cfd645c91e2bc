/*
 * Exposes the node of the alternate holder type as a modifier element. The hash follows that node,
 * while equality is by identity.
 */
package unnamed;

public final class ModifierNodeAdapterAlt extends ModifierNodeElement {
   public final ModifierNodeHolderAlt node;

   public ModifierNodeAdapterAlt(ModifierNodeHolderAlt node) {
      super();
      this.node = node;
   }

   @Override
   public final boolean equals(Object other) {
      // Two adapters over one holder are never equal, even though their hash codes match.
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
      ModifierNodeImplAlt impl = (ModifierNodeImplAlt)node;
   }
}
