// Stand-in for Compose's LayoutCoordinates screen-to-local mapping of packed offsets.
package unnamed;

public interface PositionMapper {
    long screenToLocal(long positionOnScreen);
}
