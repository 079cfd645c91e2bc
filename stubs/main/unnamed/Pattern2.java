// Stand-in for a Compose node-scope holder, renamed: the node that owns it.
package unnamed;

public class Pattern2 {
    public Object owner;
}
