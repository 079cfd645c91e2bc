// Stand-in for Compose's MutableInteractionSource under an obfuscated name (only used as a type).
package unnamed;

public class xx0 {
}
