// Stand-in server: account management. An account's two-step sign-in as the account screens read
// it (its method and whether it is on, from where the account's codes go) and the methods it may
// choose from (email only where the organization allows it).
package com.zalrelin.messenger.stubs.server

/** The two-step sign-in method of [account]: where its codes go, or DISABLED. */
private fun twoFactorAuthType(account: Account): String = when {
    account.twoFactorDestination == null -> "DISABLED"
    '@' in account.twoFactorDestination!! -> "EMAIL"
    else -> "SMS"
}

/** Whether the organizations of [account] let it get its codes by email. */
private fun Caller.emailCodesAllowed(account: Account) =
    data.organizationsOf(account).all { it.flags["allowEmailTwoFactorAuthentication"] != false }

/** The two-step sign-in fields of an account. */
fun GqlObjectBuilder.accountManagementFields(account: Account) {
    "twoFactorAuthType" { twoFactorAuthType(account) }
    "twoFactorAuthEnabled" { account.twoFactorDestination != null }
}

/** The organization field the account screens read. */
fun GqlObjectBuilder.accountManagementOrganizationFields(organization: Organization) {
    "allowEmailTwoFactorAuthentication" { organization.flags["allowEmailTwoFactorAuthentication"] != false }
}

/** The methods the caller may choose from. */
fun Caller.twoFactorAuthAvailableOptions(): GqlObject {
    val account = requireAccount()
    val current = twoFactorAuthType(account)
    fun option(type: String, heading: String, description: String, disabled: Boolean) = gqlObject("TwoFactorAuthOption") {
        "heading" { heading }
        "description" { description }
        "twoFactorAuthType" { type }
        "disabled" { disabled }
        "optionDisabledMessageDetails" {
            if (!disabled) null else gqlObject("OptionDisabledMessageDetails") {
                "title" { "Not available" }
                "message" { "Your organization doesn't allow codes by email" }
            }
        }
    }
    return gqlObject("TwoFactorAuthAvailableOptions") {
        "isTwoFactorAuthEnabled" { current != "DISABLED" }
        "options" {
            listOf(
                option("SMS", "Text message", "Get a code on your phone", false),
                option("EMAIL", "Email", "Get a code at ${account.email}", !emailCodesAllowed(account)),
            )
        }
    }
}

/** A deletion the server will carry out at [scheduledFor] unless it is cancelled with its token. */
class ScheduledDeletion(
    val token: String,
    val type: String,
    val accountId: String?,
    val organizationId: String?,
    val name: String,
    val requestedBy: String,
    val requestedAt: Long,
    val scheduledFor: Long,
) {
    var canceled = false
}

/** What account management changes on the server, beside the shared data. */
class AccountManagementData {
    /** Password-verification tokens to the account that proved its password. */
    val passwordTokens = LinkedHashMap<String, String>()
    val deletions = LinkedHashMap<String, ScheduledDeletion>()
    val gracePeriodDays = 15
}

private val accountManagementData = java.util.WeakHashMap<ServerData, AccountManagementData>()

val ServerData.accountManagement: AccountManagementData
    get() = synchronized(accountManagementData) { accountManagementData.getOrPut(this) { AccountManagementData() } }

private fun accountResult(typename: String, errorMessage: String? = null, fields: GqlObjectBuilder.() -> Unit = {}) =
    gqlObject(typename) {
        "success" { errorMessage == null }
        "errorMessage" { errorMessage }
        fields()
    }

/** Schedules the deletion of [account] after the grace period; the name is the account's own. */
fun ServerData.scheduleAccountDeletion(account: Account): ScheduledDeletion {
    val entity = account.entityByOrganization.values.firstOrNull()?.let(entities::get)
    val name = entity?.let { "${it.firstName} ${it.lastName}" } ?: account.email
    val type = if (account.type == AccountType.PROVIDER) "PROVIDER_ACCOUNT" else "PATIENT_ACCOUNT"
    val now = clock()
    return ScheduledDeletion(newToken(), type, account.id, null, name, name, now, now + accountManagement.gracePeriodDays * 24 * 3600L)
        .also { accountManagement.deletions[it.token] = it }
}

