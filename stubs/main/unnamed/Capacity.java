// Stand-in for kotlin stdlib mapCapacity (MapsKt), renamed: a hash capacity for the expected size.
package unnamed;

public final class Capacity {
    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
