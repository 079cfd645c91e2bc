// Stand-in for Compose's animated state under an obfuscated name (only used as a type).
package unnamed;

public class r4 {
}
