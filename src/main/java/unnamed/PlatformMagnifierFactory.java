/*
 * Builds platform Magnifier instances wrapped in AndroidMagnifier, exposed as one shared singleton
 * that always reports magnifier support. With platformMagnifierEnabled set it uses the framework
 * defaults. Otherwise it converts size, corner radius and elevation to pixels through density and
 * applies only the values that are set.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class PlatformMagnifierFactory implements MagnifierFactory {
    public static final PlatformMagnifierFactory INSTANCE = new PlatformMagnifierFactory();

    @Override
    public final boolean supportsMagnifier() {
        return true;
    }

    @Override
    public final MagnifierHandle createMagnifier(View view, boolean platformMagnifierEnabled, long size, float cornerRadius, float elevation, boolean clippingEnabled, Density density, float initialZoom) {
        MagnifierHandle handle;
        // The platform path ignores every styling argument and uses Magnifier's defaults.
        if (platformMagnifierEnabled) {
            handle = new AndroidMagnifier(new Magnifier(view));
        } else {
            long sizePx = density.toSize(size);
            float cornerRadiusPx = density.toPx(cornerRadius);
            float elevationPx = density.toPx(elevation);
            Magnifier.Builder builder = new Magnifier.Builder(view);
            // The packed value 9205357640488583168L marks an unspecified size
            if (sizePx != 9205357640488583168L) {
                // The high 32 bits hold the width and the low 32 bits the height as float bits,
                // each rounded to whole pixels.
                builder.setSize(ComposeUtils.roundToInt(Float.intBitsToFloat((int) (sizePx >> 32))), ComposeUtils.roundToInt(Float.intBitsToFloat((int) (sizePx & 4294967295L))));
            }
            // NaN means the value is unset, so the builder's own default is kept.
            if (!Float.isNaN(cornerRadiusPx)) {
                builder.setCornerRadius(cornerRadiusPx);
            }
            if (!Float.isNaN(elevationPx)) {
                builder.setElevation(elevationPx);
            }
            if (!Float.isNaN(initialZoom)) {
                builder.setInitialZoom(initialZoom);
            }
            builder.setClippingEnabled(clippingEnabled);
            handle = new AndroidMagnifier(builder.build());
        }
        return handle;
    }
}
