/*
 * ImageView that scales its drawable to fill the measured width and centers it vertically. A
 * taller image is cropped at top and bottom, and a shorter one leaves empty bands. The matrix is
 * computed once, on the first measure pass that has a drawable, and reused afterwards.
 */
package com.cynefen.up.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class FitXCropYImageView extends ImageView {
    /**
     * Once set, later measures keep the existing matrix, so a new drawable or a size change is not
     * refitted.
     */
    private boolean fitted;
    private final RectF sourceRect = new RectF(0, 0, 0, 0);
    private final RectF targetRect = new RectF(0, 0, 0, 0);
    private final Matrix imageMatrix = new Matrix();

    private final void configureScaleType() {
        // setImageMatrix only takes effect with the MATRIX scale type, so every constructor sets
        // it.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!fitted) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                int newHeight = getMeasuredHeight();
                int newWidth = getMeasuredWidth();
                int oldWidth = drawable.getIntrinsicWidth();
                int oldHeight = drawable.getIntrinsicHeight();
                sourceRect.set(0f, 0f, oldWidth, oldHeight);
                // Example: a 1080x1920 drawable in a 540x800 view gives scale 0.5 and a half
                // scaled height of 480. The middle is 400, so the target runs from -80 to 880.
                float scaleFactor = ((float) newWidth / oldWidth);
                float halfNewImageHeightAfterScaled = oldHeight * scaleFactor / 2;
                // newHeight / 2 is integer division, so an odd height drops the half pixel.
                float newHeightMiddle = newHeight / 2;
                targetRect.set(0f, newHeightMiddle - halfNewImageHeightAfterScaled,
                        newWidth, newHeightMiddle + halfNewImageHeightAfterScaled);
                // Target and source share one aspect ratio, so CENTER maps them exactly, with no
                // extra fitting.
                imageMatrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER);
                setImageMatrix(imageMatrix);
                fitted = true;
                requestLayout();
            }
        }
    }

    public FitXCropYImageView(Context context) {
        super(context);
        configureScaleType();
    }

    public FitXCropYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureScaleType();
    }

    public FitXCropYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        configureScaleType();
    }
}
