// Stand-in for a Compose interaction value handed to an interaction emitter.
package unnamed;

public class ValueEntry {
}
