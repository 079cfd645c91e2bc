// Stand-in for a Compose composition context reference.
package unnamed;

public class ContextRef {
}
