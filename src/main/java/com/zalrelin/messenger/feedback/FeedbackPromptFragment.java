/*
 * Shows a themed rating prompt whose three buttons each log a prompt-interaction event, perform
 * one action, and then finish the hosting activity. The positive button calls
 * ActivityLauncher.openPlayStore, the neutral button shows the feedback dialog, and the negative
 * button only closes. Cancelling or dismissing the dialog finishes the activity as well.
 */
package com.zalrelin.messenger.feedback;

import app.feedback.FeedbackPrompt;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.view.ContextThemeWrapper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.stkent.amplify.tracking.PromptInteractionEvent;
import com.zalrelin.messenger.AnalyticsEventTracker;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.ui.fragments.SpruceAnalyticsDialogFragment;
import com.zalrelin.messenger.utils.ActivityLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public class FeedbackPromptFragment extends SpruceAnalyticsDialogFragment {
  /**
   * Called from each button callback to finish the host activity through the private helper.
   */
  static void finishFragment(FeedbackPromptFragment fragment) {
    fragment.finishActivity();
  }

  /**
   * getActivity is null when the fragment is detached, and then finishing is skipped.
   */
  private void finishActivity() {
    Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public String getScreenName() {
    // Fixed screen name returned to the analytics dialog base class.
    return "inapp_feedback";
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling ends the whole host activity, not just the dialog.
    super.onCancel(dialog);
    finishActivity();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Wraps the fragment context in the white-window theme, so the dialog is styled from that
    // theme.
    ContextThemeWrapper wrap = new ContextThemeWrapper(getContext(), R.style.AppTheme_WhiteWindow);
    // noAutoDismiss keeps button taps from closing the dialog, and both cancel flags block
    // back-press and outside-touch cancelling, so each button callback has to close the flow
    // itself.
    return new MaterialDialog(wrap, MaterialDialog.Companion.getDEFAULT_BEHAVIOR())
        .noAutoDismiss()
        .cancelable(false)
        .cancelOnTouchOutside(false)
        .icon(R.drawable.ic_playstore, null)
        .title(R.string.enjoying_spruce, null)
        .message(R.string.enjoying_spruce_leave_feedback_prompt, null, null)
        .positiveButton(R.string.yes, null, new Function1<MaterialDialog, Unit>() {
          @Override
          public Unit invoke(MaterialDialog dialog) {
            // The event is logged first, before the store launch and the finish.
            AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_GAVE_FEEDBACK);
            ActivityLauncher.openPlayStore(getContext());
            finishFragment(FeedbackPromptFragment.this);
            return null;
          }
        })
        .neutralButton(R.string.contact_us, null, new Function1<MaterialDialog, Unit>() {
          @Override
          public Unit invoke(MaterialDialog dialog) {
            // The contact option is logged as a declined rating. The feedback dialog is then shown
            // on the host activity, and that activity is finished right after.
            AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_DECLINED_FEEDBACK);
            FeedbackPrompt.showFeedbackDialog(getActivity());
            finishFragment(FeedbackPromptFragment.this);
            return null;
          }
        })
        .negativeButton(R.string.cancel, null, new Function1<MaterialDialog, Unit>() {
          @Override
          public Unit invoke(MaterialDialog dialog) {
            // The negative button logs the same declined event as the contact option but takes no
            // other action before finishing.
            AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_DECLINED_FEEDBACK);
            finishFragment(FeedbackPromptFragment.this);
            return null;
          }
        });
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // Dismissal also finishes the activity, matching onCancel.
    super.onDismiss(dialog);
    finishActivity();
  }
}
