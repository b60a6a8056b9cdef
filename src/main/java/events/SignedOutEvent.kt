package events

/**
 * Posted on the EventBus once the signed-in user is signed out (by the user, or because the
 * server no longer accepts the session) and the local data is cleared.
 */
class SignedOutEvent
