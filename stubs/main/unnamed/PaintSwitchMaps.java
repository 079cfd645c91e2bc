// Stand-in for the switch maps javac makes for Paint.Style/Paint.Join (as PaintWrapper reads them).
package unnamed;

public final class PaintSwitchMaps {
    public static final int[] $SwitchMap$android$graphics$Paint$Style = {1, 2, 3}; // read with a Paint.Cap ordinal: BUTT, ROUND, SQUARE
    public static final int[] $SwitchMap$android$graphics$Paint$Join = {1, 3, 2}; // MITER, ROUND, BEVEL by ordinal
}
