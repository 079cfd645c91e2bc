// Stand-in for Compose's semantics Role (Button = 0, ...).
package unnamed;

public class SemanticRole {
    public final int value;

    public SemanticRole(int value) { this.value = value; }
}
