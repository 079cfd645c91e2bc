// Stand-in for a Compose scroll animation spec a BringIntoView target is computed for.
package unnamed;

public class ScrollAnimation {
}
