package com.zalrelin.messenger.ui.fragments

/**
 * The failures of the card and subscription steps, named after the add-card screen whose flow
 * they belong to. Billing, checkout and number porting log them wrapped around the cause, so the
 * logs tell the failed step apart.
 */
abstract class AddCreditCardFragment private constructor() {

    /** A card payment step (payment request, accepting a payment) failed with the server's message. */
    class CardFlowException(message: String) : Exception(message)

    /** Subscribing to a plan failed. */
    class SubscriptionException(message: String, cause: Throwable) : Exception(message, cause)

    /** Changing the plan of a subscription failed. */
    class UpdateSubscriptionException(message: String, cause: Throwable) : Exception(message, cause)

    /** Updating a subscription's payment card failed. */
    class UpdateException(message: String, cause: Throwable) : Exception(message, cause)

    /** Subscribing to a plan while porting a number in failed. */
    class PortingSubscriptionException(message: String, cause: Throwable) : Exception(message, cause)
}
