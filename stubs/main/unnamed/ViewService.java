// Stand-in for Compose's input-method service wrapper of a view (no members called).
package unnamed;

public class ViewService {
}
