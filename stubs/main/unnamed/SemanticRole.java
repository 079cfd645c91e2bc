// Stand-in for Compose's semantics Role (Button = 0, ...).
package unnamed;

public class SemanticRole extends tg1 {
    public final int value;

    public SemanticRole(int value) { this.value = value; }
}
