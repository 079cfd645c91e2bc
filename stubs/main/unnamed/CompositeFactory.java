// Stand-in for a Dagger factory of three dependencies (kind byte as built): provides them, resolved.
package unnamed;

public final class CompositeFactory implements ResultProvider {
    public final Object first, second, third;
    public final byte kind;

    public CompositeFactory(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    static Object resolve(Object dependency) { return dependency instanceof ResultProvider ? ((ResultProvider) dependency).get() : dependency; }

    @Override
    public Object get() { return java.util.Arrays.asList(resolve(first), resolve(second), resolve(third)); }
}
