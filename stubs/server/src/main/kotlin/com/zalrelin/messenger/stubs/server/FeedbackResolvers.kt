// Stand-in server: the in-app feedback a signed-in user sends (the star rating and the comment).
package com.zalrelin.messenger.stubs.server

/** One piece of feedback as the app sent it, with the account that sent it. */
class Feedback(val accountId: String, val entityId: String?, val rating: Double, val fromUser: Boolean, val comment: String?)

/** Stores the feedback; it needs a rating. */
fun Caller.submitFeedback(input: Args): GqlObject {
    val account = requireAccount()
    val rating = (input["rating"] as Number?)?.toDouble()
    if (rating == null) {
        return gqlObject("SubmitFeedbackPayload") {
            "success" { false }
            "errorCode" { "INVALID_INPUT" }
            "errorMessage" { "No rating" }
        }
    }
    data.feedback += Feedback(account.id, input.string("entityID"), rating, input.boolean("fromUser") == true, input.string("comment"))
    return gqlObject("SubmitFeedbackPayload") {
        "success" { true }
        "errorCode" { null }
        "errorMessage" { null }
    }
}
