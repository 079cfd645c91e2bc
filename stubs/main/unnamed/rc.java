// Stand-in for a Dagger provider of a provider (obfuscated rc): get() gives the inner provider.
package unnamed;

public interface rc {
    Object get();
}
