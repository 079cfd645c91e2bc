// Stand-in for a Dagger factory without dependencies (kind byte as built): provides its kind.
package unnamed;

public final class SimpleFactory implements ResultProvider {
    public final byte kind;

    public SimpleFactory(byte kind) { this.kind = kind; }

    @Override
    public Object get() { return kind; }
}
