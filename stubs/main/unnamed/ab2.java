// Stand-in for the androidx.lifecycle interface BaseLifecycle implements (obfuscated ab2; no members called).
package unnamed;

public interface ab2 {
}
