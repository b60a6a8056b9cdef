/*
 * Builds AlertDialog content from argument Bundle keys and routes button clicks and dismissal back
 * to whoever opened the dialog. Subclasses call the apply methods on an AlertDialog.Builder, and
 * those methods read title, icon, message and button text from getArguments(). Once the dialog is
 * shown, setupDialog colors its buttons. Each click or dismissal goes first to the parent
 * fragment, then to the hosting activity, matched by interface, and is posted as a DialogResult on
 * the EventBus only when neither matches. The same arguments Bundle travels with every callback,
 * so its requestCode and owner identify the dialog to the receiver.
 */
package com.zalrelin.messenger.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import app.ui.DialogCallbacks;
import app.ui.DialogResult;
import app.ui.DialogResultCallback;

import com.zalrelin.messenger.ui.DialogResultListener;
import com.zalrelin.messenger.utils.EventBus;

public class BaseDialogFragment extends SpruceAnalyticsDialogFragment {
    /**
     * Argument keys. requestCode (read as int) and owner (read as String) are what the
     * DialogCallbacks and EventBus paths use to tell the receiver which dialog answered.
     */
    public static String requestCode = "requestCode";
    public static String owner = "owner";
    public static String title = "title";				// dialog title
    public static String icon = "icon";					// dialog icon
    public static String message = "message";			// dialog message
    public static String positiveButton = "positive_button";				// positive button text
    public static String positiveButtonColor = "positive_button_color";		// positive button text color
    public static String negativeButton = "negative_button";				// negative button text
    public static String negativeButtonColor = "negative_button_color";		// negative button text color
    public static String FRAGMENT_CLASS_NAME_KEY = "fragment_class_name";	// class name of the fragment a result is for
    public static String resultCode = "resultCode";		// result code NavMessageDialog reports for the positive button

    /**
     * Delivers only when the callback recognizes the owner tag; a missing owner is checked as ""
     * and a missing requestCode arrives as 0. If the tag is not recognized, nothing is delivered
     * and no fallback runs, because the dispatch method has already chosen this branch.
     */
    private void notifyOwnerNegative(final DialogCallbacks callback) {
        Bundle args = getArguments();
        if (args != null && callback.isDialogTagged(args.getString(owner, ""))) {
            callback.onDialogDismissed(args.getInt(requestCode), args);
        }
    }

    /**
     * Same owner check as notifyOwnerNegative, but it reports through onDialogResult.
     */
    private void notifyOwnerPositive(final DialogCallbacks callback) {
        Bundle args = getArguments();
        if (args != null && callback.isDialogTagged(args.getString(owner, ""))) {
            callback.onDialogResult(args.getInt(requestCode), args);
        }
    }

    // Fallback when neither the parent fragment nor the activity handles the result
    private void postDialogResult(int code) {
        Bundle startArguments = getArguments();
        // Without arguments there is no requestCode or owner to report, so the result is dropped.
        if (startArguments == null) return;

        // The first value is the DialogInterface button constant passed by the caller, so a
        // subscriber can tell positive, negative and plain dismissal apart.
        DialogResult result = new DialogResult(code,
                startArguments.getInt(requestCode),
                startArguments.getString(owner),
                startArguments);
        EventBus.post(result);
    }

    protected void dispatchDismiss(DialogInterface dialog) {
        // The parent fragment wins over the activity when both implement DialogResultListener; if
        // neither does, the dismissal is posted as BUTTON_NEUTRAL.
        if (getParentFragment() instanceof DialogResultListener) {
            ((DialogResultListener)getParentFragment()).onDialogResult(dialog, getArguments());
        } else if (getActivity() instanceof DialogResultListener) {
            ((DialogResultListener)getActivity()).onDialogResult(dialog, getArguments());
        } else {
            postDialogResult(DialogInterface.BUTTON_NEUTRAL);
        }
    }

