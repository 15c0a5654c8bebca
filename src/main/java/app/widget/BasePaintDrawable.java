/*
 * Holds one anti-aliased fill Paint, preset to opaque grey, for subclasses to draw with. Color,
 * alpha and color-filter changes all go to that paint, and opacity is always reported as
 * translucent.
 */
package app.widget;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    public final Paint paint;

    public BasePaintDrawable() {
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        this.paint.setColor(0xFFAAAAAA);
    }

    /**
     * The color includes its alpha byte, so this also replaces any alpha set earlier through
     * setAlpha.
     */
    public final void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        // Reported whatever the current alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
