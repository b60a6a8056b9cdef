/*
 * Fades and slides this page's view in step with a pager's scroll position, which arrives as
 * PageScrolledEvent posts on the main thread. onCreate reads the page index from the arguments.
 * onViewCreated builds a linear 1500 ms animator that runs from 1 to 0 and registers for events,
 * and onDestroyView unregisters, so updates arrive only while the view exists. The animator is
 * never started; each event seeks it to a play time and reads its value.
 */
package com.zalrelin.messenger.ui.fragments;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelin.messenger.bus.events.PageScrolledEvent;

import com.zalrelin.messenger.utils.EventBus;
import com.zalrelin.messenger.utils.DimensionUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class PagerAnimFragment extends NetworkFragment {
    private ValueAnimator animator;
    private int index;
    private float slideDistance;

    /**
     * Scales a 0..1 position onto the 1500 ms play time, and the linear 1→0 value becomes alpha
     * and a rightward slide. For example 0.25 seeks to 375 ms, giving a value of 0.75, alpha 0.75
     * and an offset of 0.25 × 64dp = 16dp.
     */
    private void updateAnimation(float position) {
        animator.setCurrentPlayTime((long) (position * 1500f));

        final float fraction = (float) animator.getAnimatedValue();
        getView().setAlpha(fraction);

        float offset = (1f - fraction) * slideDistance;
        getView().setTranslationX(offset);
    }

    @Override
    public int getTrackingMode() {
        return 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        index = getArguments().getInt("index");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.unregister(this);
    }

    @Subscribe(priority = 0, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PageScrolledEvent event) {
        // When this page is the current one, a growing offset fades it out. When the previous page
        // is current, 1 − offset fades this page in; for example index 2 with position 1 and
        // offset 0.8 gives updateAnimation(0.2), so alpha is 0.8. Events for other pages are
        // ignored.
        if (event.position == index) {
            updateAnimation(event.positionOffset);
        } else if (index - 1 == event.position) {
            updateAnimation(1f - event.positionOffset);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearInterpolator interpolator = new LinearInterpolator();

        // Horizontal distance, in pixels, that the view is shifted when fully faded out.
        slideDistance = DimensionUtils.dpToPx(64);

        animator = ValueAnimator.ofFloat(1f, 0f)
            .setDuration(1500);
        animator.setInterpolator(interpolator);

        EventBus.register(this);
    }
}
