// Stand-in for Compose's DraggableState under an obfuscated name (only used as a type).
package unnamed;

public class qj {
}
