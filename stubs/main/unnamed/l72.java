// Stand-in for Compose's DrawScope block under an obfuscated name (only used as a type).
package unnamed;

public class l72 {
}
