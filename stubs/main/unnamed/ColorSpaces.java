// Stand-in for Compose's ColorSpaces: the spaces ComposeUtils.kt checks by id. Colours of the plain renderer are all
// sRGB (Srgb, id 0), so the other ids are only distinct values above 15, named for what normalizeColorSpace and
// normalizeColorSpaceOrDefault do with them (converted first to sRGB, converted always, converted before API 34 or
// 36).
package unnamed;

public final class ColorSpaces {
    public final int id;

    ColorSpaces(int id) { this.id = id; }

    public static final ColorSpaces Srgb = new ColorSpaces(0), convertedToSrgbFirst = new ColorSpaces(16),
            alsoConvertedToSrgbFirst = new ColorSpaces(17), alwaysConverted = new ColorSpaces(18),
            convertedBeforeApi34 = new ColorSpaces(19), alsoConvertedBeforeApi34 = new ColorSpaces(20),
            convertedBeforeApi36 = new ColorSpaces(21);
}
