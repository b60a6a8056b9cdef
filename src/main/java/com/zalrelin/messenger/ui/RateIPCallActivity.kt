/*
 * Shows a rating dialog as soon as the activity is created, and the activity has no other screen.
 * The dialog can't be cancelled by back or outside touch. Submitting queues a RateIPCallJob with
 * the entity and call ids from the launching intent, the clamped star count and any typed
 * feedback, then reports a negative or positive rating event to the shared Amplify instance. The
 * feedback field stays hidden until the user taps a rating of three stars or fewer. The cancel
 * button, dismiss and cancel callbacks all finish the activity.
 */
package com.zalrelin.messenger.ui

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.github.stkent.amplify.tracking.Amplify
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.jobs.RateIPCallJob
import com.zalrelin.messenger.feedback.NegativeCallRatingEvent
import com.zalrelin.messenger.feedback.PositiveCallRatingEvent
import com.zalrelin.messenger.feedback.ReviewPrompt
import com.zalrelin.messenger.utils.IntentFactory
import kotlin.math.roundToInt

class RateIPCallActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to an empty bundle, so the id lookups below get null and turn
        // it into empty strings instead of failing.
        val args = intent.extras ?: Bundle.EMPTY

        MaterialDialog(this).show {
            cancelable(false)
            cancelOnTouchOutside(false)

            title(R.string.rate_ip_call_title)
            customView(R.layout.rate_us_dialog, horizontalPadding = true)

            positiveButton(R.string.submit) {
                val ratingBar =
                    it.getCustomView().findViewById<RatingBar>(R.id.ratingBar)
                // Worked example: a rating of 3.5 rounds to 4, and 0 is raised to 1. The submit
                // button is disabled while the rating is 0, so the lower bound only guards stray
                // values.
                val rating = ratingBar.rating.roundToInt()
                    .coerceAtLeast(1) // Minimum of 1 star
                    .coerceAtMost(5) // Maximum of 5 stars
                val feedbackInput =
                    it.getCustomView().findViewById<TextInputEditText>(R.id.feedback)
                val feedback = feedbackInput.text.toString()

                val job = RateIPCallJob(
                    args.getString("entityId") ?: "",
                    args.getString("callId") ?: "",
                    rating,
                    feedback
                )
                // The job is queued in the background, so submitting does not wait on the network.
                MessengerApplication.getJobManager().addJobInBackground(job)

                // Send an event tied to the rating given
                when (rating) {
                    // The clamp above keeps the rating in 1..5, so exactly one branch always runs.
                    // Ratings 1 to 4 count as negative, and only 5 counts as positive.
                    1, 2, 3, 4 -> {
                        Amplify.getSharedInstance().notifyEventTriggered(NegativeCallRatingEvent)
                    }
                    5 -> {
                        Amplify.getSharedInstance().notifyEventTriggered(PositiveCallRatingEvent)
                        // The app-rating screen opens only when Session allows asking and
                        // ReviewPrompt.shouldPrompt(7) is true. The prompt is marked before the
                        // intent starts.
                        if (Session.canAskForReview()) {
                            val didPromptRate = ReviewPrompt.shouldPrompt(7)
                            if (didPromptRate) {
                                ReviewPrompt.markPrompted()
                                startActivity(IntentFactory.rateAppIntent(context))
                            }
                        }
                    }
                }
            }

            negativeButton(R.string.cancel) {
                finish()
            }

            onShow {
                val positiveButton = this.getActionButton(WhichButton.POSITIVE)
                val ratingBar = this.getCustomView().findViewById<RatingBar>(R.id.ratingBar)
                // Sets the submit button's starting state with the same rule the change listener
                // below uses, so a pre-set rating is handled the same way.
                positiveButton.isEnabled = ratingBar.rating > 0

                val feedbackTextInputLayout =
                    this.getCustomView().findViewById<TextInputLayout>(R.id.textFeedback)
                feedbackTextInputLayout.visibility = View.GONE

                this.getCustomView().findViewById<RatingBar>(R.id.ratingBar).setOnRatingBarChangeListener { _, rating, fromTap ->
                    this.getActionButton(WhichButton.POSITIVE).isEnabled =
                        rating > 0

                    val feedbackTextInputLayout =
                        this.getCustomView().findViewById<TextInputLayout>(R.id.textFeedback)
                    // Only a user tap of 3.0 or less shows the feedback field. Example: tapping
                    // 2.5 shows it, then tapping 4 hides it again. A change not made by a tap also
                    // hides it.
                    feedbackTextInputLayout.visibility = if (fromTap && rating <= 3.0f) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }

            onDismiss {
                finish()
            }

            onCancel {
                finish()
            }
        }
    }
}
