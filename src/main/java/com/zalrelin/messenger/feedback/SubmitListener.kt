/*
 * Handles the submit button. It reads the rating and comment from the dialog layout and queues a
 * background job that sends them with account and app details. It reports the result to Amplify
 * and, for a non-critical rating, opens the app-rating screen. The Feedback is built from the
 * QuickFeedbackDialog passed in, including its buildAppInfo result.
 */
package com.zalrelin.messenger.feedback

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.getCustomView
import android.content.Intent
import android.widget.RatingBar
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import com.google.android.material.textfield.TextInputEditText
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.communication.network.jobs.SubmitFeedbackJob
import app.feedback.FeedbackPrompt
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.JobEnqueuer
import com.zalrelin.messenger.utils.JsonUtils
import androidx.work.Data
import org.rm3l.maoni.common.model.Feedback
import kotlin.math.roundToInt

internal class SubmitListener(private val materialDialog: MaterialDialog,
                              private val feedbackDialog: QuickFeedbackDialog) : (MaterialDialog) -> Unit {
    override fun invoke(ignored: MaterialDialog) {
        val dialogLayout = materialDialog.getCustomView()
        val ratingBar = dialogLayout.findViewById<RatingBar>(ViewIds.ratingBar)
        // Rounds to the nearest star, then clamps to 1..5: 0.4 rounds to 0 and becomes 1, and 4.6
        // becomes 5.
        val rating = ratingBar.rating.roundToInt().coerceAtLeast(1).coerceAtMost(5)
        // Reads the inner edit text, not the TextInputLayout that RatingBarSetup hides, so any
        // text it holds is sent even while that layout is hidden.
        val feedbackInput = dialogLayout.findViewById<TextInputEditText>(ViewIds.feedback)
        val userFeedback = feedbackInput.text.toString()
        val userId = Session.getAccountId()
        val feedback = Feedback(userId, feedbackDialog, feedbackDialog.buildAppInfo(), userFeedback,
                false, null, null, false, null, null, emptyMap<String, Any>())
        val jobManager = MessengerApplication.getJobManager()
        // When there is no job manager, nothing is queued, but the Amplify events below still
        // fire.
        jobManager?.let { JobEnqueuer.enqueue(Data.Builder().putString("feedback", JsonUtils.getGson().toJson(
                SubmitFeedbackJob.Feedback(Session.getEntityId(), rating.toFloat(), true, feedback))).build(), SubmitFeedbackJob::class.java) }
        val amplify = Amplify.initSharedInstance(MessengerApplication.getAppContext())
        amplify.notifyEventTriggered(PromptInteractionEvent.USER_GAVE_FEEDBACK)
        // Critical ratings only record their event; other ratings also launch the rating intent.
        if (FeedbackPrompt.isCriticalRating(rating.toFloat())) {
            amplify.notifyEventTriggered(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK)
        } else {
            amplify.notifyEventTriggered(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK)
            try {
                val application = MessengerApplication.getAppContext()
                val feedbackUrl = feedback.userComment.toString().trim { it <= ' ' }
                val feedbackUrlIntent = IntentFactory.rateAppIntent(application)
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                feedbackUrlIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                MessengerApplication.getAppContext().startActivity(feedbackUrlIntent)
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }

        }
    }
}
