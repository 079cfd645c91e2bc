// Stand-in for Compose's VerbatimTtsAnnotation (androidx.compose.ui.text): the verbatim text a TtsSpan speaks.
package unnamed;

public class VerbatimTtsAnnotation {
    public final String verbatim;
    public VerbatimTtsAnnotation(String verbatim) { this.verbatim = verbatim; }
}
