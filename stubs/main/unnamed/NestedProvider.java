// Stand-in for a Dagger provider of a provider, renamed: get() gives the inner provider.
package unnamed;

public interface NestedProvider {
    Object get();
}
