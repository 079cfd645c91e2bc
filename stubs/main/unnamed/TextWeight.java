// Stand-in for Compose's FontWeight (Bold, SemiBold and Normal named).
package unnamed;

public class TextWeight {
    public static final TextWeight bold = new TextWeight(700), semiBold = new TextWeight(600), normal = new TextWeight(400);
    final int weight;

    public TextWeight(int weight) { this.weight = weight; }
}
