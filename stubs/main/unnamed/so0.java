// Stand-in for Compose's ScrollableState under an obfuscated name (only used as a type).
package unnamed;

public class so0 {
}
