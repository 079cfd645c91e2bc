// Stand-in for Compose's ContentInViewNode (obfuscated): B animation running, z tracking the focused child, u the scrollable state, y the pending requests.
package unnamed;

public class zs {
    public boolean B;
    public boolean z;
    public MutationTarget u;
    public Requests y;

    public interface Requests {
        void a(Throwable cause);

        void b();
    }
}
