// Stand-in for the owner of a Compose MutatorMutex mutation.
package unnamed;

public class HandleOwner {
}
