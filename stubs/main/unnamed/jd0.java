// Stand-in for Compose's HandleState (obfuscated).
package unnamed;

public enum jd0 {
    None, Selection, Cursor
}
