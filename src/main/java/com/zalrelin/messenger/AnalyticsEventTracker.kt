/*
 * Gates an in-app feedback prompt through the Amplify library. notifyEvent records events, and
 * shouldShowPrompt asks whether the configured rules currently allow a prompt. Both go through
 * getAmplify, which uses the shared Amplify instance or builds it with initAmplify when getting it
 * throws, so no separate setup call is needed. If initialization also fails, both calls quietly do
 * nothing and the prompt stays hidden. The two collectors only show a toast, and AmplifyLogger
 * passes library logs to Timber.
 */
package com.zalrelin.messenger

import app.feedback.RatingSkipEvent
import app.feedback.RatingSubmitEvent
import android.app.Activity
import android.widget.Toast
import com.github.stkent.amplify.IApp
import com.github.stkent.amplify.IDevice
import com.github.stkent.amplify.IEnvironment
import com.github.stkent.amplify.feedback.IFeedbackCollector
import com.github.stkent.amplify.logging.ILogger
import com.github.stkent.amplify.tracking.Amplify
import com.github.stkent.amplify.tracking.PromptInteractionEvent
import com.github.stkent.amplify.tracking.interfaces.IEvent
import com.github.stkent.amplify.tracking.rules.CooldownDaysRule
import com.github.stkent.amplify.tracking.rules.MaximumCountRule
import com.github.stkent.amplify.tracking.rules.MinimumCountRule
import com.github.stkent.amplify.tracking.rules.VersionNameChangedRule

object AnalyticsEventTracker {

    /**
     * Initialization is retried on every call while the shared instance is unavailable. A failed
     * attempt is logged and yields null instead of throwing.
     */
    private fun getAmplify(): Amplify? {
        return try {
            Amplify.getSharedInstance()
        } catch (e: Exception) {
            timber.log.Timber.w(e, "Failed to get shared instance, attempting initialization")
            runCatching { initAmplify() }
                .onFailure { initError -> timber.log.Timber.e(initError, "Failed to initialize Amplify") }
                .getOrNull()
        }
    }

    private fun initAmplify(): Amplify {
        val amplifyObj = Amplify.initSharedInstance(MessengerApplication.getInstance(), "in_app_feedback_counter")
            .setPositiveFeedbackCollectors(
                SubmittedFeedbackCollector(),
            )
            .setCriticalFeedbackCollectors(CriticalFeedbackCollector())
            .apply {
                // No prompt is allowed within 10 days of install, of the last update or of the
                // last crash.
                setInstallTimeCooldownDays(10)
                setLastUpdateTimeCooldownDays(10)
                setLastCrashTimeCooldownDays(10)

                // Five-star ratings must have come in at least 15 times in total. The last lower rating
                // must be at least 10 days old.
                addTotalEventCountRule(RatingSubmitEvent, MinimumCountRule(15))
                addLastEventTimeRule(RatingSkipEvent, CooldownDaysRule(10))

                // Once the user has given feedback, this count limit of 1 stops further prompts.
                // After a decline, the next rule holds prompting back until the app's version name
                // changes.
                addTotalEventCountRule(PromptInteractionEvent.USER_GAVE_FEEDBACK, MaximumCountRule(1))
                addLastEventVersionNameRule(
                    PromptInteractionEvent.USER_DECLINED_FEEDBACK,
                    VersionNameChangedRule(MessengerApplication.getInstance()),
                )

                // Keeps the rules in force instead of forcing the prompt to show.
                setAlwaysShow(false)
            }

        // Set on the Amplify class as a global logger, not on the instance built above.
        Amplify.setLogger(AmplifyLogger())

        return amplifyObj
    }

    fun notifyEvent(event: IEvent) {
        getAmplify()?.notifyEventTriggered(event)
    }

    fun shouldShowPrompt(): Boolean {
        return getAmplify()?.shouldPrompt() ?: false
    }

    /**
     * Shows a toast through the application context and ignores the passed activity. It returns
     * true to report the feedback as handled.
     */
    class SubmittedFeedbackCollector : IFeedbackCollector {
        override fun tryCollectingFeedback(
            currentActivity: Activity,
            app: IApp,
            environment: IEnvironment,
            device: IDevice,
        ): Boolean {
            Toast.makeText(MessengerApplication.getInstance(), R.string.feedback_submitted, Toast.LENGTH_SHORT).show()
            return true
        }
    }

    /**
     * Same as SubmittedFeedbackCollector, but with the critical-feedback message.
     */
    class CriticalFeedbackCollector : IFeedbackCollector {
        override fun tryCollectingFeedback(
            currentActivity: Activity,
            app: IApp,
            environment: IEnvironment,
            device: IDevice,
        ): Boolean {
            Toast.makeText(MessengerApplication.getInstance(), R.string.feedback_submitted_message, Toast.LENGTH_SHORT).show()
            return true
        }
    }

    class AmplifyLogger : ILogger {
        override fun d(message: String) {
            timber.log.Timber.d(message)
        }

        /**
         * Library errors are logged at warning level.
         */
        override fun e(message: String) {
            timber.log.Timber.w(message)
        }
    }
}
