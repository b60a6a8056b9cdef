/*
 * Shows a star-rating dialog for a call, transcription or AI summary and queues the chosen rating
 * as background work. The Dialog composable serves Compose hosts, and show builds a non-cancelable
 * MaterialDialog with Compose content for View-based hosts. Both render RateResourceDialogContent
 * with a title picked by getTitleResId. On submit, both call enqueueRating and then close.
 * enqueueRating sends a WorkManager request to RateResourceJob, logs an analytics event, and on a
 * five-star video-call rating may open a feedback prompt.
 */
package com.zalrelin.messenger.ui

import app.theme.SpruceColorProvider
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onCancel
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.zalrelin.messenger.AnalyticsEventTracker
import com.zalrelin.messenger.MessengerApplication
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.jobs.RateResourceJob
import com.zalrelin.messenger.domain.apollo.type.RateResourceType
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.applyBackoffPolicy
import com.zalrelin.messenger.utils.applyCancelable
import com.zalrelin.messenger.utils.applyConnectedConstraints
import com.zalrelin.messenger.utils.DialogUtils
import app.feedback.FeedbackPrompt
import app.feedback.RatingSkipEvent
import app.feedback.RatingSubmitEvent
import app.theme.SpruceTheme as AppThemeProvider

object RateResourceDialogue {

    /**
     * Identifies the rated item; every field is copied into the job's input data.
     */
    data class RateResourceData(
        val entityId: String,
        val resourceId: String,
        val resourceType: RateResourceType,
    )

    @StringRes
    private fun getTitleResId(resourceType: RateResourceType): Int {
        /**
         * The when lists every enum constant, so it needs no else branch. VOICE_CALL and VOIP_CALL
         * share one title.
         */
        return when (resourceType) {
            RateResourceType.VIDEO_CALL -> R.string.rate_ip_call_title
            RateResourceType.VOIP_CALL -> R.string.rate_voip_call_title
            RateResourceType.TRANSCRIPTION -> R.string.rate_transcription_title
            RateResourceType.AI_SUMMARIZATION -> R.string.rate_ai_summary_title
            RateResourceType.VOICE_CALL -> R.string.rate_voip_call_title
            // UNKNOWN__ still resolves to a resource, so an unrecognized type shows a dialog
            // instead of throwing.
            RateResourceType.UNKNOWN__ -> R.string.empty
        }
    }

    @Composable
    fun Dialog(
        rateResourceData: RateResourceData,
        isRating: Boolean = false,
        selectedStars: Int = 0,
        onDismiss: () -> Unit,
    ) {
        val context = LocalContext.current
        val titleResId = getTitleResId(rateResourceData.resourceType)

        // Back press and outside taps are ignored, so only the content's submit or cancel
        // callbacks close it. The caller must stop composing this Dialog once onDismiss fires.
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            Card(shape = RoundedCornerShape(4.dp), backgroundColor = SpruceColorProvider.colors.background) {
                RateResourceDialogContent(
                    titleResId,
                    isRating,
                    selectedStars,
                    onSubmit = { rating, comments ->
                        enqueueRating(context, rateResourceData, rating, comments)
                        onDismiss()
                    },
                    onCancel = onDismiss,
                )
            }
        }
    }

    fun show(
        context: Context,
        rateResourceData: RateResourceData,
        isRating: Boolean,
        onDismiss: () -> Unit,
        lifecycleOwner: LifecycleOwner,
        savedStateRegistryOwner: SavedStateRegistryOwner,
    ) {
        val titleResId = getTitleResId(rateResourceData.resourceType)
        // The MaterialDialog and its Compose content both use this dialog-themed wrapper rather
        // than the raw context.
        val themedContext = ContextThemeWrapper(context, R.style.Theme_ActivityDialog)
        val dialog = MaterialDialog(themedContext)
        dialog.applyCancelable(false)
        DialogUtils.setComposeContent(
            dialog,
            noVerticalPadding = true,
            horizontalPadding = false,
            lifecycleOwner = lifecycleOwner,
            savedStateRegistryOwner = savedStateRegistryOwner,
            context = themedContext,
        ) {
            AppThemeProvider {
                // selectedStars is not passed here, so the content's own default applies.
                RateResourceDialogContent(
                    titleResId,
                    isRating,
                    onSubmit = { rating, comments ->
                        enqueueRating(context, rateResourceData, rating, comments)
                        dialog.dismiss()
                    },
                    onCancel = { dialog.dismiss() },
                )
            }
        }
        // The caller's onDismiss is wired to both the dismiss and the cancel listeners. The submit
        // and cancel buttons reach it through dialog.dismiss().
        dialog.onDismiss { onDismiss() }
        dialog.onCancel { onDismiss() }
        dialog.show()
    }

    /**
     * The rating is handed to WorkManager rather than sent inline, so submitting never waits on
     * the network.
     */
    private fun enqueueRating(context: Context, data: RateResourceData, rating: Int, comments: String) {
        val dataBuilder = Data.Builder()
        val workRequestBuilder = OneTimeWorkRequestBuilder<RateResourceJob>()

        // The constraint and backoff helpers must run before build() so that they become part of
        // the request.
        workRequestBuilder.applyConnectedConstraints()
        workRequestBuilder.applyBackoffPolicy()
        dataBuilder.putString("entityId", data.entityId)
        dataBuilder.putString("resourceId", data.resourceId)
        // These keys and value types have to match what RateResourceJob reads. The enum travels as
        // its rawValue string.
        dataBuilder.putString("resourceType", data.resourceType.rawValue)
        dataBuilder.putString("comments", comments)
        dataBuilder.putInt("rating", rating)
        workRequestBuilder.setInputData(dataBuilder.build())
        val request = workRequestBuilder.build()
        // The application instance is used here, so enqueuing does not depend on the dialog's
        // context.
        WorkManager.getInstance(MessengerApplication.getInstance()).enqueue(request)

        // Only a rating of exactly 5 counts as a submit. A rating of 4, for example, falls to the
        // else branch and logs RatingSkipEvent.
        if (rating == 5) {
            AnalyticsEventTracker.notifyEvent(RatingSubmitEvent)
            if (Session.isPatient() && data.resourceType == RateResourceType.VIDEO_CALL) {
                val organization = Session.getOrganization()
                // This needs a non-null organization that allows the prompt, and
                // FeedbackPrompt.isPromptDue(7) must be true. The prompt time is recorded before
                // launch so the next check sees it.
                if (organization != null && organization.allowAppRatingPrompt && FeedbackPrompt.isPromptDue(7)) {
                    FeedbackPrompt.recordPromptTime()
                    context.startActivity(IntentFactory.feedbackPromptIntent(context))
                }
            }
        } else {
            AnalyticsEventTracker.notifyEvent(RatingSkipEvent)
        }
    }
}
