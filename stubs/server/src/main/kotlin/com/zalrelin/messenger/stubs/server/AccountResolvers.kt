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
