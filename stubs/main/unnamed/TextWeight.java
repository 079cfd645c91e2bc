// Stand-in for Compose's FontWeight.
package unnamed;

public class TextWeight {
    public static final TextWeight bold = new TextWeight(700);
    final int weight;

    public TextWeight(int weight) { this.weight = weight; }
}
