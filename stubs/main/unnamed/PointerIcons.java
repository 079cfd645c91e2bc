// Stand-in for the Compose default PointerIconMap.
package unnamed;

public final class PointerIcons {
    public static final PointerIconMap DEFAULT = new PointerIconMap();
}
