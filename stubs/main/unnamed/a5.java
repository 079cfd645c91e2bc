// Stand-in for Compose's ClipboardManager (obfuscated): a(text) sets the clipboard text.
package unnamed;

public interface a5 {
    void a(Object text);
}
