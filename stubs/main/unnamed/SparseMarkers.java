// Stand-in for the DELETED marker of Compose/androidx sparse arrays.
package unnamed;

public class SparseMarkers {
    public static final Object DELETED = new Object();
}
