// Stand-in for the host a Compose vector painter draws for.
package unnamed;

public class PainterHost {
}
