// Stand-in for kotlinx-coroutines' ThreadContextElement.
package unnamed;

public interface ThreadContextElement {
    Object updateThreadContext();

    void restoreThreadContext(Object oldState);
}
