package app.feedback

import com.github.stkent.amplify.tracking.interfaces.IEvent

/**
 * A five-star rating of a call, transcription or summary; enough of them make the in-app feedback prompt eligible.
 */
object RatingSubmitEvent : IEvent {
    override fun getTrackingKey(): String = "rating_submit"
}
