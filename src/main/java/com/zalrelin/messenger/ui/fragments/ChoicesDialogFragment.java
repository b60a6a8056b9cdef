/*
 * Builds a single-choice list dialog from its fragment arguments and reports the tapped position
 * back to whichever host implements ChoiceSelectionListener. The factories pack title, message,
 * negative button text, item labels and optional image ids into one arguments bundle, merging the
 * caller's userData into it. onCreateDialog reads those values back and uses ChoicesAdapter when
 * image ids are present, or a plain text list otherwise. Both paths dispatch the same way, first
 * to the parent fragment and then to the activity. Each hands over the full arguments bundle, so
 * the caller's userData comes back with the choice.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zalrelin.messenger.R;

import java.util.ArrayList;

public class ChoicesDialogFragment extends BaseDialogFragment {

    public static String ITEMS_KEY = "items";
    private static String IMAGES_KEY = "images";

    /**
     * which is the position the user tapped in the items list. userData is the whole arguments
     * bundle, so it holds the caller's own keys plus the title, message, button, items and images
     * entries.
     */
    public static interface ChoiceSelectionListener {
        void onItemSelected(DialogInterface dialog, int which, Bundle userData);
    }
    
    /**
     * Passes null image ids, which sends onCreateDialog down the text-only list path.
     */
    public static ChoicesDialogFragment newInstance(String title, String message, String negativeButtonText, ArrayList<CharSequence> options, Bundle userData) {
        return newInstanceWithImages(title, message, negativeButtonText, options, null, userData);
    }

    public static ChoicesDialogFragment newInstanceWithImages(String title, String message, String negativeButtonText, ArrayList<CharSequence> options,
            ArrayList<Integer> image_ids, Bundle userData) {
        ChoicesDialogFragment fragment = new ChoicesDialogFragment();
        Bundle args = new Bundle();
        args.putString(BaseDialogFragment.ARG_TITLE, title);
        args.putString(BaseDialogFragment.ARG_MESSAGE, message);
        args.putString(BaseDialogFragment.ARG_NEGATIVE_BUTTON, negativeButtonText);
        args.putCharSequenceArrayList(ITEMS_KEY, options);
        args.putIntegerArrayList(IMAGES_KEY, image_ids);
        // userData is merged after the fixed entries, so a key equal to ITEMS_KEY, "images" or one
        // of the base ARG_ keys overwrites that entry.
        if (userData != null) {
            args.putAll(userData);
        }
        // Everything lives in the arguments bundle rather than in fields, so the dialog can be
        // rebuilt from it when the fragment is recreated.
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        androidx.appcompat.app.c.a builder = new androidx.appcompat.app.c.a(getActivity(), R.style.AppAlertDialogTheme);
        applyTitle(builder);
        applyMessage(builder);
        applyNegativeButton(builder);

        ArrayList<CharSequence> items = getArguments().getCharSequenceArrayList(ITEMS_KEY);
        ArrayList<Integer> imageIds = getArguments().getIntegerArrayList(IMAGES_KEY);
        
        // A null or empty image list falls back to the text list. For example, newInstance stores
        // null, so it always reaches the else branch.
        if (imageIds != null && imageIds.size() != 0) {
            // Items and image ids are handed to the adapter together, so the which value reported
            // on a tap indexes both lists.
            builder.c(new com.zalrelin.messenger.utils.ChoicesAdapter(getContext(), items, imageIds), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog,
                        int which) {
                    // The parent fragment is checked before the activity; if neither implements
                    // ChoiceSelectionListener, the tap is not reported to anyone.
                    if (getParentFragment() instanceof ChoiceSelectionListener) {
                        ((ChoiceSelectionListener) getParentFragment()).onItemSelected(dialog, which, getArguments());
                    } else if (getActivity() instanceof ChoiceSelectionListener) {
                        ((ChoiceSelectionListener) getActivity()).onItemSelected(dialog, which, getArguments());
                    }
                }
            });
        } else {
            // The labels are copied into an array sized to the list before being handed to the
            // builder.
            builder.h(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
                
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getParentFragment() instanceof ChoiceSelectionListener) {
                        ((ChoiceSelectionListener) getParentFragment()).onItemSelected(dialog, which, getArguments());
                    } else if (getActivity() instanceof ChoiceSelectionListener) {
                        ((ChoiceSelectionListener) getActivity()).onItemSelected(dialog, which, getArguments());
                    }
                }
            });
        }

        return builder.a();
    }

}
