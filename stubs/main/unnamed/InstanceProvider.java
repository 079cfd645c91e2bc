// Stand-in for a provider of new instances (javax.inject.Provider-like, as Compose/androidx use it).
package unnamed;

public interface InstanceProvider {
    Object get();
}
