// Stand-in for Compose's semantics Role under an obfuscated name (only used as a type).
package unnamed;

public class tg1 {
}
