// Stand-in for kotlin stdlib listOf(vararg) and Compose foundation's Image(painter, ...) under one renamed class;
// the image is an image node showing the painter's drawable.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CollectionHelpers {
    public static List listOf(Object[] items) { return Arrays.asList(items); }

    // description and contentScale may be null; alpha and the rest are Compose's defaults here (defaults bits).
    public static void image(ImagePainter painter, UiModifier modifier, Object description, Object contentScale, float alpha,
                             UiComposer composer, int changed, int defaults) {
        ImageNode node = (ImageNode) ComposeNodes.emit(composer, new NodeConstructor(NodeConstructor.IMAGE), modifier);
        node.painter = painter;
        node.description = (String) description;
    }
}
