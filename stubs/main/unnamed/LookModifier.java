// Stand-in for the simple Compose modifier elements (size, clip, shadow, alpha, offset, layoutId, semantics,
// graphicsLayer/drawBehind): each records itself on the look of its node's view; drawing-only ones record nothing.
package unnamed;

final class LookModifier extends UiModifier {
    static final byte SIZE = 0, CLIP = 1, SHADOW = 2, ALPHA = 3, OFFSET_Y = 4, LAYOUT_ID = 5, SEMANTICS = 6, DRAW = 7;
    final byte kind;
    final float a, b;
    final Object value;

    LookModifier(byte kind, float a, float b, Object value) { this.kind = kind; this.a = a; this.b = b; this.value = value; }

    static UiModifier on(Object modifier, byte kind, float a, float b, Object value) {
        UiModifier base = modifier instanceof UiModifier ? (UiModifier) modifier : EmptyModifier.instance;
        return base.then(new LookModifier(kind, a, b, value));
    }

    @Override void applyTo(ViewLook look) {
        switch (kind) {
            case SIZE: look.size(a, b); break;
            case CLIP: look.shape(value instanceof RoundedShape ? ((RoundedShape) value).radius : 0); break;
            case SHADOW: look.view.setElevation(look.px(a)); break;
            case ALPHA: look.view.setAlpha(a); break;
            case OFFSET_Y: look.view.setTranslationY(look.px(a)); break;
            case LAYOUT_ID: look.view.setTag(value); break;
            case SEMANTICS: look.description = SemanticsProps.describe(value, look.description); break;
            default: break;
        }
    }
}
