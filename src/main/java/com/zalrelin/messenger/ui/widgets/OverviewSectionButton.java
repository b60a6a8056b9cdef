/*
 * FrameLayout that inflates its binding as a child in the constructor and shows a number in the
 * binding's label.
 */
package com.zalrelin.messenger.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.OverviewSectionButtonBinding;

public class OverviewSectionButton extends FrameLayout {

    private OverviewSectionButtonBinding binding;

    public OverviewSectionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Wrap-content params are set here. A parent that adds the view with its own params
        // replaces them.
        setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // In the layout editor the binding is never inflated and stays null, so setNumber works
        // only at runtime.
        if (isInEditMode()) return;

        binding = OverviewSectionButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setNumber(int number) {
        binding.label.setText(String.valueOf(number));
    }
}
