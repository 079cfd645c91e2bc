// Stand-in for androidx.lifecycle's MutableCreationExtras (obfuscated sx0): a copy of the given extras.
package unnamed;

public final class sx0 extends iw {
    public sx0(Object initial) {
        if (initial != null) a.putAll(((iw) initial).a);
    }
}
