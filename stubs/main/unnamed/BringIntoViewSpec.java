// Stand-in for Compose's BringIntoViewSpec (only used as a type).
package unnamed;

public class BringIntoViewSpec {
}
