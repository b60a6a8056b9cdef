package app.feedback

import com.github.stkent.amplify.tracking.interfaces.IEvent

/**
 * A rating below five stars (or none); the feedback prompt waits some days after the last one.
 */
object RatingSkipEvent : IEvent {
    override fun getTrackingKey(): String = "rating_skip"
}
