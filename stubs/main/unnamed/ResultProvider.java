// Stand-in for javax.inject.Provider (Dagger) under a renamed name.
package unnamed;

public interface ResultProvider {
    Object get();
}
