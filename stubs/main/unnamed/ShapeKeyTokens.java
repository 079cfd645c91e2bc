// Stand-in for Material's ShapeKeyTokens (only CornerExtraLargeTop is named).
package unnamed;

public class ShapeKeyTokens {
    public static final ShapeKeyTokens CornerExtraLargeTop = new ShapeKeyTokens();
}
