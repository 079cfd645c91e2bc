// Stand-in for the delegate a component hands out (androidx), renamed: type only.
package unnamed;

public interface Delegate {
}
