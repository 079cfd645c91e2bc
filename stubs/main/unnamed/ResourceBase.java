// Stand-in for the base of a closeable resource (AbstractResource extends it).
package unnamed;

public class ResourceBase {
    public static final ResourceBase DEFAULT = new ResourceBase();
}
