/*
 * Paints a gradient band that sweeps across the drawable's bounds. onBoundsChange records the
 * size, builds the shader from spec and then starts animator. updateListener calls invalidateSelf
 * on each update it receives, so draw runs again and shifts the shader's local matrix by the new
 * animated fraction. Both spec and animator are public and set from outside; until spec is set and
 * a shader has been built, draw paints nothing.
 */
package shimmer;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import util.AnimationMath;

public final class ShimmerDrawable extends Drawable {
  public com.facebook.shimmer.a_2 spec;
  public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
      invalidateSelf();
    }
  };
  public ValueAnimator animator;
  public final Paint paint = new Paint();
  public final Rect bounds = new Rect();
  public final Matrix matrix;

  public ShimmerDrawable() {
    this.matrix = new Matrix();
    this.paint.setAntiAlias(true);
  }

  public final void startAnimation() {
    ValueAnimator valueAnimator = this.animator;
    if (valueAnimator != null && !valueAnimator.isStarted()) {
      com.facebook.shimmer.a_2 shimmerBuilder = this.spec;
      if (shimmerBuilder != null) {
        // Starts only when the animator exists and is idle, spec.o is true and a callback is
        // attached; otherwise it waits for a later call, such as the one after each bounds change.
        if (shimmerBuilder.o && this.getCallback() != null) {
          this.animator.start();
        }
      }
    }
  }

  public final void updateShader() {
    Rect bounds = this.getBounds();
    int i = bounds.width();
    int height = bounds.height();
    if (!(i == 0 || height == 0)) {
      com.facebook.shimmer.a_2 builder = this.spec;
      if (builder != null) {
        int shapeWidth = builder.g;
        if (builder.g <= 0) {
          // A non-positive spec.g or spec.h means a fraction of the bounds instead: with width 200
          // and spec.i 0.5, the shape is 100 wide.
          shapeWidth = Math.round(builder.i * i);
        }
        int shapeHeight = builder.h;
        if (builder.h <= 0) {
          shapeHeight = Math.round(builder.j * height);
        }
        Object shader;
        if (builder.f != 1) {
          float x;
          float y;
          boolean vertical;
          vertical = true;
          // Directions 1 and 3 give a vertical gradient ending at (0, shapeHeight), and any other
          // value a horizontal one ending at (shapeWidth, 0). By the gradient constructors' order,
          // spec.b is the colour array and spec.a the stop positions.
          if (this.spec.c != 1) {
            if (this.spec.c == 3) {
              vertical = true;
            } else {
              vertical = false;
            }
          }
          x = vertical ? 0.0F : shapeWidth;
          y = vertical ? shapeHeight : 0.0F;
          shader = new LinearGradient(0.0F, 0.0F, x, y, builder.b, builder.a, Shader.TileMode.CLAMP);
        } else {
          // The radius is the larger side over √2, so a 100 by 60 shape gives about 70.7.
          shader = new RadialGradient(shapeWidth / 2.0F, shapeHeight / 2.0F,
              (float) (((double) Math.max(shapeWidth, shapeHeight)) / Math.sqrt(2.0)),
              builder.b, builder.a, Shader.TileMode.CLAMP);
        }
        this.paint.setShader((Shader) shader);
      }
    }
  }

  public final void draw(Canvas canvas) {
    if (this.spec != null && this.paint.getShader() != null) {
      // The travel range grows with the tilt: with spec.m 0 and bounds 200 by 50, tiltOffsetX is
      // 200 and tiltOffsetY 50, so direction 2 passes -200 and 200 to AnimationMath.interpolate as
      // the dx range.
      float tiltTan = (float) Math.tan(Math.toRadians(this.spec.m));
      float tiltOffsetY = this.bounds.width() * tiltTan + this.bounds.height();
      float tiltOffsetX = tiltTan * this.bounds.height() + this.bounds.width();
      float dx = 0.0F;
      float dy;
      float fraction;
      ValueAnimator valueAnimator = this.animator;
      if (valueAnimator == null) {
        fraction = 0.0F;
      } else {
        fraction = valueAnimator.getAnimatedFraction();
      }
      int direction = this.spec.c;
      if (direction != 1) {
        if (direction != 2) {
          if (direction == 3) {
            dy = AnimationMath.interpolate(-tiltOffsetY, tiltOffsetY, fraction, tiltOffsetY);
          } else {
            float end = -tiltOffsetX;
            dx = AnimationMath.interpolate(tiltOffsetX, end, fraction, end);
            dy = 0.0F;
          }
        } else {
          dx = AnimationMath.interpolate(-tiltOffsetX, tiltOffsetX, fraction, tiltOffsetX);
          dy = 0.0F;
        }
      } else {
        float end = -tiltOffsetY;
        dy = AnimationMath.interpolate(tiltOffsetY, end, fraction, end);
      }
      Matrix matrix = this.matrix;
      // Resetting first keeps the rotation about the bounds centre and the translation from piling
      // up across frames.
      matrix.reset();
      float degrees = this.spec.m;
      float width1 = ((float) this.bounds.width()) / 2.0F;
      float height1 = ((float) this.bounds.height()) / 2.0F;
      matrix.setRotate(degrees, width1, height1);
      this.matrix.postTranslate(dx, dy);
      this.paint.getShader().setLocalMatrix(this.matrix);
      canvas.drawRect(this.bounds, this.paint);
    }
  }

  public final int getOpacity() {
    com.facebook.shimmer.a_2 shimmerBuilder = this.spec;
    // -3 and -1 are PixelFormat.TRANSLUCENT and PixelFormat.OPAQUE; a null spec reports opaque.
    if (shimmerBuilder != null && ((shimmerBuilder.n || shimmerBuilder.p) != false)) {
      return -3;
    }
    return -1;
  }

  public final void onBoundsChange(Rect rect) {
    super.onBoundsChange(rect);
    int i = rect.width();
    int height = rect.height();
    // bounds keeps origin (0,0) with the new size, and the shader is rebuilt before the animation
    // starts so the first frame has one.
    this.bounds.set(0, 0, i, height);
    this.updateShader();
    this.startAnimation();
  }

  public final void setAlpha(int i) {
  }

  public final void setColorFilter(ColorFilter colorFilter) {
  }
}
