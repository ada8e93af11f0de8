/*
 * Wraps an Android Paint and translates small integer codes to and from the Paint's cap, join and
 * style enums. It keeps the last applied holders and shader in fields so they can be read back.
 * The blend mode id is cached so that a repeat request for the same mode skips the Paint call. The
 * cache starts at 3, so a first request for mode 3 also does nothing.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;

public final class PaintStyler {
    public final Paint paint;
    public int blendModeId;
    public ja pathEffectHolder;
    public um colorFilterHolder;
    public Shader shader;

    public PaintStyler(Paint paint) {
        this.paint = paint;
        this.blendModeId = 3;
    }

    public final int strokeCapCode() {
        Paint.Cap strokeCap = this.paint.getStrokeCap();
        if (strokeCap == null) {
            return 0;
        }
        // The codes are 0 for butt, 1 for round and 2 for square. setStrokeCapStyle maps the same
        // codes back and turns any other code into BUTT.
        return switch (strokeCap) {
            case ROUND -> 1;
            case SQUARE -> 2;
            default -> 0;
        };
    }

    public final int strokeJoinCode() {
        Paint.Join strokeJoin = this.paint.getStrokeJoin();
        if (strokeJoin == null) {
            return 0;
        }
        // The codes are 0 for miter, 1 for round and 2 for bevel, matching setStrokeJoinStyle,
        // which maps any unknown code to MITER.
        return switch (strokeJoin) {
            case BEVEL -> 2;
            case ROUND -> 1;
            default -> 0;
        };
    }

    public final void setAlphaFraction(float alpha) {
        // The 0..1 fraction is scaled to 0..255 and rounded half to even. For example, 0.5 gives
        // 127.5, which rint rounds to 128.
        this.paint.setAlpha((int) (float) Math.rint((alpha * 255.0f)));
    }

    public final void applyBlendMode(int mode) {
        if (this.blendModeId == mode) {
            return;
        }
        this.blendModeId = mode;
        // On API 29 and later a BlendMode from ax2.N is set. Older releases get a PorterDuff mode
        // from ax2.O wrapped in an Xfermode.
        if (Build.VERSION.SDK_INT >= 29) {
            this.paint.setBlendMode(ax2.N(mode));
            return;
        }
        this.paint.setXfermode(new PorterDuffXfermode(ax2.O(mode)));
    }

    public final void setColorValue(long color) {
        this.paint.setColor(x53.T(color));
    }

    public final void setColorFilterHolder(um colorFilterHolder) {
        this.colorFilterHolder = colorFilterHolder;
        ColorFilter colorFilter = null;
        // A null holder clears the Paint's color filter instead of keeping the old one.
        if (colorFilterHolder != null) {
            colorFilter = colorFilterHolder.a;
        }
        this.paint.setColorFilter(colorFilter);
    }

    public final void setFilterBitmapFlag(int filterQuality) {
        // Quality 0 turns bitmap filtering off, and every other value turns it on.
        this.paint.setFilterBitmap(!(filterQuality == 0));
    }

    public final void setPathEffectHolder(ja pathEffectHolder) {
        DashPathEffect pathEffect = null;
        if (pathEffectHolder != null) {
            pathEffect = pathEffectHolder.a;
        }
        this.paint.setPathEffect(pathEffect);
        this.pathEffectHolder = pathEffectHolder;
    }

    public final void setShader(Shader shader) {
        this.shader = shader;
        this.paint.setShader(shader);
    }

    public final void setStrokeCapStyle(int cap) {
        Paint.Cap cap3;
        if (cap == 2) {
            cap3 = Paint.Cap.SQUARE;
        } else if (cap == 1) {
            cap3 = Paint.Cap.ROUND;
        } else {
            cap3 = cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT;
        }
        this.paint.setStrokeCap(cap3);
    }

    public final void setStrokeJoinStyle(int style) {
        Paint.Join join;
        if (style == 0) {
            join = Paint.Join.MITER;
        } else if (style == 2) {
            join = Paint.Join.BEVEL;
        } else if (style == 1) {
            join = Paint.Join.ROUND;
        } else {
            join = Paint.Join.MITER;
        }
        this.paint.setStrokeJoin(join);
    }

    public final void setStrokeWidth(float widthPx) {
        this.paint.setStrokeWidth(widthPx);
    }

    public final void setPaintStyle(int style) {
        Paint.Style style2;
        if (style == 1) {
            style2 = Paint.Style.STROKE;
        } else {
            // Only code 1 selects STROKE; 0 and every other code give FILL.
            style2 = Paint.Style.FILL;
        }
        this.paint.setStyle(style2);
    }
}
