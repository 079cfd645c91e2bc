// Stand-in for Compose's BringIntoView responder node: its container, and the local rect a child asks to
// show (the plain renderer places nodes itself, so the rect is the one the child gives, unmoved).
package unnamed;

import kotlin.jvm.functions.Function0;

public class ViewRequestNode {
    public CollectionOwner container;

    public static Bounds localRectOf(ViewRequestNode node, Object childCoordinates, Object rectSource) {
        return rectSource instanceof Function0 ? (Bounds) ((Function0) rectSource).invoke() : null;
    }
}
