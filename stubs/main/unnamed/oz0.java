// Stand-in for androidx.navigationevent's NavigationEvent (obfuscated oz0; no members called).
package unnamed;

public final class oz0 {
}
