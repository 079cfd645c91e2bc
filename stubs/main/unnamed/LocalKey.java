// Stand-in for Compose's CompositionLocal key: what composer.consume(key) reads, its default value used where no
// provider (LocalMap entry) gives one.
package unnamed;

public class LocalKey {
    public final Object defaultValue;

    public LocalKey(Object defaultValue) { this.defaultValue = defaultValue; }
}
