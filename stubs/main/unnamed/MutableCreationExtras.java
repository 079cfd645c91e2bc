// Stand-in for androidx.lifecycle's MutableCreationExtras, renamed: a copy of the given extras.
package unnamed;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras(Object initial) {
        if (initial != null) map.putAll(((CreationExtras) initial).map);
    }
}
