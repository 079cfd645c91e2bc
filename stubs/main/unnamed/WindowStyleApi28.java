// Stand-in for androidx.activity's EdgeToEdgeApi28: the app's WindowStyler (short-edge cutout mode).
package unnamed;

public class WindowStyleApi28 extends WindowStyler {
}
