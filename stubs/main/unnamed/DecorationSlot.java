// Stand-in for Compose's text field decoration box (a composable lambda).
package unnamed;

public class DecorationSlot {
}
