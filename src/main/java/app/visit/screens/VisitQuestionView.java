package app.visit.screens;

import com.google.protobuf.MessageLite;

/**
 * A question's view part that builds the patient's answer from what the view shows.
 */
public interface VisitQuestionView extends DestroyViewCallback {
    /**
     * The answer as the view stands, or null when nothing is chosen.
     */
    MessageLite buildAnswer();

    /**
     * Whether what the view holds may be submitted.
     */
    boolean isValid();
}
