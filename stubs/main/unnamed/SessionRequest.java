// Stand-in for Compose's PlatformTextInputMethodRequest, renamed: what a text input session is started for.
package unnamed;

public interface SessionRequest {
}
