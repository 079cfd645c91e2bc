// Stand-in for Compose's mutableIntStateOf (an int state cell), renamed.
package unnamed;

public final class IntCell {
    public int value;

    public IntCell(int value) { this.value = value; }
}