/** Checks the caller's password; a right one gives a token for the change it is asked for. */
fun Caller.verifyPassword(input: Args): GqlObject {
    val account = requireAccount()
    if (account.password != input.string("password")) {
        return accountResult("VerifyPasswordPayload", "The password is incorrect") {
            "message" { "The password is incorrect" }
            "token" { null }
            "twoFactorToken" { null }
            "twoFactorAuthenticationType" { null }
        }
    }
    val token = data.newToken()
    data.accountManagement.passwordTokens[token] = account.id
    val destination = account.twoFactorDestination
    val verification = destination?.let { data.sendCode(it, input.string("reason"), "verification").also { v -> v.accountId = account.id } }
    return accountResult("VerifyPasswordPayload") {
        "message" { destination?.let { "We sent a code to $it" } ?: "Your password is verified" }
        "token" { token }
        "twoFactorToken" { verification?.token }
        "twoFactorAuthenticationType" { twoFactorAuthType(account) }
    }
}

/** Schedules the caller's account for deletion, given a token from verifyPassword. */
fun Caller.deleteAccount(input: Args): GqlObject {
    val account = requireAccount()
    val owner = data.accountManagement.passwordTokens.remove(input.require("passwordVerificationToken"))
    val twoFactor = input.string("twoFactorVerificationToken")?.let(data.verifications::get)
    val failure = when {
        owner != account.id -> "Verify your password again"
        account.twoFactorDestination != null && twoFactor?.verified != true -> "Enter the code we sent you"
        else -> null
    }
    if (failure != null) {
        return accountResult("DeleteAccountPayload", failure) {
            "cancellationToken" { null }
            "scheduledFor" { null }
        }
    }
    val deletion = data.scheduleAccountDeletion(account)
    return accountResult("DeleteAccountPayload") {
        "cancellationToken" { deletion.token }
        "scheduledFor" { deletion.scheduledFor.toDouble() }
    }
}

/** The deletion a cancellation link names. */
fun Caller.scheduledDeletion(args: Args): GqlObject? {
    val deletion = data.accountManagement.deletions[args.require("cancellationToken")] ?: return null
    return gqlObject("ScheduledDeletion") {
        "allowCancel" { !deletion.canceled && deletion.scheduledFor > data.clock() }
        "canceled" { deletion.canceled }
        "name" { deletion.name }
        "requestedAt" { deletion.requestedAt.toDouble() }
        "requestedBy" { deletion.requestedBy }
        "scheduledDeletionType" { deletion.type }
        "scheduledFor" { deletion.scheduledFor.toDouble() }
    }
}

/** Cancels a scheduled deletion while its grace period lasts. */
fun Caller.cancelScheduledDeletion(input: Args): GqlObject {
    val deletion = data.accountManagement.deletions[input.require("cancellationToken")]
    val failure = when {
        deletion == null -> "NOT_FOUND" to "This link is no longer valid"
        deletion.canceled -> "ALREADY_CANCELED" to "The deletion was already cancelled"
        deletion.scheduledFor <= data.clock() -> "GRACE_PERIOD_OVER" to "The account was already deleted"
        else -> null
    }
    failure?.let { (code, message) ->
        return accountResult("CancelScheduledDeletionPayload", message) { "errorCode" { code } }
    }
    deletion!!.canceled = true
    return accountResult("CancelScheduledDeletionPayload") { "errorCode" { null } }
}

/** Schedules the deletion of an organization the caller administers, given a token from verifyPassword. */
fun Caller.deleteOrganization(input: Args): GqlObject {
    val account = requireAccount()
    val organization = data.organizations[input.require("id")]
    val owner = data.accountManagement.passwordTokens.remove(input.require("passwordVerificationToken"))
    val twoFactor = input.string("twoFactorVerificationToken")?.let(data.verifications::get)
    val failure = when {
        organization == null || entityIn(organization.id) == null -> "Organization not found"
        entityIn(organization.id)?.isAdmin != true -> "Only an admin can delete the organization"
        organization.flags["allowDelete"] == false -> "This organization can't be deleted"
        owner != account.id -> "Verify your password again"
        account.twoFactorDestination != null && twoFactor?.verified != true -> "Enter the code we sent you"
        else -> null
    }
    if (failure != null) {
        return accountResult("DeleteOrganizationPayload", failure) {
            "cancellationToken" { null }
            "scheduledFor" { null }
        }
    }
    val now = data.clock()
    val requestedBy = entityIn(organization!!.id)?.let { "${it.firstName} ${it.lastName}" } ?: account.email
    val deletion = ScheduledDeletion(data.newToken(), "ORGANIZATION", null, organization.id, organization.name, requestedBy,
        now, now + data.accountManagement.gracePeriodDays * 24 * 3600L)
    data.accountManagement.deletions[deletion.token] = deletion
    return accountResult("DeleteOrganizationPayload") {
        "cancellationToken" { deletion.token }
        "scheduledFor" { deletion.scheduledFor.toDouble() }
    }
}