    /**
     * Tries receivers in a fixed order: parent then activity as DialogCallbacks, then parent then
     * activity as DialogResultCallback, and only then the EventBus with BUTTON_NEGATIVE. A parent
     * implementing DialogCallbacks shadows an activity implementing either interface.
     */
    protected void dispatchNegativeClick(DialogInterface dialog, int which) {
        if (getParentFragment() instanceof DialogCallbacks) {
            notifyOwnerNegative((DialogCallbacks)getParentFragment());
        } else if (getActivity() instanceof DialogCallbacks) {
            notifyOwnerNegative((DialogCallbacks)getActivity());
        } else if (getParentFragment() instanceof DialogResultCallback) {
            ((DialogResultCallback)getParentFragment()).onDialogNegative(dialog, which, getArguments());
        } else if (getActivity() instanceof DialogResultCallback) {
            ((DialogResultCallback)getActivity()).onDialogNegative(dialog, which, getArguments());
        } else {
            postDialogResult(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    /**
     * Mirror of dispatchNegativeClick for the positive button, falling back to BUTTON_POSITIVE.
     */
    protected void dispatchPositiveClick(DialogInterface dialog, int which) {
        if (getParentFragment() instanceof DialogCallbacks) {
            notifyOwnerPositive((DialogCallbacks)getParentFragment());
        } else if (getActivity() instanceof DialogCallbacks) {
            notifyOwnerPositive((DialogCallbacks)getActivity());
        } else if (getParentFragment() instanceof DialogResultCallback) {
            ((DialogResultCallback)getParentFragment()).onDialogPositive(dialog, which, getArguments());
        } else if (getActivity() instanceof DialogResultCallback) {
            ((DialogResultCallback)getActivity()).onDialogPositive(dialog, which, getArguments());
        } else {
            postDialogResult(DialogInterface.BUTTON_POSITIVE);
        }
    }

    protected void applyMessage(AlertDialog.Builder builder) {
        // Requires arguments to be set; an empty or missing message leaves the builder without
        // one.
        CharSequence messageText = getArguments().getCharSequence(message);
        if (!TextUtils.isEmpty(messageText))
            builder.setMessage(messageText);
    }

    protected void applyNegativeButton(AlertDialog.Builder builder) {
        CharSequence negativeText = getArguments().getCharSequence(negativeButton);
        // The button is added only when text was supplied, so without this key the dialog has no
        // negative button and no click dispatch.
        if (!TextUtils.isEmpty(negativeText))
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dispatchNegativeClick(dialog, which);
                }
            });
    }

    protected void applyPositiveButton(AlertDialog.Builder builder) {
        CharSequence positiveText = getArguments().getCharSequence(positiveButton);
        // As with the negative button, no text means no positive button.
        if (!TextUtils.isEmpty(positiveText))
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dispatchPositiveClick(dialog, which);
                }
            });
    }

    protected void applyTitleAndIcon(AlertDialog.Builder builder) {
        CharSequence titleText = getArguments().getCharSequence(title);
        if (!TextUtils.isEmpty(titleText))
            builder.setTitle(titleText);
        // -1 marks a missing icon; a stored 0 would still be passed to setIcon.
        int iconId = getArguments().getInt(icon, -1);
        if (iconId != -1)
            builder.setIcon(iconId);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        dispatchDismiss(dialog);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Colors are applied in onShow because AlertDialog creates its button views only when it
        // is shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface di) {
                if (dialog instanceof AlertDialog) {
                    final AlertDialog alertDialog = (AlertDialog) dialog;
                    // A missing color reads as 0 and counts as unset, so a fully transparent
                    // 0x00000000 cannot be requested.
                    int colorPositive = getArguments().getInt(positiveButtonColor);
                    int colorNegative = getArguments().getInt(negativeButtonColor);
                    if (colorPositive != 0) {
                        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(colorPositive);
                    }
                    if (colorNegative != 0) {
                        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(colorNegative);
                    }
                }
            }
        });
    }
}
