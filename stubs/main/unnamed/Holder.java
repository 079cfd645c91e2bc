// Stand-in for a Compose CompositionLocal value holder, renamed: the held value.
package unnamed;

public class Holder {
    public Object value;
}
