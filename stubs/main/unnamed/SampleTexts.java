// Stand-in for Compose's sample texts for line-height measuring (androidx.compose.foundation.text).
package unnamed;

public final class SampleTexts {
    public static final String ONE_LINE = "H";
    public static final String TWO_LINES = "H\nH";
}
