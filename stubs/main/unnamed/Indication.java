// Stand-in for Compose's Indication (only used as a type).
package unnamed;

public class Indication {
}
