// Stand-in for Compose's touch bounds expansion value of a stylus hover icon.
package unnamed;

public class PointerIcon {
}
