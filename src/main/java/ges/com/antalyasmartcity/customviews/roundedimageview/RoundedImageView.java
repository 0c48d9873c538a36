/*
 * An ImageView that draws its image, and optionally its background, as a rounded rectangle or oval
 * with a border. Every image entry point (bitmap, drawable, resource, URI) wraps the image in a
 * RoundedDrawable. updateDrawable then copies the view's corner radius, border width and colors,
 * scale type and oval flag onto it. Every setter for these settings stores the value and calls
 * updateDrawable and updateBackground again, so the wrapped drawables always reflect the current
 * fields. The background is wrapped and updated only while mutateBackground is true.
 */
package ges.com.antalyasmartcity.customviews.roundedimageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import ges.com.antalyasmartcity.R;
import app.core.base.drawable.rounded.RoundedDrawable;

public class RoundedImageView extends ImageView {
    /**
     * Its order maps the integer scale-type attribute to a ScaleType. For example, index 6 yields
     * CENTER_CROP, and a missing attribute (-1) falls back to FIT_CENTER.
     */
    public static  final ScaleType[] SCALE_TYPES = { ScaleType.MATRIX, ScaleType.FIT_XY, ScaleType.FIT_START, ScaleType.FIT_CENTER, ScaleType.FIT_END, ScaleType.CENTER, ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE };

    public float cornerRadius = 0.0f;
    public float borderWidth = 0.0f;
    public ColorStateList borderColors = ColorStateList.valueOf(Color.BLACK);
    public ScaleType scaleType;
    public int imageResource;
    public Drawable drawable;
    public Drawable backgroundDrawable;
    public boolean oval = false;
    public boolean mutateBackground = false;

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The indexes 0 to 5 used below are positions within R.styleable.RoundedImageView and must match
        // its order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyle, 0);

        int index = a.getInt(0, -1);
        setScaleType(index >= 0 ? SCALE_TYPES[index] : ScaleType.FIT_CENTER);

        // A default of -1 marks the dimension as absent. The checks below clamp it and any other
        // negative value to 0, meaning no rounding or no border.
        cornerRadius = a.getDimensionPixelSize(3, -1);
        borderWidth = a.getDimensionPixelSize(2, -1);

        if (cornerRadius < 0) {
            cornerRadius = 0f;
        }
        if (borderWidth < 0) {
            borderWidth = 0f;
        }

        borderColors = a.getColorStateList(1);
        if (borderColors == null) {
            borderColors = ColorStateList.valueOf(Color.BLACK);
        }

        mutateBackground = a.getBoolean(4, false);
        oval = a.getBoolean(5, false);

        // The view constructor may already have set the image or background through the overridden
        // setters. This re-applies the freshly read attribute values to those drawables.
        updateDrawable(drawable);
        updateBackground(true);
        super.setBackgroundDrawable(backgroundDrawable);
        a.recycle();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    /**
     * Return the color of the border
     */
    public int getBorderColor() {
        return borderColors.getDefaultColor();
    }

    /**
     * Return the colors use to draw the border
     */
    public ColorStateList getBorderColors() {
        return borderColors;
    }

    /**
     * Return the width of the border
     */
    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Return the radius of the corners
     */
    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Return the scale type requested for the image
     */
    @Override
    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void setBackground(Drawable background) {
        setBackgroundDrawable(background);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // The raw background is stored first. updateBackground replaces it with a rounded wrapper
        // only if mutateBackground is on, and then the view receives whichever of the two results.
        backgroundDrawable = background;
        updateBackground(true);
        super.setBackgroundDrawable(backgroundDrawable);
    }

    /**
     * Set the color of the border
     */
    public void setBorderColor(int color) {
        setBorderColor(ColorStateList.valueOf(color));
    }

    /**
     * Set the width of the border
     */
    public void setBorderWidth(int resId) {
        // getDimension resolves the resource to a float pixel value, which is then handled by the
        // float overload.
        setBorderWidth(getResources().getDimension(resId));
    }

    /**
     * Set the color to use for the border of the oval or rounded corner.
     */
    public void setBorderColor(ColorStateList colors) {
        // A null argument never equals the current list, so it passes this check and is replaced
        // with black below.
        if (borderColors.equals(colors)) {
            return;
        }
        borderColors = (colors != null) ? colors : ColorStateList.valueOf(Color.BLACK);
        updateDrawable(drawable);
        updateBackground(false);
        // Only redraws when a border is actually drawn, since a color change is invisible at width
        // 0.
        if (this.borderWidth > 0) {
            invalidate();
        }
    }

    /**
     * Set the width of the border
     */
    public void setBorderWidth(float borderWidth) {
        if (this.borderWidth == borderWidth) {
            return;
        }
        this.borderWidth = borderWidth;
        updateDrawable(drawable);
        updateBackground(false);
        invalidate();
    }

