package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalrelin.messenger.R;

/**
 * Measures as a square. Both sides get an EXACTLY spec of one side's size: the width by default,
 * or the height when attribute 0 of R.styleable.SquaredImageView is true.
 */
public final class SquaredImageView extends AppCompatImageView {

    private boolean mUseHeight;

    public SquaredImageView(final Context context) {
        super(context);
        init(null, 0);
    }

    public SquaredImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    private void init(final AttributeSet attrs, final int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.SquaredImageView, defStyle, 0);
        mUseHeight = a.getBoolean(0, false);
        a.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Use either the height or the width spec size for both sides
        final int size = mUseHeight ?
                MeasureSpec.getSize(heightMeasureSpec) :
                MeasureSpec.getSize(widthMeasureSpec);
        // A width of 200 and a height of 300 give 200x200 unless the height flag is set. The
        // incoming spec modes are dropped.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
