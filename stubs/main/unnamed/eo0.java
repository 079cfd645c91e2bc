// Stand-in for Compose's interaction source of draggable under an obfuscated name (only used as a type).
package unnamed;

public class eo0 {
}
