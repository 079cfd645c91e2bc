// Stand-in for a plain reference cell (androidx's Ref): `value`.
package unnamed;

public final class ViewRef {
    public Object value;
}
