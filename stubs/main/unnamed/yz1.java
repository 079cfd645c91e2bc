// Stand-in for kotlinx-coroutines' ThreadContextElement (s = updateThreadContext, o = restoreThreadContext).
package unnamed;

public interface yz1 {
    Object s();

    void o(Object oldState);
}
