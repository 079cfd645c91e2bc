// Stand-in for androidx.activity's EdgeToEdgeApi35 (same cutout mode as API 30).
package unnamed;

public class WindowStyleApi35 extends WindowStyleApi30 {
}
