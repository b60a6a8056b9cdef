package com.zalrelin.messenger.billing.compose

import com.zalrelin.messenger.StateCodes
import com.zalrelin.messenger.domain.apollo.fragment.BusinessAddress
import com.zalrelin.messenger.domain.apollo.type.Plan
import com.zalrelin.messenger.utils.formatForDisplay
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends and creates a Stripe card token from the given card parameters.
 *
 * [Stripe.createCardTokenSynchronous] blocks, so it is called on [Dispatchers.IO].
 *
 * @param card The [CardParams] built from user-entered card data.
 * @return The created [Token].
 */
suspend fun Stripe.createToken(card: CardParams): Token =
    withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher because this call blocks the thread until Stripe answers; any
        // exception it throws propagates to the caller of createToken.
        createCardTokenSynchronous(card)
    }

/**
 * Makes a card token of [card] through [stripe]; the client throws when the card is declined.
 */
suspend fun createCardToken(stripe: Stripe, card: CardParams): Token = stripe.createToken(card)

/**
 * Checks whether this [BusinessAddress] contains the minimum required fields.
 *
 * The address line 1, city, state, zip, and country must be non-empty.
 *
 * @return `true` if the address is complete.
 */
fun BusinessAddress.isComplete(): Boolean {
    // addressLine2 is not checked, so an address without a second line still counts as complete.
    return addressLine1.isNotEmpty() &&
        addressCity.isNotEmpty() &&
        addressState.isNotEmpty() &&
        addressZip.isNotEmpty() &&
        addressCountry.isNotEmpty()
}

/**
 * Maps this [MessengerPlan] to the billing GraphQL [Plan] enum.
 *
 * @return The corresponding [Plan] enum value.
 */
fun MessengerPlan.toBillingPlan(): Plan = when (this) {
    // The when is exhaustive with no else branch, so adding a MessengerPlan value fails to compile
    // until it is mapped here.
    MessengerPlan.BASIC -> Plan.BASIC
    MessengerPlan.COMMUNICATOR -> Plan.COMMUNICATOR
}

/**
 * Formats this [BusinessAddress] as a multi-line string.
 *
 * Format:
 * ```
 * <address line 1>
 * <address line 2, if present>
 * <city>, <state> <zip>
 * ```
 *
 * The state is shown by its name ([StateCodes]) when it has one, else as stored.
 *
 * @return A formatted address string with newline separators between lines.
 */
fun BusinessAddress.formatAddress(): String =
    buildString {
        append(formatForDisplay(addressLine1))
        appendLine()
        // A null second line adds no text and no blank line; a non-null empty one still yields an
        // empty line.
        addressLine2?.let {
            append(formatForDisplay(it))
            appendLine()
        }
        append(formatForDisplay(addressCity))
        append(", ")
        // Falls back to the stored value when StateNames has no entry, so an unknown code still
        // appears.
        append(StateCodes.nameForCode(addressState) ?: addressState)
        append(" ")
        // Zip is appended as stored without formatForDisplay, and country is never shown.
        append(addressZip)
    }
