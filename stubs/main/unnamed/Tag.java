// Stand-in for a Compose paint tag, renamed: type only.
package unnamed;

public class Tag {
}
