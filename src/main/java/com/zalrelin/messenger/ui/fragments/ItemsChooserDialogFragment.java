/*
 * Shows a titled list of strings in an alert dialog and reports the tapped item's text and index
 * to the parent fragment. newInstance stores the title and items in the arguments, and
 * onCreateDialog reads them back, so a recreated dialog rebuilds the same list.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zalrelin.messenger.R;

public class ItemsChooserDialogFragment extends SpruceAnalyticsDialogFragment {

    public static String titleArgKey = "title";

    /**
     * Must be implemented by the parent fragment, not the activity, because delivery checks
     * getParentFragment().
     */
    public interface OnItemChosenListener {
        void onItemChosen(String name, int index);
    }

    public static ItemsChooserDialogFragment newInstance(String title, String[] items) {
        final ItemsChooserDialogFragment fragment = new ItemsChooserDialogFragment();

        final Bundle args = new Bundle();
        args.putString(titleArgKey, title);
        args.putStringArray("items", items);
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppAlertDialogTheme);
        final String title = getArguments().getString(titleArgKey);
        final String[] items = getArguments().getStringArray("items");

        builder.setTitle(title);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The dialog closes before delivery; with no listening parent, a tap only closes
                // it. Cancel closes it with no callback.
                if (getParentFragment() instanceof OnItemChosenListener) {
                    ((OnItemChosenListener) getParentFragment()).onItemChosen(items[which], which);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        return builder.create();
    }
}
