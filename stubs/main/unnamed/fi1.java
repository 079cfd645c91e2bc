// Stand-in for a Datatransport clock/source the runtime provider yields (obfuscated fi1; no members called).
package unnamed;

public interface fi1 {
}
