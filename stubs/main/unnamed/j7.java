// Stand-in for Compose's OverscrollEffect under an obfuscated name (only used as a type).
package unnamed;

public class j7 {
}
