/*
 * Draws through a delegate and mirrors the drawing horizontally when the mirror flag is set and
 * the layout runs right to left. The size, the mirror flag and a unit-valued pending state are
 * held in observable state and read while drawing. A color filter set on this painter takes
 * precedence over the delegate's own filter state.
 */
package unnamed;

import kotlin.Unit;

public final class TransformPainter extends BasePainter {
   public ComposeColorFilter colorFilter;
   public final ObservableState size;
   public final ObservableState mirrored;
   public final PainterDelegate painter;
   public final ObservableState pendingState;
   public float alpha;

   public TransformPainter(PainterHost host) {
      super();
      this.size = Invalidator.observe(new Size(0L));
      this.mirrored = Invalidator.observe(Boolean.FALSE);
      PainterDelegate delegate = new PainterDelegate(host);
      delegate.sizeSupplier = new DispatchSupplier(this, (byte)25);
      this.painter = delegate;
      this.pendingState = new ObservableState(Unit.INSTANCE, SnapshotPolicy.POLICY);
      // Alpha starts fully opaque.
      this.alpha = 1.0F;
   }

   @Override
   public final void setAlpha(float alpha) {
      this.alpha = alpha;
   }

   @Override
   public final void setColorFilter(ComposeColorFilter colorFilter) {
      this.colorFilter = colorFilter;
   }

   @Override
   public final long getSize() {
      return ((Size)this.size.getValue()).packedValue;
   }

   @Override
   public final void onDraw(DrawScope scope) {
      DrawContext context = scope.drawContext;
      ComposeColorFilter filter = this.colorFilter;
      PainterDelegate painter = this.painter;
      // The delegate's filter is used only when no filter was set here.
      if (filter == null) {
         filter = (ComposeColorFilter)painter.colorFilterState.getValue();
      }

      // Mirrors the drawing horizontally for right-to-left layouts.
      if ((Boolean)this.mirrored.getValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
         long sizePacked = context.getSizePacked();
         CanvasState canvas = context.canvas;
         long saved = canvas.saveCount();
         canvas.transform().save();

         try {
            ((ValueHolder)canvas.value).translateAroundPivot(-1.0F, 1.0F, sizePacked);
            painter.draw(scope, this.alpha, filter);
         } finally {
            // Restores the saved count even when drawing throws, so the flip does not carry into
            // later drawing.
            Exceptions.restore(canvas, saved);
         }
      } else {
         painter.draw(scope, this.alpha, filter);
      }

      // The value is discarded; only the read of the state matters.
      this.pendingState.getValue();
   }
}
