/*
 * Base dialog fragment for visit screens shown as dialogs inside a VisitFragment. onCreate reads
 * the screen id from the arguments and forces dialog mode. onCreateDialog builds a placeholder
 * "not supported yet" alert. createErrorDialog builds a non-cancelable alert whose OK button
 * finishes the hosting activity.
 */
package com.zalrelin.messenger.ui.fragments.visit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsDialogFragment;
import com.zalrelin.messenger.utils.InfoDialogHelper;
import com.zalrelin.messenger.utils.DialogUtils;

import app.visit.screens.Tagged;

import app.error.display.ErrorMapper;

public abstract class VisitDialogBaseFragment extends SpruceAnalyticsDialogFragment implements Tagged {
    private String screenId;

    public Dialog createErrorDialog(Exception e) {
        final FragmentActivity activity = getActivity();
        final AlertDialog.Builder b = new AlertDialog.Builder(activity);

        // Non-cancelable, so OK is the only way out, and it ends the activity.
        b.setCancelable(false);
        // ErrorMapper turns the exception into display text, which DialogUtils formats before it
        // is shown.
        b.setMessage(DialogUtils.formatMessage(ErrorMapper.getErrorMessage(activity, e), 15));
        b.setPositiveButton(R.string.okay, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity may already be detached when the button is pressed, so it is
                // checked again at click time.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        return b.create();
    }

    protected VisitFragment getParentVisitFragment() {
        final Object parent = getParentFragment();

        // Null when the parent is not a VisitFragment; callers must check.
        return (parent instanceof VisitFragment) ? (VisitFragment) parent : null;
    }


    @Override
    public final String getScreenId() {
        return screenId;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);

        this.screenId = InfoDialogHelper.getScreenId(getArguments());

        // Forces dialog mode so that onCreateDialog supplies the UI.
        setShowsDialog(true);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder b = new AlertDialog.Builder(getActivity(), R.style.AppDialogTheme);

        b.setTitle("not supported yet");
        // A null listener means OK only dismisses the dialog.
        b.setPositiveButton(R.string.okay, null);

        return b.create();
    }
}
