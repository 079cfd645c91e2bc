// Stand-in for Compose's VerbatimTtsAnnotation (androidx.compose.ui.text): the verbatim text a TtsSpan speaks.
package unnamed;

public class r52 {
    public final String a;
    public r52(String a) { this.a = a; }
}
