// Stand-in for Compose's error helper for an unsupported TtsAnnotation (androidx.compose.ui.text.platform).
package unnamed;

public final class bi {
    public static void d() { throw new IllegalStateException("Unsupported TtsAnnotation"); }
}
