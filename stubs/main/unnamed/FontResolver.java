// Stand-in for Compose's font family resolver (no members called).
package unnamed;

public class FontResolver {
}
