/*
 * Asks in a two-button dialog whether to leave feedback in the Play Store. Yes calls
 * ActivityLauncher.openPlayStore and then finishes the host activity; no only finishes it. Unlike
 * the prompt fragment, it logs no analytics events and extends DialogFragment directly.
 */
package com.zalrelin.messenger.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.utils.ActivityLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class PlayStoreFeedbackFragment extends DialogFragment {
  static void finishFragment(PlayStoreFeedbackFragment fragment) {
    fragment.finishActivity();
  }

  /**
   * A null activity means the fragment is detached, so finishing is skipped.
   */
  private void finishActivity() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    // Cancelling ends the host activity as well as the dialog.
    finishActivity();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // The dialog is built on the white-window theme wrapper, not on the fragment's own context.
    ContextThemeWrapper wrap = new ContextThemeWrapper(getContext(), R.style.AppTheme_WhiteWindow);
    // Buttons don't auto-dismiss and cancelling is turned off, so each callback ends the flow
    // itself by finishing the activity.
    return new MaterialDialog(wrap, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
        .noAutoDismiss()
        .cancelable(false)
        .cancelOnTouchOutside(false)
        .icon(R.drawable.ic_playstore, null)
        .title(R.string.leave_feedback_playstore_title, null)
        .message(R.string.leave_feedback_playstore, null, null)
        .positiveButton(R.string.yes, null, new Function1<MaterialDialog, Unit>() {
          @Override
          public Unit invoke(MaterialDialog dialog) {
            // The store is opened before the finish, while getContext is still the attached
            // context.
            ActivityLauncher.openPlayStore(getContext());
            finishFragment(PlayStoreFeedbackFragment.this);
            return null;
          }
        })
        .negativeButton(R.string.no, null, new Function1<MaterialDialog, Unit>() {
          @Override
          public Unit invoke(MaterialDialog dialog) {
            // The no button only finishes the host activity.
            finishFragment(PlayStoreFeedbackFragment.this);
            return null;
          }
        });
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Dismissing finishes the activity too, the same as cancelling.
    super.onDismiss(dialog);
    finishActivity();
  }
}