/** The caller's account where [token] is a password-verification token it got from verifyPassword. */
private fun Caller.passwordVerified(token: String?): Account? = requireAccount().takeIf { data.accountManagement.passwordTokens[token] == it.id }

/** The phone number the caller's account gives as its own (its entity's phone contact). */
private fun Caller.ownPhone(account: Account): String? = account.entityByOrganization.values
    .firstNotNullOfOrNull { id -> data.endpoints.values.firstOrNull { it.ownerEntityId == id && it.type == ContactType.PHONE }?.address }

/** Sends a code to the new email or phone number ([field]) of the caller's account, given a token from verifyPassword. */
fun Caller.verifyForContactUpdate(input: Args, field: String, typename: String): GqlObject {
    val destination = input.require(field).trim()
    val account = passwordVerified(input.string("passwordVerificationToken"))
    val failure = when {
        account == null -> "VERIFICATION_EXPIRED" to "Verify your password again"
        field == "email" && data.accountByEmail(destination).let { it != null && it !== account } -> "EMAIL_IN_USE" to "This email is already in use"
        else -> null
    }
    failure?.let { (code, message) ->
        return accountResult(typename, message) { "errorCode" { code }; "message" { message }; "token" { null } }
    }
    val verification = data.sendCode(destination, "UPDATE_ACCOUNT_${field.uppercase()}", "verification").also { it.accountId = account!!.id }
    return accountResult(typename) {
        "errorCode" { null }
        "message" { if (input.boolean("callWithCode") == true) "We'll call $destination with a code" else "We sent a code to $destination" }
        "token" { verification.token }
    }
}

/** Replaces the caller's email or phone number with the one a checked code was sent to. */
fun Caller.modifyAccountContact(input: Args): GqlObject {
    val account = requireAccount()
    val verification = input.string("twoFactorVerificationToken")?.let(data.verifications::get)
    val email = input.string("email")?.trim()
    val phone = input.string("phoneNumber")?.trim()
    val failure = when {
        verification?.verified != true || verification.accountId != account.id -> "VERIFICATION_EXPIRED" to "Enter the code we sent you"
        verification.destination != (email ?: phone) -> "BAD_REQUEST" to "The code was sent to another address"
        else -> null
    }
    failure?.let { (code, message) -> return accountResult("ModifyAccountContactPayload", message) { "errorCode" { code } } }
    data.verifications.remove(verification!!.token)
    val (type, old) = if (email != null) ContactType.EMAIL to account.email else ContactType.PHONE to ownPhone(account)
    if (account.twoFactorDestination != null && account.twoFactorDestination == old) account.twoFactorDestination = verification.destination
    email?.let { account.email = it }
    for ((organizationId, entityId) in account.entityByOrganization) {
        data.endpoints.values.removeIf { it.ownerEntityId == entityId && it.type == type }
        data.addEndpoint(data.organizations[organizationId]!!, type, verification.destination, data.entities[entityId])
    }
    return accountResult("ModifyAccountContactPayload") { "errorCode" { null } }
}

/** Switches where the caller's sign-in codes go, given a checked code from verifyPassword. */
fun Caller.modifyTwoFactorAuthType(input: Args): GqlObject {
    val account = requireAccount()
    val verification = data.verifications[input.require("twoFactorVerificationToken")]
    val type = input.string("twoFactorAuthType")
    val destination = when {
        type == "EMAIL" && emailCodesAllowed(account) -> account.email
        type == "SMS" -> ownPhone(account)
        else -> null
    }
    val failure = when {
        verification?.verified != true || verification.accountId != account.id -> "VERIFICATION_EXPIRED" to "Enter the code we sent you"
        destination == null -> null to "This method isn't available"
        else -> null
    }
    failure?.let { (code, message) -> return accountResult("ModifyTwoFactorAuthTypePayload", message) { "errorCode" { code } } }
    data.verifications.remove(verification!!.token)
    account.twoFactorDestination = destination
    return accountResult("ModifyTwoFactorAuthTypePayload") { "errorCode" { null } }
}
