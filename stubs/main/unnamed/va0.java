// Stand-in for Compose's lambda class under an obfuscated name (only used as a type).
package unnamed;

public class va0 {
}