    /**
     * Set the radius to use for the corners of the rectangle
     */
    public void setCornerRadius(int resId) {
        setCornerRadius(getResources().getDimension(resId));
    }

    /**
     * Set the radius to use for the corners of the rectangle
     */
    public void setCornerRadius(float cornerRadius) {
        if (this.cornerRadius == cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        updateDrawable(drawable);
        updateBackground(false);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Resetting the remembered resource id makes a later setImageResource with the previous id
        // load again instead of being skipped.
        imageResource = 0;
        drawable = RoundedDrawable.wrap(bm);
        updateDrawable(drawable);
        super.setImageDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        imageResource = 0;
        this.drawable = RoundedDrawable.wrap(drawable);
        updateDrawable(this.drawable);
        super.setImageDrawable(this.drawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Repeating the same id does nothing. An id of 0 skips loading and leaves d null before
        // wrapping.
        if (imageResource != resId) {
            imageResource = resId;
            Resources resources = getResources();
            Drawable d = null;
            if (resources != null) {
                if (imageResource != 0) {
                    try {
                        d = resources.getDrawable(imageResource);
                    } catch (Exception e) {
                        // A failed lookup logs a warning and resets the id to 0. A retry with the
                        // same id is then attempted rather than skipped.
                        Log.w("RoundedImageView", "Unable to find resource: " + imageResource, e);
                        imageResource = 0;
                    }
                }
                d = RoundedDrawable.wrap(d);
            }
            // If getResources returned null, the drawable becomes null and updateDrawable returns
            // early.
            drawable = d;
            updateDrawable(drawable);
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        // ImageView loads the URI itself. The resulting drawable is then passed through
        // setImageDrawable so it is wrapped and styled like every other image.
        super.setImageURI(uri);
        setImageDrawable(getDrawable());
    }

    /**
     * @param mutate Whether the background drawable is rounded as well
     */
    public void setMutateBackground(boolean mutate) {
        if (mutateBackground == mutate) {
            return;
        }
        mutateBackground = mutate;
        updateBackground(true);
        super.setBackgroundDrawable(backgroundDrawable);
        invalidate();
    }

    /**
     * @param oval if true, the image is drawn as an oval. Otherwise, the image is drawn as a
     *             rounded rectangle (given the current corner radius)
     */
    public void setOval(boolean oval) {
        this.oval = oval;
        updateDrawable(drawable);
        updateBackground(false);
        invalidate();
    }

    /**
     * Specify the scale type of the image. The rounded drawable applies it; the view itself
     * uses FIT_XY for every type except MATRIX.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        // The field keeps the requested type, and updateDrawable passes it to the RoundedDrawable.
        // Only the view's own scale type is reduced to FIT_XY or MATRIX.
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;

            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    scaleType = ScaleType.FIT_XY;
                    break;
                default:
                    // do nothing
            }

            super.setScaleType(scaleType);
            updateDrawable(drawable);
            updateBackground(false);
            invalidate();
        }
    }

    /**
     * With wrapDrawable true, a new background is wrapped before styling. False only re-applies
     * the current settings to the already-wrapped background.
     */
    public final void updateBackground(boolean wrapDrawable) {
        if (!mutateBackground) {
            return;
        }

        if (wrapDrawable) {
            backgroundDrawable = RoundedDrawable.wrap(backgroundDrawable);
        }

        updateDrawable(backgroundDrawable);
    }

    public final void updateDrawable(Drawable inDrawable) {
        // A null drawable is ignored, which covers views with no image or no background.
        if (null == inDrawable) {
            return;
        }

        if (inDrawable instanceof RoundedDrawable) {
            RoundedDrawable rounded = (RoundedDrawable) inDrawable;
            ScaleType type = scaleType == null ? ScaleType.FIT_CENTER : scaleType;
            // applyScaleType runs only when the type actually changes. A null view scale type is
            // treated as FIT_CENTER.
            if (rounded.scaleType != type) {
                rounded.scaleType = type;
                rounded.applyScaleType();
            }
            rounded.cornerRadius = cornerRadius;
            rounded.borderWidth = borderWidth;
            rounded.borderPaint.setStrokeWidth(rounded.borderWidth);
            rounded.borderColors = borderColors == null ? ColorStateList.valueOf(0) : borderColors;
            // The border paint takes the color matching the drawable's current state, falling back
            // to black when the list has no entry for it.
            rounded.borderPaint.setColor(rounded.borderColors.getColorForState(rounded.getState(), Color.BLACK));
            rounded.oval = oval;
        } else if (inDrawable instanceof LayerDrawable) {
            // Each layer is updated recursively, so rounded layers nested at any depth receive the
            // same settings. Layers of other kinds are left untouched.
            LayerDrawable ld = (LayerDrawable) inDrawable;
            for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
                updateDrawable(ld.getDrawable(i));
            }
        }
    }
}
