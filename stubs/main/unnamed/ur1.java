// Stand-in for Compose's BringIntoViewSpec under an obfuscated name (only used as a type).
package unnamed;

public class ur1 {
}
