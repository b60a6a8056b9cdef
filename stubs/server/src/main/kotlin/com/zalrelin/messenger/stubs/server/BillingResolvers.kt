// Stand-in server: billing. Each practice's subscription (plan, billing email, the card on file, as
// the payment service's token named it), its business address, the end of its trial, and the
// cancellation of the subscription with the reason given. Only an admin may see or change billing.
package com.zalrelin.messenger.stubs.server

import java.util.WeakHashMap

/**
 * Plan, billing email and card token are the parts updateSpruceSubscription may change; seatCount
 * is fixed when the subscription is created. The two nullable fields are set only when
 * cancelSpruceSubscription moves the subscription into BillingData.cancelled.
 */
class Subscription(var plan: String, var billingEmail: String, var cardToken: String, val seatCount: Int) {
    var cancellationReason: String? = null
    var phoneFaxNumbersDecision: String? = null
}

class BillingAddress(val line1: String, val line2: String?, val city: String, val state: String, val zip: String, val country: String)

/** Billing by organization id. */
class BillingData {
    /**
     * The create and cancel mutations keep the two maps apart: creating removes the id from
     * cancelled, and cancelling moves it out of subscriptions. So an id sits in at most one of
     * them.
     */
    val subscriptions = LinkedHashMap<String, Subscription>()
    val cancelled = LinkedHashMap<String, Subscription>()
    val addresses = LinkedHashMap<String, BillingAddress>()
    /**
     * Mutable, but served as a copy (toList), so a reader can't change it through the field.
     */
    val cancellationReasons = mutableListOf("Too expensive", "Missing features", "Closing the practice", "Other")

    /** A new practice's trial lasts this many seconds from the first look at its billing. */
    val trialSeconds = 14 * 24 * 3600L
    /**
     * Filled lazily, on the first read of trialEndDate for an organization with no subscription,
     * and never moved after. For example, at clock 1000 the entry becomes 1000 + 1,209,600 =
     * 1,210,600.
     */
    val trialEnds = LinkedHashMap<String, Long>()
}

/**
 * Each ServerData gets its own BillingData, created on first access. The lock covers getOrPut on
 * the shared WeakHashMap, and an entry can go away once its ServerData is no longer referenced.
 */
private val billingData = WeakHashMap<ServerData, BillingData>()

val ServerData.billing: BillingData
    get() = synchronized(billingData) { billingData.getOrPut(this) { BillingData() } }

/**
 * A plan code missing here is shown as the code itself.
 */
private val PLAN_NAMES = mapOf("SOLO" to "Solo", "SOLUTION" to "Solution", "BASIC" to "Basic", "COMMUNICATOR" to "Communicator")

/**
 * Only the token's last four characters are shown, so "tok_abc4242" gives "Card ending 4242". A
 * token shorter than four characters is shown whole.
 */
private fun spruceSubscription(subscription: Subscription) = gqlObject("SpruceSubscription") {
    "billingEmail" { subscription.billingEmail }
    "paymentInformationDescription" { "Card ending ${subscription.cardToken.takeLast(4)}" }
    "plan" { subscription.plan }
    "planDisplayName" { PLAN_NAMES[subscription.plan] ?: subscription.plan }
    "seatCount" { subscription.seatCount }
}

private fun businessAddress(address: BillingAddress) = gqlObject("BusinessAddress") {
    "addressLine1" { address.line1 }
    "addressLine2" { address.line2 }
    "addressCity" { address.city }
    "addressState" { address.state }
    "addressZip" { address.zip }
    "addressCountry" { address.country }
}

/** The billing fields of a provider organization. */
fun GqlObjectBuilder.billingOrganizationFields(caller: Caller, organization: Organization) {
    val billing = caller.data.billing
    // A lambda, so the admin check runs again each time one of the three allow fields is resolved.
    val admin = { caller.entityIn(organization.id)?.isAdmin == true }
    "trialEndDate" {
        // Null while subscribed. If an organization subscribes without trialEndDate ever being
        // read and later cancels, the next read starts a fresh trial from that moment.
        if (organization.id in billing.subscriptions) null
        else billing.trialEnds.getOrPut(organization.id) { caller.data.clock() + billing.trialSeconds }.toDouble()
    }
    "subscription" { billing.subscriptions[organization.id]?.let(::spruceSubscription) }
    "allowViewBilling" { admin() }
    "allowModifyPaymentMethod" { admin() }
    "allowModifyPlan" { admin() }
    "customerBusinessAddress" { billing.addresses[organization.id]?.let(::businessAddress) }
    "subscriptionCancellationReasons" { billing.cancellationReasons.toList() }
}

/**
 * Success follows only from errorCode being null. The caller's extra fields are written after the
 * three shared ones.
 */
private fun billingResult(typename: String, errorCode: String? = null, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorCode == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        fields()
    }

