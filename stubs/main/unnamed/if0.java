// Stand-in for IconViews.icon (Compose Material's Icon) under the Kotlin side's obfuscated name.
package unnamed;

public final class if0 {
    public static void a(Object painter, Void description, Object modifier, long tint, UiComposer composer, int changed, int defaults) {
        IconViews.icon((ImagePainter) painter, null, (UiModifier) modifier, tint, composer, changed, defaults);
    }
}
