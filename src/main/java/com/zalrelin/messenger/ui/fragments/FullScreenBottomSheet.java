package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalrelin.messenger.R;

/**
 * A bottom sheet that opens fully expanded over the whole screen. Subclasses give its content in
 * onCreateContentView; back (and a subclass's own close control) goes through hideSheetOnBack, so
 * a subclass can first undo its own state (a search, an expanded row). The "dimBehind" argument
 * keeps the window behind dimmed.
 */
public abstract class FullScreenBottomSheet extends BaseBottomSheet {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                if (sheet == null) return;
                sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                sheet.requestLayout();
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface d, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) return false;
                if (event.getAction() == KeyEvent.ACTION_UP) hideSheetOnBack();
                return true;
            }
        });
        Bundle args = getArguments();
        if (args == null || !args.getBoolean("dimBehind", false)) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    /** Closes the sheet. */
    protected void hideSheet() {
        dismissAllowingStateLoss();
    }

    /** What back does; subclasses first close what they have open. */
    protected void hideSheetOnBack() {
        hideSheet();
    }

    /**
     * Makes the sheet's header its close control: when closeable, the header shows a close icon
     * at its start, and a tap on it closes the sheet as back does.
     */
    protected void setupHeader(boolean closeable, TextView header) {
        if (!closeable) {
            return;
        }
        header.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_sheet_close, 0, 0, 0);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSheetOnBack();
            }
        });
    }

    /** Colours the sheet's top container (its header, or the whole sheet) with the given colour. */
    protected void setBackgroundTint(View view, @ColorRes int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    private boolean dismissOnStop;

    /** Dismisses the sheet once it stops, that is once a screen opened from it covers it. */
    protected void requestDismissOnStop() {
        dismissOnStop = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dismissOnStop) {
            dismissOnStop = false;
            dismissAllowingStateLoss();
        }
    }
}
