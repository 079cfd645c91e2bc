// Stand-in for a lazily computed value source (kotlin's Lazy initializer), renamed.
package unnamed;

public interface LazySource {
    Object compute();
}
