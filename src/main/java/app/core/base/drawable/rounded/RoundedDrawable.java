/*
 * Paints a bitmap through a clamped BitmapShader into a rounded rectangle or an oval, with an
 * optional stroked border on top. New bounds reach onBoundsChange, which stores them and runs
 * applyScaleType; that method computes borderRect, shaderMatrix and drawableRect, and draw only
 * reads them. cornerRadius and oval are read on each draw, while a changed scaleType or
 * borderWidth moves the image only once applyScaleType runs again. The border colour follows the
 * drawable state through borderColors.
 */
package app.core.base.drawable.rounded;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap clipped to a rounded rectangle or an oval, with an optional border, for
 * RoundedImageView. The view copies its settings into the public fields and calls applyScaleType
 * when the scale type changes.
 */
public class RoundedDrawable extends Drawable {

    public final Bitmap bitmap;
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    /**
     * The bitmap's own size placed at the origin; every scale type maps from this rectangle.
     */
    public final RectF bitmapRect;
    /**
     * The latest bounds as floats, kept so applyScaleType can be rerun without new bounds.
     */
    public final RectF bounds = new RectF();
    /**
     * The area the image is painted into, in canvas coordinates, as left by applyScaleType.
     */
    public final RectF drawableRect = new RectF();
    /**
     * The bounds inset by half the border width on each side, so a stroke centred on it stays
     * inside the bounds.
     */
    public final RectF borderRect = new RectF();
    /**
     * Reset and rebuilt on each applyScaleType, then installed as the shader's local matrix.
     */
    public final Matrix shaderMatrix = new Matrix();

