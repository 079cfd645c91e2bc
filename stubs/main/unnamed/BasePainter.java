// Stand-in for Compose's Painter (androidx.compose.ui.graphics.painter.Painter).
package unnamed;

public abstract class BasePainter {
    public abstract void setAlpha(float alpha);
    public abstract void setColorFilter(ComposeColorFilter colorFilter);
    public abstract long getSize();
    public abstract void onDraw(DrawScope scope);
}
