// Stand-in for the empty Compose Modifier (the Modifier companion object): the start of every chain.
package unnamed;

public class EmptyModifier extends UiModifier {
    public static final EmptyModifier instance = new EmptyModifier();

    @Override public UiModifier then(UiModifier other) { return other == null ? this : other; }
}
