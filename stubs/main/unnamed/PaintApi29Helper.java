// Stand-in for Compose's Api29Impl for Paint (androidx.compose.ui.graphics): long colours and blend modes.
package unnamed;

public final class PaintApi29Helper {
    public static final PaintApi29Helper INSTANCE = new PaintApi29Helper();
    public long getColorLong(android.graphics.Paint paint) { return paint.getColorLong(); }
    public void setColorLong(android.graphics.Paint paint, long color) { paint.setColor(color); }
    public void setBlendModeValue(android.graphics.Paint paint, int mode) { paint.setXfermode(new android.graphics.PorterDuffXfermode(ObjectUtils.toPorterDuffMode(mode))); }
}
