/*
 * Draws a spinner made of 12 spokes around the center. Each spoke is turned 30 degrees past the
 * previous one and drawn with a different alpha, and the whole figure is turned by rotation. The
 * animator drives rotation in whole 30-degree steps and redraws on each update, once start has
 * registered this drawable as its listener. The spoke path is rebuilt only when the bounds change
 * size.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class LoadingSpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final Path spokePath;
    public int rotation;
    public int cachedWidth;
    public int cachedHeight;

    public LoadingSpinnerDrawable() {
        this.spokePath = new Path();
        this.rotation = 0;
        this.cachedWidth = 0;
        this.cachedHeight = 0;
        // The value runs from 30 to 3600 over 10 seconds and then restarts. A null interpolator
        // makes the progress linear.
        this.animator = ValueAnimator.ofInt(30, 3600);
        this.animator.setDuration(10000L);
        this.animator.setInterpolator(null);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public final void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The spoke radius is width / 22 and never less than 1 pixel. For a width of 44 this gives
        // 2, so the spoke is a bar from x 34 to 42 at mid-height, capped by circles centered at 34
        // and 42.
        float spokeWidth = Math.max(1.0f, ((float) width) / 22.0f);
        // Rebuilding only when the size changes avoids recreating the path on every frame.
        if (this.cachedWidth != width || this.cachedHeight != height) {
            this.spokePath.reset();
            this.spokePath.addCircle(((float) width) - spokeWidth, ((float) height) / 2.0f, spokeWidth, Path.Direction.CW);
            this.spokePath.addRect(((float) width) - (5.0f * spokeWidth), (((float) height) / 2.0f) - spokeWidth, ((float) width) - spokeWidth, (((float) height) / 2.0f) + spokeWidth, Path.Direction.CW);
            this.spokePath.addCircle(((float) width) - (5.0f * spokeWidth), ((float) height) / 2.0f, spokeWidth, Path.Direction.CW);
            this.cachedWidth = width;
            this.cachedHeight = height;
        }
        // Saving and restoring the canvas keeps these rotations from affecting later drawing on
        // the same canvas.
        canvas.save();
        canvas.rotate((float) this.rotation, ((float) width) / 2.0f, ((float) height) / 2.0f);
        for (int i = 0; i < 12; i++) {
            // Alpha starts at 85 and rises by 17 for each spoke, so each spoke is drawn more
            // opaque than the one before it.
            this.paint.setAlpha((i + 5) * 17);
            canvas.rotate(30.0f, ((float) width) / 2.0f, ((float) height) / 2.0f);
            canvas.drawPath(this.spokePath, this.paint);
        }
        canvas.restore();
    }

    @Override
    public final boolean isRunning() {
        return this.animator.isRunning();
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the animated value down to a multiple of 30, so 47 becomes 30 and
        // 65 becomes 60. The spinner therefore jumps one spoke at a time instead of turning
        // smoothly.
        this.rotation = 30 * (((Integer) valueAnimator.getAnimatedValue()).intValue() / 30);
        invalidateSelf();
    }

    @Override
    public final void start() {
        ValueAnimator valueAnimator = this.animator;
        // The running check stops the listener from being added twice when start is called
        // repeatedly.
        if (!valueAnimator.isRunning()) {
            valueAnimator.addUpdateListener(this);
            valueAnimator.start();
        }
    }

    @Override
    public final void stop() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator.isRunning()) {
            // All listeners are cleared, including any added elsewhere, so a later start must
            // register this drawable again.
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }
}
