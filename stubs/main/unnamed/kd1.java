// Stand-in for javax.inject/Dagger's Provider under the obfuscated name kd1: the same thing as ResultProvider.
package unnamed;

public interface kd1 extends ResultProvider {
}
