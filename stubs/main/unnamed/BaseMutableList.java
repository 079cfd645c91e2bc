// Stand-in for kotlin's AbstractList base (kotlin.collections), renamed: size comes from getSize().
package unnamed;

public abstract class BaseMutableList extends java.util.AbstractList {
    protected BaseMutableList(int unused) {
    }

    public abstract int getSize();

    @Override
    public final int size() { return getSize(); }
}
