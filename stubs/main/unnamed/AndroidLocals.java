// Stand-in for Compose UI's LocalContext and LocalView: the host view provides their values.
package unnamed;

public final class AndroidLocals {
    public static final LocalKey context = new LocalKey(null);
    public static final LocalKey view = new LocalKey(null);
}
