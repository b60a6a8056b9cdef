package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, once its aspect ratio is enabled, takes the width it is given and a height
 * of width / ratio. For example, a ratio of 1.5 on a 300px wide view measures it 200px high.
 */
public final class AspectRatioImageView extends AppCompatImageView {

    private boolean aspectRatioEnabled;
    private float aspectRatio;

    public AspectRatioImageView(final Context context) {
        super(context);
    }

    public AspectRatioImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatioEnabled(final boolean enabled) {
        aspectRatioEnabled = enabled;
        requestLayout();
    }

    /**
     * Width divided by height. A ratio of 0 or less leaves the view measured as a plain image view.
     */
    public void setAspectRatio(final float ratio) {
        aspectRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatioEnabled && aspectRatio > 0) {
            final int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
