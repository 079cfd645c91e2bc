// Stand-in for Compose's AnnotatedString (obfuscated).
package unnamed;

public class tb {
}
