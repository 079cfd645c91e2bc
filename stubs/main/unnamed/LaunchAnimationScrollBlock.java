// Stand-in for the scroll block of Compose's ContentInViewNode.launchAnimation, renamed.
package unnamed;

public class LaunchAnimationScrollBlock {
    public final Object decoration, node, layout, job;
    public final long start;

    /**
     * Drops the continuation a suspend lambda would keep.
     */
    public LaunchAnimationScrollBlock(Object decoration, Object node, Object layout, long start, Object job, Object continuation) {
        this.decoration = decoration;
        this.node = node;
        this.layout = layout;
        this.start = start;
        this.job = job;
    }
}
