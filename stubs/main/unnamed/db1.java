// Stand-in for Compose's PressInteraction, renamed.
package unnamed;

public class db1 implements oi0 {
}