    public float cornerRadius = 0f;
    public float borderWidth = 0f;
    public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public boolean oval = false;

    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStyle(Paint.Style.FILL);
        // CLAMP stretches the edge pixels over any part of the painted shape that lies outside the
        // mapped image.
        bitmapPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Colour for whatever state the drawable holds at construction, black if the list has no
        // match for it.
        borderPaint.setColor(borderColors.getColorForState(getState(), Color.BLACK));
        // borderWidth is still 0 here, so the stroke width set now is 0.
        borderPaint.setStrokeWidth(borderWidth);
    }

    /**
     * Null gives null.
     */
    public static RoundedDrawable wrap(Bitmap bitmap) {
        return bitmap != null ? new RoundedDrawable(bitmap) : null;
    }

    /**
     * Rounded drawables and null come back as they are; each layer of a LayerDrawable is wrapped
     * in place. A drawable without an intrinsic size cannot be drawn into a bitmap and is returned
     * unwrapped.
     */
    public static Drawable wrap(Drawable drawable) {
        // Returning a RoundedDrawable as it is keeps it from being drawn into a second bitmap.
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            for (int i = 0; i < ld.getNumberOfLayers(); i++) {
                // Recursive, so a LayerDrawable nested in a layer has its own layers wrapped as
                // well.
                ld.setDrawable(i, wrap(ld.getDrawable(i)));
            }
            return ld;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Bitmap.createBitmap rejects a zero or negative size, so such drawables are returned
        // before it is called.
        if (width <= 0 || height <= 0) {
            return drawable;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the bounds of the drawable that was passed in, not of a copy.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return new RoundedDrawable(bitmap);
    }

    /**
     * Places the bitmap inside the bounds as scaleType says and moves the shader to match.
     */
    public void applyScaleType() {
        // Example: bounds 0,0,100,100 with borderWidth 4 give half 2 and borderRect 2,2,98,98.
        float half = borderWidth / 2f;
        borderRect.set(bounds);
        borderRect.inset(half, half);
        shaderMatrix.reset();
        switch (scaleType) {
            case CENTER:
                // No scaling; the centring offsets are rounded by adding 0.5 and truncating, e.g.
                // a 96 wide border rect and a 50 wide bitmap give (46 * 0.5 + 0.5) = 23.5, so 23.
                shaderMatrix.setTranslate((int) ((borderRect.width() - bitmapRect.width()) * 0.5f + 0.5f),
                        (int) ((borderRect.height() - bitmapRect.height()) * 0.5f + 0.5f));
                break;
            case CENTER_CROP: {
                // The larger ratio makes the image cover both sides and crops the overflow evenly,
                // e.g. a 96x96 border rect and a 200x100 bitmap give scale max(0.48, 0.96) = 0.96,
                // a 192 wide image and an x offset of (96 - 192) / 2 = -48.
                float scale = Math.max(borderRect.width() / bitmapRect.width(), borderRect.height() / bitmapRect.height());
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((borderRect.width() - bitmapRect.width() * scale) * 0.5f,
                        (borderRect.height() - bitmapRect.height() * scale) * 0.5f);
                break;
            }
            case CENTER_INSIDE: {
                // Capped at 1, so an image smaller than the rect keeps its size and is only
                // centred, e.g. 50x50 in 96x96 stays at scale 1 with offset 23.
                float scale = Math.min(1f, Math.min(borderRect.width() / bitmapRect.width(), borderRect.height() / bitmapRect.height()));
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((borderRect.width() - bitmapRect.width() * scale) * 0.5f,
                        (borderRect.height() - bitmapRect.height() * scale) * 0.5f);
                break;
            }
            case FIT_XY:
                // FILL stretches each axis on its own, so the aspect ratio is not kept.
                shaderMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                shaderMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                shaderMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.END);
                break;
            case MATRIX:
                // The matrix stays identity: unscaled, at the top left of borderRect.
                break;
            case FIT_CENTER:
            default:
                shaderMatrix.setRectToRect(bitmapRect, borderRect, Matrix.ScaleToFit.CENTER);
                break;
        }
        // The image fills what the matrix covers, clipped to the border rectangle.
        shaderMatrix.mapRect(drawableRect, bitmapRect);
        drawableRect.intersect(borderRect);
        // post applies this after the placement above, moving both the shader and drawableRect
        // from borderRect's corner into canvas coordinates.
        shaderMatrix.postTranslate(borderRect.left, borderRect.top);
        drawableRect.offset(borderRect.left, borderRect.top);
        // The shader reads this matrix when it paints, so the bitmap lines up with drawableRect.
        bitmapPaint.getShader().setLocalMatrix(shaderMatrix);
    }

    @Override
    protected void onBoundsChange(Rect newBounds) {
        super.onBoundsChange(newBounds);
        bounds.set(newBounds);
        // This override is what reruns the placement when the framework sets new bounds.
        applyScaleType();
    }

    @Override
    public void draw(Canvas canvas) {
        // The oval branch ignores cornerRadius; the border is stroked only for a positive width.
        if (oval) {
            canvas.drawOval(drawableRect, bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawOval(borderRect, borderPaint);
            }
        } else {
            // The same radius is used for the image and for the border, which follow different
            // rectangles.
            canvas.drawRoundRect(drawableRect, cornerRadius, cornerRadius, bitmapPaint);
            if (borderWidth > 0) {
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }

    @Override
    public boolean isStateful() {
        // The framework sends state changes only to stateful drawables, so a colour list that
        // never varies gets none.
        return borderColors.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Falls back to 0, transparent, when no state matches, unlike the black used in the
        // constructor; true is returned only when the colour actually changes, which asks for a
        // redraw.
        int newColor = borderColors.getColorForState(state, 0);
        if (borderPaint.getColor() != newColor) {
            borderPaint.setColor(newColor);
            return true;
        }
        return super.onStateChange(state);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size is the bitmap's pixel size.
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha reaches only the bitmap paint; the border keeps its own alpha.
        bitmapPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // The filter likewise reaches only the bitmap, not the border.
        bitmapPaint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the rounded or oval shape leaves transparent pixels whatever
        // the bitmap holds.
        return PixelFormat.TRANSLUCENT;
    }
}
