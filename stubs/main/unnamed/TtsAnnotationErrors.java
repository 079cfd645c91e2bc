// Stand-in for Compose's error helper for an unsupported TtsAnnotation (androidx.compose.ui.text.platform).
package unnamed;

public final class TtsAnnotationErrors {
    public static void throwUnsupported() { throw new IllegalStateException("Unsupported TtsAnnotation"); }
}
