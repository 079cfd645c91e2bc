// Stand-in for Compose's default (rectangle) Shape under an obfuscated name.
package unnamed;

public class mg1 extends qn1 {
    public mg1() { super(0.0F); }
}
