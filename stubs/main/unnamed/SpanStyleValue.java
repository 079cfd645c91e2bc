// Stand-in for Compose's SpanStyle: the renderer keeps its colour (0 = unspecified).
package unnamed;

public class SpanStyleValue {
    final long color;

    /**
     * Drops every argument except color, unlike Compose's SpanStyle.
     */
    public SpanStyleValue(long color, long fontSize, Object fontWeight, Object fontStyle, Object fontSynthesis, Object fontFamily,
                          Object fontFeatureSettings, long letterSpacing, Object baselineShift, Object textGeometricTransform,
                          Object localeList, long background, Object textDecoration, Object shadow, int defaults) {
        this.color = color;
    }
}
