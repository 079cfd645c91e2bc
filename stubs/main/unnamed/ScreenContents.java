// Stand-in for the composable entry that renders a ScreenContent with the caller's composer and flags.
package unnamed;

public final class ScreenContents {
    public static void content(ScreenContent content, Object composer, int changed) { content.invoke(composer, changed); }
}
