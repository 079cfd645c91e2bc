// Stand-in for Compose's text-field IME options (no members called).
package unnamed;

public final class ImeSettings {
}
