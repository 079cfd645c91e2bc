// Stand-in for Compose's FlingBehavior under an obfuscated name (only used as a type).
package unnamed;

public class hx {
}
