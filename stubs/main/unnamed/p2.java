// Stand-in for an obfuscated library helper that PrefsStore(Context) builds bound to itself (no member of it is used).
package unnamed;

public class p2 {
    public final Object owner;

    public p2(Object owner) { this.owner = owner; }
}
