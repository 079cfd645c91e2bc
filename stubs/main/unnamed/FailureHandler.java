// Stand-in for a Play services failure listener, renamed: type only.
package unnamed;

public interface FailureHandler {
}
