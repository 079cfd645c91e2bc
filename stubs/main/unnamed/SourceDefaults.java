// Stand-in for the shared empty animation-vector defaults a vectorized float spec starts from, renamed.
package unnamed;

public final class SourceDefaults {
    public static final SourceDefaults INSTANCE = new SourceDefaults();
}
