// Stand-in for androidx.activity's EdgeToEdgeApi29 (same cutout mode as API 28).
package unnamed;

public class WindowStyleApi29 extends WindowStyleApi28 {
}