/** The organization named by [id], which the caller administers. */
private fun Caller.billedOrganization(id: String): Organization {
    // An organization the caller has no entity in gets the same not-found error as an unknown id.
    // Both cases throw a GqlError rather than returning a payload error.
    val organization = data.organizations[id]?.takeIf { entityIn(id) != null } ?: throw GqlError("Organization '$id' not found")
    if (entityIn(id)?.isAdmin != true) throw GqlError("Only an admin may change billing")
    return organization
}

/** Subscribes the practice with the card token the payment service gave the app. */
fun Caller.createSpruceSubscription(input: Args): GqlObject {
    requireAccount()
    val organization = billedOrganization(input.require("organizationID"))
    // The already-subscribed check comes first; after it, a token such as "pm_1" fails for lacking
    // the "tok_" prefix.
    val failure = when {
        data.billing.subscriptions.containsKey(organization.id) -> "ALREADY_SUBSCRIBED"
        !input.require("paymentMethodToken").startsWith("tok_") -> "INVALID_PAYMENT_METHOD"
        else -> null
    }
    if (failure != null) {
        return billingResult("CreateSpruceSubscriptionPayload", failure, "The subscription could not be created ($failure)") { "subscription" { null } }
    }
    // Counts teammates at this moment only; later changes to the team don't update seatCount.
    val seats = data.entities.values.count { it.organizationId == organization.id && it.kind == EntityKind.TEAMMATE }
    // The plan is stored as given, without checking it against PLAN_NAMES.
    val subscription = Subscription(input.require("plan"), input.require("billingEmail").trim(), input.require("paymentMethodToken"), seats)
    data.billing.subscriptions[organization.id] = subscription
    // Resubscribing drops the earlier cancellation, with its reason.
    data.billing.cancelled.remove(organization.id)
    return billingResult("CreateSpruceSubscriptionPayload") { "subscription" { spruceSubscription(subscription) } }
}

/** Changes the plan, the billing email or the card of the practice's subscription. */
fun Caller.updateSpruceSubscription(input: Args): GqlObject {
    requireAccount()
    val organization = billedOrganization(input.require("organizationID"))
    val subscription = data.billing.subscriptions[organization.id]
        ?: return billingResult("UpdateSpruceSubscriptionPayload", "NOT_SUBSCRIBED", "The practice has no subscription")
    val token = input.string("paymentMethodToken")
    // The token is checked before any field changes, so a failed update leaves the subscription
    // untouched.
    if (token != null && !token.startsWith("tok_")) {
        return billingResult("UpdateSpruceSubscriptionPayload", "INVALID_PAYMENT_METHOD", "The card could not be used")
    }
    token?.let { subscription.cardToken = it }
    // Each field changes only when given, and only the email is trimmed.
    input.string("billingEmail")?.let { subscription.billingEmail = it.trim() }
    input.string("plan")?.let { subscription.plan = it }
    return billingResult("UpdateSpruceSubscriptionPayload")
}

/** Stores the practice's business address; a line 1, city, state and zip are needed. */
fun Caller.updateBusinessAddress(input: Args): GqlObject {
    val account = requireAccount()
    // The input names no organization: the first provider organization in the account's map order
    // is used.
    val organizationId = account.entityByOrganization.keys.firstOrNull { data.organizations[it]?.isProvider == true }
        ?: throw GqlError("No practice")
    // Called only for its membership and admin checks, which throw.
    billedOrganization(organizationId)
    val fields = input.input("businessAddress")
    val address = BillingAddress(
        fields.require("addressLine1").trim(), fields.string("addressLine2")?.trim()?.ifEmpty { null },
        fields.require("addressCity").trim(), fields.require("addressState").trim(), fields.require("addressZip").trim(),
        fields.string("addressCountry")?.ifBlank { null } ?: "US",
    )
    val invalid = address.line1.isEmpty() || address.city.isEmpty() || address.state.isEmpty() || address.zip.isEmpty()
    if (invalid) {
        return billingResult("UpdateBusinessAddressPayload", "INVALID_ADDRESS", "The address is incomplete") { "validatedAddress" { null } }
    }
    // With validateOnly, the validated address is returned but not stored.
    if (input.boolean("validateOnly") != true) data.billing.addresses[organizationId] = address
    return billingResult("UpdateBusinessAddressPayload") { "validatedAddress" { businessAddress(address) } }
}

/** Ends the practice's subscription, keeping the reason and what to do with its numbers. */
fun Caller.cancelSpruceSubscription(input: Args): GqlObject {
    requireAccount()
    val organization = billedOrganization(input.require("organizationID"))
    // remove both ends the subscription and hands it over, so it can be kept in cancelled.
    val subscription = data.billing.subscriptions.remove(organization.id)
        ?: return billingResult("CancelSpruceSubscriptionPayload", "NOT_SUBSCRIBED", "The practice has no subscription")
    // Both values are stored as sent (null when absent) and are not checked against
    // cancellationReasons.
    subscription.cancellationReason = input.string("cancellationReason")
    subscription.phoneFaxNumbersDecision = input.string("phoneFaxNumbersDecision")
    data.billing.cancelled[organization.id] = subscription
    return billingResult("CancelSpruceSubscriptionPayload")
}
