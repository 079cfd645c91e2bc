// Stand-in for Compose's Brush under the Kotlin side's obfuscated name: the base of BrushValue.
package unnamed;

public class tq0 {
}
