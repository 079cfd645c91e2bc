// Stand-in for Material's ShapeKeyTokens (only CornerExtraLargeTop is named).
package unnamed;

public class sn1 {
    public static final sn1 CornerExtraLargeTop = new sn1();
}
