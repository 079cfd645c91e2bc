/*
 * Builds, when the class loads, one static map from packed pairs of LayoutNodes hashes to hover
 * icon nodes, with entries for LEFT-LEFT, LEFT-RIGHT and RIGHT-LEFT.
 */
package unnamed;

public abstract class PointerIconTable {
    public static final PointerIconMap iconMap;

    static {
        LayoutNode left = LayoutNodes.LEFT;
        int leftHash = left.hash;
        HoverIconNode leftToLeft = new HoverIconNode(left, left, 1);
        // Each key is the first hash shifted left six bits, ORed with the second; if LEFT.hash
        // were 1 and RIGHT.hash 2, this key would be (1<<6)|2 = 66.
        int leftRightHash = (leftHash << 6) | LayoutNodes.RIGHT.hash;
        StylusHoverIconNode sharedToSharedLeft = new StylusHoverIconNode(left, LayoutNodes.RIGHT, 0);
        int rightLeftHash = (LayoutNodes.RIGHT.hash << 6) | leftHash;
        StylusHoverIconNode sharedToSharedRight = new StylusHoverIconNode(LayoutNodes.RIGHT, left, 0);
        PointerIconMap map = new PointerIconMap();
        map.set((leftHash << 6) | leftHash, leftToLeft);
        map.set(leftRightHash, sharedToSharedLeft);
        map.set(rightLeftHash, sharedToSharedRight);
        iconMap = map;
    }
}
