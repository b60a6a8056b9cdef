/*
 * Shows an in-app feedback dialog built with Maoni and handles what happens when it is sent. The
 * static helpers limit how often the prompt appears using a stored timestamp: isPromptDue reads it
 * and recordPromptTime writes it. Each dialog gets a fresh FeedbackPrompt as its handler. onCreate
 * wires up the rating bar, onRatingChanged keeps the latest rating, and onSendButtonClicked queues
 * the feedback as a background job and reports analytics. For ratings that are not critical, it
 * may also open the app rating screen.
 */
package app.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.work.Data;

import com.github.stkent.amplify.tracking.PromptInteractionEvent;
import com.zalrelin.messenger.AnalyticsEventTracker;
import com.zalrelin.messenger.MessengerApplication;
import com.zalrelin.messenger.R;
import com.zalrelin.messenger.Session;
import com.zalrelin.messenger.communication.network.jobs.SubmitFeedbackJob;
import com.zalrelin.messenger.communication.network.responses.Organization;
import com.zalrelin.messenger.utils.IntentFactory;
import com.zalrelin.messenger.utils.JobEnqueuer;
import com.zalrelin.messenger.utils.JsonUtils;
import com.zalrelin.messenger.utils.SharedPrefs;

import org.rm3l.maoni.Maoni;
import org.rm3l.maoni.common.contract.Handler;
import org.rm3l.maoni.common.model.Feedback;

import timber.log.Timber;

public class FeedbackPrompt implements Handler, RatingBar.OnRatingBarChangeListener {
    private static final String PREF_LAST_IN_APP_FEEDBACK_TIME = "lastInAppFeedbackTime";

    private boolean fromUser;
    private float rating;

    /**
     * Returns true when no time was ever stored (the -1 default) or when the whole elapsed days
     * reach minDays. The division truncates, so 47 hours counts as 1 day and minDays 2 returns
     * false.
     */
    public static boolean isPromptDue(int minDays) {
        long lastInAppFeedback = SharedPrefs.getLong(PREF_LAST_IN_APP_FEEDBACK_TIME, -1L);

        if (lastInAppFeedback == -1L) return true;

        long currentTime = System.currentTimeMillis();
        long daysFromLastInAppFeedback = (currentTime - lastInAppFeedback) / (1000L * 60 * 60 * 24);

        return daysFromLastInAppFeedback >= minDays;
    }

    public static boolean isCriticalRating(float rating) {
        // Ratings below 4 count as critical, so 3.5 is critical and 4.0 or the 4.5 default is not.
        return rating < 4;
    }

    public static void showFeedbackDialog(Activity activity) {
        String message = activity.getString(R.string.feedback_message);
        // Patients see an extra paragraph appended after a blank line.
        if (Session.isPatient()) {
            message += "\n\n" + activity.getString(R.string.feedback_message_addition_patient);
        }

        // Screen and log capture are switched off, and each dialog gets its own handler instance,
        // so rating state is never shared between dialogs.
        new Maoni.Builder(activity, null)
            .disableScreenCapturingFeature()
            .disableLogsCapturingFeature()
            .withMessage(message)
            .withFeedbackContentHint(activity.getString(R.string.feedback_hint))
            .withHeader(R.drawable.bg_gradient_feedback)
            .withTheme(R.style.Feedback)
            .withExtraLayout(R.layout.feedback_extra_layout)
            .withHandler(new FeedbackPrompt())
            .build()
            .start(activity);
    }

    /**
     * Stores the current time as the reference point for isPromptDue. showFeedbackDialog does not
     * do this, so callers must record it themselves.
     */
    public static void recordPromptTime() {
        long currentTime = System.currentTimeMillis();
        SharedPrefs.putLong(PREF_LAST_IN_APP_FEEDBACK_TIME, currentTime);
    }

    @Override
    public void onCreate(View layout, Bundle savedInstanceState) {
        TextView messageView = layout.findViewById(R.id.maoni_content);

        // Shrinks the content view to a single blank line.
        messageView.setMinLines(1);
        messageView.setText(" ");
        messageView.setScrollContainer(false);

        RatingBar ratingBar = layout.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(this);
        // The listener is attached before the default is set, so onRatingChanged fires and the
        // fields hold 4.5 with fromUser false even if the user never touches the bar.
        ratingBar.setRating(4.5f);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser tells a rating the user picked apart from the programmatic 4.5 default.
        this.rating = rating;
        this.fromUser = fromUser;
    }

    @Override
    public boolean validateForm(View layout) {
        return true;
    }

    @Override
    public boolean onSendButtonClicked(Feedback feedback) {
        // Send feedback in background - the API is "best effort"
        try {
            // If serializing or enqueueing fails, the error is logged and otherwise ignored.
            // Analytics and the rating prompt below still run, and the method still returns true.
            SubmitFeedbackJob.Feedback jobFeedback = new SubmitFeedbackJob.Feedback(Session.getEntityId(), rating, fromUser, feedback);

            Data data = new Data.Builder()
                .putString("feedback", JsonUtils.getGson().toJson(jobFeedback))
                .build();

            JobEnqueuer.enqueue(data, SubmitFeedbackJob.class);
        } catch (Exception e) {
            Timber.e(e);
        }

        AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_GAVE_FEEDBACK);

        // An untouched bar leaves 4.5, so the default path is the positive branch.
        if (isCriticalRating(rating)) {
            AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK);
        } else {
            AnalyticsEventTracker.INSTANCE.notifyEvent(PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK);
            Organization organization = Session.getOrganization();
            // Without an organization, or when the organization disallows it, the rating screen is
            // skipped.
            if (organization == null) return true;
            if (!organization.allowAppRatingPrompt) return true;

            try {
                Intent intent = IntentFactory.rateAppIntent(MessengerApplication.getInstance());
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MessengerApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                Timber.e(e);
            }
        }

        return true;
    }

    @Override
    public void onDismiss() {

    }
}
