/*
 * Wraps an Android Paint and maps integer style codes to and from the platform enums. It also
 * remembers the color filter, blend mode and shader that were last set through it. On API 29 and
 * later, color and blend mode go through a helper. Older releases fall back to ARGB ints and
 * PorterDuff xfermodes.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintWrapper {
   public final Paint paint;
   public ComposeColorFilter colorFilter;
   public int blendMode;
   public Shader shader;

   public PaintWrapper(Paint paint) {
      super();
      this.paint = paint;
      // Starts at blend code 3, so a first call to setBlendMode(3) leaves the paint untouched.
      this.blendMode = 3;
   }

   public final long getColor() {
      long color;
      if (Build.VERSION.SDK_INT >= 29) {
         color = PaintApi29Helper.INSTANCE.getColorLong(this.paint);
      } else {
         // Below API 29 the paint stores only an int ARGB color, so the long color is converted on
         // both read and write.
         color = ColorUtils.fromArgb(this.paint.getColor());
      }

      return color;
   }

   public final int getStrokeCapType() {
      Paint.Cap cap = this.paint.getStrokeCap();
      int mapped;
      if (cap == null) {
         mapped = -1;
      } else {
         // A null cap gives -1, which falls through to 0 below.
         mapped = PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Cap[cap.ordinal()];
      }

      // Table value 2 returns 1 and 3 returns 2; 1, -1 and any other value return 0. These match
      // setStrokeCap, where 0, 1 and 2 map to BUTT, ROUND and SQUARE.
      if (mapped != 1) {
         if (mapped == 2) {
            return 1;
         }
         if (mapped == 3) {
            return 2;
         }
      }
      return 0;
   }

   public final int getStrokeJoinType() {
      Paint.Join join = this.paint.getStrokeJoin();
      int mapped;
      if (join == null) {
         mapped = -1;
      } else {
         mapped = PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[join.ordinal()];
      }

      // Table value 2 returns 2 and 3 returns 1, and everything else returns 0. This mirrors
      // setStrokeJoin, where 0, 1 and 2 map to MITER, ROUND and BEVEL.
      if (mapped != 1) {
         if (mapped == 2) {
            return 2;
         }
         if (mapped == 3) {
            return 1;
         }
      }
      return 0;
   }

   public final void setAlpha(float alpha) {
      // Scales 0..1 to 0..255 and rounds half to even. For example, 0.5 gives 127.5, which rint
      // turns into 128.
      this.paint.setAlpha((int)(float)Math.rint(alpha * 255.0F));
   }

   public final void setBlendMode(int mode) {
      // The platform call is skipped for an unchanged code, so blendMode has to match the paint's
      // real mode.
      if (this.blendMode != mode) {
         this.blendMode = mode;
         if (Build.VERSION.SDK_INT >= 29) {
            PaintApi29Helper.INSTANCE.setBlendModeValue(this.paint, mode);
         } else {
            this.paint.setXfermode(new PorterDuffXfermode(ObjectUtils.toPorterDuffMode(mode)));
         }
      }

   }

   public final void setColor(long color) {
      if (Build.VERSION.SDK_INT >= 29) {
         PaintApi29Helper.INSTANCE.setColorLong(this.paint, color);
      } else {
         this.paint.setColor(ColorUtils.toArgb(color));
      }

   }

   public final void setColorFilter(ComposeColorFilter colorFilter) {
      this.colorFilter = colorFilter;
      ColorFilter filter;
      if (colorFilter != null) {
         // The wrapper keeps the filter object, and the paint receives its native filter. Null
         // clears both.
         filter = colorFilter.nativeFilter;
      } else {
         filter = null;
      }

      this.paint.setColorFilter(filter);
   }

   public final void setFilterBitmap(int quality) {
      // Any nonzero quality turns bitmap filtering on; only 0 turns it off.
      boolean filter = !(quality == 0);
      this.paint.setFilterBitmap(filter);
   }

   public final void setShader(Shader shader) {
      this.shader = shader;
      this.paint.setShader(shader);
   }

   public final void setStrokeCap(int type) {
      Paint paint = this.paint;
      Paint.Cap cap;
      if (type == 2) {
         cap = Paint.Cap.SQUARE;
      } else if (type == 1) {
         cap = Paint.Cap.ROUND;
      } else if (type == 0) {
         cap = Paint.Cap.BUTT;
      } else {
         // Unknown codes fall back to BUTT, the same as 0.
         cap = Paint.Cap.BUTT;
      }

      paint.setStrokeCap(cap);
   }

   public final void setStrokeJoin(int type) {
      Paint paint = this.paint;
      Paint.Join join;
      if (type == 0) {
         join = Paint.Join.MITER;
      } else if (type == 2) {
         join = Paint.Join.BEVEL;
      } else if (type == 1) {
         join = Paint.Join.ROUND;
      } else {
         // Unknown codes fall back to MITER, the same as 0.
         join = Paint.Join.MITER;
      }

      paint.setStrokeJoin(join);
   }

   public final void setStrokeWidth(float width) {
      this.paint.setStrokeWidth(width);
   }

   public final void setStyle(int type) {
      Paint paint = this.paint;
      Paint.Style style;
      // Every code except 1 selects FILL.
      if (type == 1) {
         style = Paint.Style.STROKE;
      } else {
         style = Paint.Style.FILL;
      }

      paint.setStyle(style);
   }
}
