// Stand-in for Compose's Indication under an obfuscated name (only used as a type).
package unnamed;

public class dg0 {
}
