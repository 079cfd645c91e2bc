// Stand-in for Compose's Density a paragraph is measured with.
package unnamed;

public class ScreenDensity {
}
