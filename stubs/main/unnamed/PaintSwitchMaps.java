// Stand-in for the switch maps javac makes for Paint.Cap/Paint.Join (as PaintWrapper reads them).
package unnamed;

public final class PaintSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Paint$Cap = {1, 2, 3}; // BUTT, ROUND, SQUARE by ordinal
    public static final int[] $SwitchMap$android$graphics$Paint$Join = {1, 3, 2}; // MITER, ROUND, BEVEL by ordinal
}
