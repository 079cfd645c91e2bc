// Stand-in for Compose's lambda class (only used as a type).
package unnamed;

public class ComposeLambda {
}
