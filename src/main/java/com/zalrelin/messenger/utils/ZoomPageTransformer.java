/*
 * ViewPager transform that shrinks pages to at most 85% and fades them to half opacity as they
 * move one page away from the centre.
 */
package com.zalrelin.messenger.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages shrink and fade as they slide out, and grow back as they slide in.
 */
public class ZoomPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // A page beyond its neighbours is made invisible, and its scale and offset are left as
        // they were.
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
            return;
        }
        // Position 0.1 gives a scale of 0.9; from 0.15 on, the scale stays at the 0.85 floor.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float verticalMargin = page.getHeight() * (1 - scale) / 2;
        float horizontalMargin = page.getWidth() * (1 - scale) / 2;
        page.setTranslationX(position < 0 ? horizontalMargin - verticalMargin / 2 : -horizontalMargin + verticalMargin / 2);
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Opacity follows scale linearly: 0.85 gives 0.5, and 1 gives 1.
        page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
    }
}
