// Stand-in server: the root fields it serves, one resolver each. Queries read the data through
// the caller's view; mutations change the data (sign-in sessions, sign-up verifications and
// accounts, invites, thread state) and answer with their payloads.
package com.zalrelin.messenger.stubs.server

class Resolvers(private val caller: Caller) {
    private val data = caller.data

    val query: GqlObject = gqlObject("Query") {
        "me" { caller.me(caller.requireAccount()) }
        "organization" { args -> caller.organization(memberOrganization(args.require("id"))) }
        "savedThreadQuery" { args -> caller.savedThreadQuery(ownSavedThreadQuery(args.require("id"))) }
        "threadsSearch" { args -> threadsSearch(args) }
        "setting" { args -> setting(args) }
        "referralMetadata" { referralMetadata(caller.requireAccount()) }

        // sign-in and sign-up (each area adds its fields below its own line)

        // inbox and lists (each area adds its fields below its own line)
        "structuredThreadQuery" { args -> caller.structuredThreadQuery(args) }

        // conversations (each area adds its fields below its own line)
        "thread" { args -> caller.threadRoot(args) }
        "node" { args -> caller.nodeRoot(args) }
        "buttonItems" { args -> caller.buttonItemsRoot(args) }
        "pages" { args -> caller.pagesRoot(args) }
        "threadTags" { args -> caller.threadTags(args) }
        "threadItemDetail" { args -> caller.threadItemDetail(args) }
        "threadItem" { args -> caller.requireAccount(); caller.threadItem(caller.visibleMessage(args.require("id"))) }

        // composer and new conversations (each area adds its fields below its own line)
        "threadSuggestionsForThreadCreation" { args -> caller.threadSuggestionsForThreadCreation(args) }
        "destinationSuggestions" { args -> caller.destinationSuggestions(args) }

        // calls (each area adds its fields below its own line)
        "pendingCalls" { caller.pendingCalls() }
        "call" { args -> caller.call(args) }
        "voiceCall" { args -> caller.voiceCall(args) }
        "threadForCall" { args -> caller.threadForCall(args) }
        "networkIndicatorEnabled" { caller.data.calls.networkIndicatorEnabled }
        "networkIndicatorThreshold" { caller.data.calls.networkIndicatorThreshold }

        // contacts (each area adds its fields below its own line)
        "entity" { args -> caller.entityRoot(args) }
        "filterEntities" { args -> caller.filterEntities(args) }
        "entitiesSearch" { args -> caller.entitiesSearch(args) }
        "blockedInboundEndpoints" { args -> caller.blockedInboundEndpoints(args) }
        "entityTags" { args -> caller.entityTags(args) }
        "structuredEntityListFilter" { args -> caller.structuredEntityListFilter(args) }
        "entityProfile" { args -> caller.entityProfileForToken(args) }

        // profiles and team (each area adds its fields below its own line)
        "availablePracticeOfferings" { caller.availablePracticeOfferings() }

        // clinic settings (each area adds its fields below its own line)
        "subdomain" { args -> caller.subdomain(args) }

        // account management (each area adds its fields below its own line)
        "twoFactorAuthAvailableOptions" { caller.twoFactorAuthAvailableOptions() }
        "scheduledDeletion" { args -> caller.scheduledDeletion(args) }

        // billing (each area adds its fields below its own line)

        // phone and SMS settings (each area adds its fields below its own line)
        "contact" { args -> caller.contactRoot(args) }
        "userMedia" { caller.userMediaRoot() }

        // numbers (each area adds its fields below its own line)

        // ring lists (each area adds its fields below its own line)
        "ralriRoList" { args -> caller.ralriRoList(args) }
        "phoneNumberInUseByAccount" { args -> caller.phoneNumberInUseByAccount(args) }

        // auto-replies (each area adds its fields below its own line)
        "normeMexGroup" { args -> caller.normeMexGroup(args) }

        // saved messages and transcripts (each area adds its fields below its own line)
        "aiTranscription" { args -> caller.aiTranscriptionRoot(args) }

        // notifications and blocking (each area adds its fields below its own line)

        // status and referral (each area adds its fields below its own line)

        // patient side (each area adds its fields below its own line)
        "carePlan" { args -> caller.carePlan(args) }
        "visit" { args -> caller.visitRoot(args) }
        "visitAutocompleteSearch" { args -> caller.visitAutocompleteSearch(args) }
        "visitLayoutsForPatientInitiatedVisits" { args -> caller.visitLayoutsForPatientInitiatedVisits(args) }
        "patientInitiatedVisitDrafts" { args -> caller.patientInitiatedVisitDrafts(args) }

    }

    val mutation: GqlObject = gqlObject("Mutation") {
        "authenticate" { args -> authenticate(args.input()) }
        "authenticateWithCode" { args -> authenticateWithCode(args.input()) }
        "unauthenticate" { unauthenticate() }
        "requestPasswordReset" { args -> requestPasswordReset(args.input()) }
        "verifyPhoneNumberForAccountCreation" { args -> verifyForAccountCreation(args.input(), "phoneNumber") }
        "verifyEmailForAccountCreation" { args -> verifyForAccountCreation(args.input(), "email") }
        "checkVerificationCode" { args -> checkVerificationCode(args.input()) }
        "associateInvite" { args -> associateInvite(args.input()) }
        "createProviderAccount" { args -> createAccount(args.input(), AccountType.PROVIDER) }
        "createPatientAccount" { args -> createAccount(args.input(), AccountType.PATIENT) }
        "markThreadsAsRead" { args -> markThreadsAsRead(args.input()) }
        "archiveThreads" { args -> archiveThreads(args.input()) }
        "updateStarredForThreads" { args -> updateStarredForThreads(args.input()) }

        // sign-in and sign-up (each area adds its fields below its own line)
        "associateAttribution" { args -> caller.associateAttribution(args.input()) }
        "createLead" { args -> caller.createLead(args.input()) }

        // inbox and lists (each area adds its fields below its own line)
        "createSavedThreadQuery" { args -> caller.createSavedThreadQuery(args.input()) }
        "updateSavedThreadQuery" { args -> caller.updateSavedThreadQuery(args.input()) }
        "deleteSavedThreadQuery" { args -> caller.deleteSavedThreadQuery(args.input()) }
        "modifySavedThreadQueryListsOrder" { args -> caller.modifySavedThreadQueryListsOrder(args.input()) }
        "updateProviderUserEducation" { args -> caller.updateProviderUserEducation(args.input()) }
        "setDefaultOutboundEndpoint" { args -> caller.setDefaultOutboundEndpoint(args.input()) }
        "registerDeviceForPush" { args -> caller.registerDeviceForPush(args.input()) }
        "updateSoftphoneDeviceChangeNotificationShown" { args -> caller.updateSoftphoneDeviceChangeNotificationShown(args.input()) }
        "resolvePage" { args -> caller.resolvePage(args.input()) }
        "resolvePagesForThreads" { args -> caller.resolvePagesForThreads(args.input()) }
        "dismissAnnouncement" { args -> caller.dismissAnnouncement(args.input()) }

        // conversations (each area adds its fields below its own line)
        "threadOpened" { args -> caller.threadOpened(args.input()) }
        "deleteMessage" { args -> caller.deleteMessage(args.input()) }
        "restoreDeletedMessage" { args -> caller.restoreDeletedMessage(args.input()) }
        "buttonItemPressed" { args -> caller.buttonItemPressed(args.input()) }
        "updateThread" { args -> caller.updateThread(args.input()) }
        "updateThreadParticipants" { args -> caller.updateThreadParticipants(args.input()) }
        "markThreadsAsReadOnly" { args -> caller.markThreadsAsReadOnly(args.input()) }
        "updateThreadAssignments" { args -> caller.updateThreadAssignments(args.input()) }
        "associateThreadsWithEntity" { args -> caller.associateThreadsWithEntity(args.input(), associate = true) }
        "unassociateThreadsWithEntity" { args -> caller.associateThreadsWithEntity(args.input(), associate = false) }
        "leaveThread" { args -> caller.leaveThread(args.input()) }
        "deleteThread" { args -> caller.deleteThread(args.input()) }
        "setPresence" { args -> caller.setPresence(args.input()) }

        // composer and new conversations (each area adds its fields below its own line)
        "createThread" { args -> caller.createThread(args.input()) }
        "createTeamThread" { args -> caller.createTeamThread(args.input()) }

        // calls (each area adds its fields below its own line)
        "createVoiceCall" { args -> caller.createVoiceCall(args.input()) }
        "transferVOIPCall" { args -> caller.transferVOIPCall(args.input()) }
        "completeWarmTransfer" { args -> caller.finishWarmTransfer(args.input(), complete = true) }
        "cancelWarmTransfer" { args -> caller.finishWarmTransfer(args.input(), complete = false) }
        "dialInterimCall" { args -> caller.dialInterimCall(args.input()) }
        "mergeInterimCall" { args -> caller.mergeInterimCall(args.input()) }
        "switchActiveCall" { args -> caller.switchActiveCall(args.input()) }
        "endInterimCall" { args -> caller.endInterimCall(args.input()) }
        "createVideoCall" { args -> caller.createVideoCall(args.input()) }
        "updateCall" { args -> caller.updateCall(args.input()) }
        "voiceCallQualityStats" { args -> caller.voiceCallQualityStats(args.input()) }
        "updateCallHoldStatus" { args -> caller.updateCallHoldStatus(args.input()) }
        "rateResource" { args -> caller.rateResource(args.input()) }

        // contacts (each area adds its fields below its own line)
        "createEntity" { args -> caller.createEntity(args.input()) }
        "updateEntity" { args -> caller.updateEntity(args.input()) }
        "addEndpointToEntity" { args -> caller.addEndpointToEntity(args.input()) }
        "deleteEntity" { args -> caller.deleteEntity(args.input()) }
        "modifyBlockedInboundEndpoints" { args -> caller.modifyBlockedInboundEndpoints(args.input()) }
        "createContactList" { args -> caller.createContactList(args.input()) }
        "modifyContactList" { args -> caller.modifyContactList(args.input()) }
        "deleteContactList" { args -> caller.deleteContactList(args.input()) }
        "modifyContactListsOrder" { args -> caller.modifyContactListsOrder(args.input()) }
        "sendSecureMessageInvite" { args -> caller.sendSecureMessageInvite(args.input()) }
        "connectWithPractice" { args -> caller.connectWithPractice(args.input()) }

        // profiles and team (each area adds its fields below its own line)
        "inviteColleagues" { args -> caller.inviteColleagues(args.input()) }
        "createUserGroup" { args -> caller.createUserGroup(args.input()) }
        "deleteUserGroup" { args -> caller.deleteUserGroup(args.input()) }
        "updateUserGroupMembership" { args -> caller.updateUserGroupMembership(args.input()) }
        "updateEntityProfile" { args -> caller.updateEntityProfile(args.input()) }
        "removeTeammate" { args -> caller.removeTeammate(args.input()) }

        // clinic settings (each area adds its fields below its own line)
        "updateProviderPreferences" { args -> caller.updateProviderPreferences(args.input()) }
        "updatePracticePreferences" { args -> caller.updatePracticePreferences(args.input()) }
        "createManagedCustomField" { args -> caller.createManagedCustomField(args.input()) }
        "modifyManagedCustomField" { args -> caller.modifyManagedCustomField(args.input()) }
        "deleteManagedCustomField" { args -> caller.deleteManagedCustomField(args.input()) }
        "modifyManagedCustomFieldsOrder" { args -> caller.modifyManagedCustomFieldsOrder(args.input()) }
        "provisionEmail" { args -> caller.provisionEmail(args.input()) }

        // account management (each area adds its fields below its own line)
        "verifyPassword" { args -> caller.verifyPassword(args.input()) }
        "deleteAccount" { args -> caller.deleteAccount(args.input()) }
        "cancelScheduledDeletion" { args -> caller.cancelScheduledDeletion(args.input()) }
        "deleteOrganization" { args -> caller.deleteOrganization(args.input()) }
        "verifyEmailForEmailUpdate" { args -> caller.verifyForContactUpdate(args.input(), "email", "VerifyEmailForEmailUpdatePayload") }
        "verifyPhoneNumberForPhoneNumberUpdate" { args -> caller.verifyForContactUpdate(args.input(), "phoneNumber", "VerifyPhoneNumberForPhoneNumberUpdatePayload") }
        "modifyAccountContact" { args -> caller.modifyAccountContact(args.input()) }
        "modifyTwoFactorAuthType" { args -> caller.modifyTwoFactorAuthType(args.input()) }

        // billing (each area adds its fields below its own line)
        "createSpruceSubscription" { args -> caller.createSpruceSubscription(args.input()) }
        "updateSpruceSubscription" { args -> caller.updateSpruceSubscription(args.input()) }
        "updateBusinessAddress" { args -> caller.updateBusinessAddress(args.input()) }
        "cancelSpruceSubscription" { args -> caller.cancelSpruceSubscription(args.input()) }

        // phone and SMS settings (each area adds its fields below its own line)
        "modifySetting" { args -> caller.modifySetting(args.input()) }
        "updateProvisionedNumberSettings" { args -> caller.updateProvisionedNumberSettings(args.input()) }
        "createUserMedia" { args -> caller.createUserMedia(args.input()) }
        "updateUserMedia" { args -> caller.updateUserMedia(args.input()) }
        "deleteUserMedia" { args -> caller.deleteUserMedia(args.input()) }

        // numbers (each area adds its fields below its own line)
        "deletePortInContactsRequest" { args -> caller.deletePortInContactsRequest(args.input()) }
        "provisionPhoneNumber" { args -> caller.provisionPhoneNumber(args.input()) }
        "portInContacts" { args -> caller.portInContacts(args.input()) }

        // ring lists (each area adds its fields below its own line)
        "modifyRalriRoList" { args -> caller.modifyRalriRoList(args.input()) }

        // auto-replies (each area adds its fields below its own line)
        "createNormeMexGroup" { args -> caller.createNormeMexGroup(args.input()) }
        "modifyNormeMexGroup" { args -> caller.modifyNormeMexGroup(args.input()) }
        "deleteNormeMexGroup" { args -> caller.deleteNormeMexGroup(args.input()) }
        "updateNormeMexGroupSchedule" { args -> caller.updateNormeMexGroupSchedule(args.input()) }
        "overrideScheduleResourceAssociationActiveAction" { args -> caller.overrideScheduleResourceAssociationActiveAction(args.input()) }
        "applySelfServiceScheduleToResource" { args -> caller.applySelfServiceScheduleToResource(args.input()) }
        "updateSelfServiceScheduledActions" { args -> caller.updateSelfServiceScheduledActions(args.input()) }
        "unapplySelfServiceScheduleToResource" { args -> caller.unapplySelfServiceScheduleToResource(args.input()) }

        // composer
        "postMessage" { args -> caller.postMessage(args.input()) }
        "cloneMessage" { args -> caller.cloneMessage(args.input()) }
        "scheduleMessage" { args -> caller.scheduleMessage(args.input()) }
        "updateScheduledMessage" { args -> caller.updateScheduledMessage(args.input()) }
        "deleteScheduledMessage" { args -> caller.deleteScheduledMessage(args.input()) }

        // saved messages and transcripts (each area adds its fields below its own line)
        "saveMessage" { args -> caller.saveMessage(args.input()) }
        "deleteSavedMessage" { args -> caller.deleteSavedMessage(args.input()) }
        "deleteAITranscription" { args -> caller.setTranscriptDeleted(args.input(), deleted = true) }
        "restoreAITranscription" { args -> caller.setTranscriptDeleted(args.input(), deleted = false) }

        // notifications and blocking (each area adds its fields below its own line)
        "provisionPracticeLink" { args -> caller.provisionPracticeLink(args.input()) }
        "reportNotificationSettings" { args -> caller.reportNotificationSettings(args.input()) }
        "updatePracticeLinkSettings" { args -> caller.updatePracticeLinkSettings(args.input()) }

        // status and referral (each area adds its fields below its own line)
        "submitFeedback" { args -> caller.submitFeedback(args.input()) }

        // patient side (each area adds its fields below its own line)
        "updatePatientEntityInfo" { args -> caller.updatePatientEntityInfo(args.input()) }
        "updatePatientPreferences" { args -> caller.updatePatientPreferences(args.input()) }
        "acceptPaymentRequest" { args -> caller.acceptPaymentRequest(args.input()) }
        "createPaymentRequest" { args -> caller.createPaymentRequest(args.input()) }
        "addCardPaymentMethod" { args -> caller.addCardPaymentMethod(args.input()) }
        "deletePaymentMethod" { args -> caller.deletePaymentMethod(args.input()) }
        "associatePatientWithPractice" { args -> caller.associatePatientWithPractice(args.input()) }
        "createVisit" { args -> caller.createVisit(args.input()) }
        "deleteVisit" { args -> caller.deleteVisit(args.input()) }
        "submitVisitAnswers" { args -> caller.submitVisitAnswers(args.input()) }
        "submitVisit" { args -> caller.submitVisit(args.input()) }
        "triageVisit" { args -> caller.triageVisit(args.input()) }

    }

    // ---- Reading ----

    private fun memberOrganization(id: String): Organization {
        val account = caller.requireAccount()
        return data.organizations[id]?.takeIf { account.entityByOrganization.containsKey(id) }
            ?: throw GqlError("Organization '$id' not found")
    }

    private fun ownSavedThreadQuery(id: String): SavedThreadQuery {
        val account = caller.requireAccount()
        return data.savedThreadQueries[id]?.takeIf { data.entities[it.entityId]?.accountId == account.id }
            ?: throw GqlError("Saved thread query '$id' not found")
    }

    private fun threadsSearch(args: Args): GqlObject {
        val organization = memberOrganization(args.require("organizationID"))
        val viewer = caller.entityIn(organization.id)
        val query = args.require("query")
        val threads = data.threadsVisibleTo(viewer, organization.id).filter { data.matches(it, query, viewer) }
        return caller.threadConnection(threads, Args.NONE, "GENERIC")
    }

    private fun setting(args: Args): GqlObject {
        caller.requireAccount()
        return caller.setting(args.require("nodeID"), args.require("key"), args.string("subkey").orEmpty())
    }

    private fun referralMetadata(account: Account) = gqlObject("ReferralMetadata") {
        "allowReferrals" { account.allowReferrals }
        "activeProgramReferredCreditCents" { 0 }
        "activeProgramReferringCreditCents" { 0 }
        "earnedCreditCents" { 0 }
        "pendingCreditCents" { 0 }
        "referralURL" { "${caller.baseUrl}/referral/${account.id}" }
        "title" { "Refer a colleague" }
        "description" { "Invite another practice to the messenger" }
    }

    // ---- Payloads ----

    private fun payload(
        typename: String,
        errorCode: String? = null,
        errorMessage: String? = null,
        fields: GqlObjectBuilder.() -> Unit = {},
    ): GqlObject = gqlObject(typename) {
        "success" { errorCode == null && errorMessage == null }
        "errorCode" { errorCode }
        "errorMessage" { errorMessage }
        "clientMutationId" { null }
        fields()
    }

    /** Starts a session for [account]: a token in the payload and in the "at" cookie. */
    private fun signedIn(typename: String, account: Account): GqlObject {
        val token = data.signIn(account)
        caller.setCookies += "at=$token; Path=/; HttpOnly"
        return payload(typename) {
            "token" { token }
            "clientEncryptionKey" { account.clientEncryptionKey }
            // Read as the signed-in user, as later requests with the token read it (the viewer's own fields).
            "account" { Caller(data, token, caller.baseUrl).account(account) }
            "intercomToken" { null }
            "twoFactorAuthenticationType" { null }
        }
    }

    // ---- Sign-in ----

    private fun authenticate(input: Args): GqlObject {
        val account = data.accountByEmail(input.require("email"))
            ?: return payload("AuthenticatePayload", "ACCOUNT_NOT_FOUND", "No account was found for that email")
        if (account.password != input.string("password")) {
            return payload("AuthenticatePayload", "PASSWORD_MISMATCH", "The password is incorrect")
        }
        val destination = account.twoFactorDestination ?: return signedIn("AuthenticatePayload", account)
        val verification = data.sendCode(destination, null, "sign-in")
        verification.accountId = account.id
        return payload("AuthenticatePayload", "TWO_FACTOR_REQUIRED", "Enter the code sent to $destination") {
            "token" { verification.token }
            "twoFactorAuthenticationType" { if ('@' in destination) "EMAIL" else "SMS" }
            "account" { null }
            "clientEncryptionKey" { null }
            "intercomToken" { null }
        }
    }

    private fun authenticateWithCode(input: Args): GqlObject {
        val verification = data.verifications[input.require("token")]
        val account = data.account(verification?.accountId)
        if (verification == null || account == null || verification.code != input.string("code")) {
            return payload("AuthenticatePayload", "INVALID_CODE", "The code is incorrect")
        }
        data.verifications.remove(verification.token)
        return signedIn("AuthenticatePayload", account)
    }

    private fun unauthenticate(): GqlObject {
        caller.token?.let(data.sessions::remove)
        caller.setCookies += "at=; Path=/; Max-Age=0"
        return payload("UnauthenticatePayload") { "twilioVoiceAccessToken" { null } }
    }

    private fun requestPasswordReset(input: Args): GqlObject {
        val email = input.require("email")
        data.accountByEmail(email)?.let { account ->
            data.outbox += OutboundMessage(account.email, "Reset your password: ${caller.baseUrl}/reset/${data.newToken()}", null)
        }
        return payload("RequestPasswordResetPayload")
    }

    // ---- Sign-up ----

    /** Sends a code to the phone number or email named by [field] of [input]. */
    private fun verifyForAccountCreation(input: Args, field: String): GqlObject {
        val isPhone = field == "phoneNumber"
        val typename = if (isPhone) "VerifyPhoneNumberForAccountCreationPayload" else "VerifyEmailForAccountCreationPayload"
        val destination = input.require(field).trim()
        val invite = input.string("accountInviteClientID")?.let(data.invitesByClient::get)
        val failure = when {
            isPhone && destination.count(Char::isDigit) < 10 -> "INVALID_PHONE_NUMBER"
            !isPhone && !EMAIL.matches(destination) -> "INVALID_EMAIL"
            !isPhone && data.accountByEmail(destination) != null -> "EMAIL_IN_USE"
            // The number as the field formats it ("+1 555-014-7236", "(555) 014-7236"): its digits, the country code aside.
            isPhone && invite?.phoneNumber != null && digitsOf(invite.phoneNumber) != digitsOf(destination) -> "INVITE_PHONE_MISMATCH"
            !isPhone && invite?.email != null && !invite.email.equals(destination, ignoreCase = true) -> "INVITE_EMAIL_MISMATCH"
            else -> null
        }
        if (failure != null) {
            return payload(typename, failure, "We couldn't send a code to $destination") {
                "token" { null }
                "message" { "We couldn't send a code to $destination" }
            }
        }
        val verification = data.sendCode(destination, input.string("accountCreationIntent"), "verification")
        return payload(typename) {
            "token" { verification.token }
            "message" { "We sent a code to $destination" }
        }
    }

    private fun checkVerificationCode(input: Args): GqlObject {
        // A refused code answers the payload's other fields too, as null.
        val refused = { code: String, message: String ->
            payload("CheckVerificationCodePayload", code, message) {
                for (field in listOf("inviteType", "verifiedEntityInfo", "confirmationScreen")) field { null }
            }
        }
        val verification = data.verifications[input.require("token")]
            ?: return refused("CODE_EXPIRED", "The code has expired")
        if (verification.code != input.string("code")) {
            return refused("VERIFICATION_FAILED", "The code is incorrect")
        }
        verification.verified = true
        val invite = input.string("accountInviteClientID")?.let(data.invitesByClient::get)
        return payload("CheckVerificationCodePayload") {
            "inviteType" { invite?.type }
            "verifiedEntityInfo" {
                invite?.let { invited ->
                    gqlObject("VerifiedEntityInfo") {
                        "email" { invited.email.orEmpty() } // non-null in the schema: empty for an invite by phone only
                        "firstName" { invited.firstName }
                        "lastName" { invited.lastName }
                    }
                }
            }
            "confirmationScreen" { invite?.let(::confirmationScreen) }
        }
    }

    private fun associateInvite(input: Args): GqlObject {
        // A token as the invite link carries it, or the whole link a patient types in (its last segment is the token); or a
        // practice's own phone number, which finds the practice as its organization code does.
        val token = input.require("token")
        val invite = data.invites[token.substringAfterLast('/')] ?: practiceByNumber(token)
            ?: return payload("AssociateInvitePayload", "INVALID_INVITE", "This invite is no longer valid") {
                inviteFields(null)
            }
        input.string("accountInviteClientID")?.let { data.invitesByClient[it] = invite }
        return payload("AssociateInvitePayload") { inviteFields(invite) }
    }

    /** An organization-code invite to the practice (provider organization) one of whose own phone numbers [number] is. */
    private fun practiceByNumber(number: String): Invite? = data.endpoints.values.firstOrNull {
        it.isInternal && it.type == ContactType.PHONE && data.organizations[it.organizationId]?.isProvider == true && digitsOf(it.address) == digitsOf(number)
    }?.let { Invite(number, it.organizationId, "ORGANIZATION_CODE", null, null, null, null) }

    private fun GqlObjectBuilder.inviteFields(invite: Invite?) {
        "inviteType" { invite?.type }
        "verifyPhoneNumber" { invite?.phoneNumber != null }
        "inviteEmail" { invite?.email }
        "phoneNumberVerificationText" { invite?.phoneNumber?.let { "We'll text a code to $it" } }
        "accountCreationIntent" { invite?.let { if (it.type == "PATIENT" || it.type == "ORGANIZATION_CODE") "PATIENT" else "PROVIDER" } }
        "confirmationScreen" { invite?.let(::confirmationScreen) }
        "values" {
            invite?.let {
                listOfNotNull(
                    it.firstName?.let { v -> "first_name" to v },
                    it.lastName?.let { v -> "last_name" to v },
                    it.email?.let { v -> "email" to v },
                    it.phoneNumber?.let { v -> "phone_number" to v },
                    "organization_name" to data.organizations.getValue(it.organizationId).name,
                ).map { (key, value) ->
                    gqlObject("InviteValue") {
                        "key" { key }
                        "value" { value }
                    }
                }
            }
        }
    }

    private fun confirmationScreen(invite: Invite) = gqlObject("AssociateInviteConfirmationScreen") {
        val organization = data.organizations.getValue(invite.organizationId)
        "title" { "Join ${organization.name}" }
        "body" { "${organization.name} invited you to message with them." }
        "buttonText" { "Continue" }
        "imageURL" { "" } // organizations have no picture here
        "photoStyle" { "BORDERED_CIRCLE" }
    }

    private fun createAccount(input: Args, type: AccountType): GqlObject {
        val typename = if (type == AccountType.PROVIDER) "CreateProviderAccountPayload" else "CreatePatientAccountPayload"
        val email = input.require("email").trim()
        val verification = listOfNotNull(input.string("phoneVerificationToken"), input.string("emailVerificationToken"))
            .mapNotNull(data.verifications::get)
            .firstOrNull { it.verified }
        val firstName = input.string("firstName").orEmpty().trim()
        val lastName = input.string("lastName").orEmpty().trim()
        val failure = when {
            !EMAIL.matches(email) -> "INVALID_EMAIL"
            data.accountByEmail(email) != null -> "ACCOUNT_EXISTS"
            input.string("password").orEmpty().length < 8 -> "INVALID_PASSWORD"
            verification == null -> if (type == AccountType.PATIENT) "EMAIL_NOT_VERIFIED" else "INVALID_PHONE_NUMBER"
            type == AccountType.PATIENT && firstName.isEmpty() -> "INVALID_FIRST_NAME"
            type == AccountType.PATIENT && lastName.isEmpty() -> "INVALID_LAST_NAME"
            else -> null
        }
        if (failure != null) {
            return payload(typename, failure, "The account could not be created ($failure)") {
                "token" { null }
                "clientEncryptionKey" { null }
                "account" { null }
                "intercomToken" { null }
            }
        }
        val invite = input.string("accountInviteClientID")?.let(data.invitesByClient::get)
        val account = if (type == AccountType.PROVIDER) {
            val organization = invite?.let { data.organizations[it.organizationId] }
                ?: data.addOrganization(input.string("organizationName")?.takeIf(String::isNotBlank) ?: "$firstName $lastName")
            val isNew = invite == null
            data.addAccount(email, input.require("password"), firstName, lastName, organization, type, isAdmin = isNew).also {
                val entity = data.entityOf(it, organization.id)!!
                entity.shortTitle = input.string("shortTitle")
                entity.longTitle = input.string("longTitle")
                data.addDefaultSavedThreadQueries(entity)
            }
        } else {
            // A patient's account has an organization of its own first (its inbox list holds the conversations with
            // its practices), connected with the practice that invited it, where the patient is an entity too: the contact
            // invited (with its conversations), or a new one for an invite that names none (an organization's link).
            val organization = invite?.let { data.organizations[it.organizationId] }
            val own = data.addOrganization("$firstName $lastName", isProvider = false)
            data.addAccount(email, input.require("password"), firstName, lastName, own, type).also {
                data.addSavedThreadQuery(data.entityOf(it, own.id)!!, "Inbox", "")
                val entity = organization?.let { org -> (invite?.entityId?.let(data.entities::get) ?: data.addEntity(org, firstName, lastName)).also { e -> data.join(it, e); data.connect(own, org) } }
                @Suppress("UNCHECKED_CAST")
                val dob = input["dob"] as Map<String, Any?>?
                entity?.dob = dob?.let { d -> Triple((d["year"] as Number).toInt(), (d["month"] as Number).toInt(), (d["day"] as Number).toInt()) }
                entity?.gender = input.string("gender") ?: "UNKNOWN"
                entity?.genderDetail = input.string("genderDetail")
                entity?.pronouns = input.string("pronouns")
            }
        }
        data.verifications.remove(verification!!.token)
        return signedIn(typename, account)
    }

    // ---- Inbox ----

    /** The threads named by ids in an organization the caller belongs to. */
    private fun ownThreads(organizationId: String, threadIds: List<String>): List<Thread> {
        val organization = memberOrganization(organizationId)
        return threadIds.map { id ->
            data.threads[id]?.takeIf { it.organizationId == organization.id } ?: throw GqlError("Thread '$id' not found")
        }
    }

    private fun markThreadsAsRead(input: Args): GqlObject {
        val organizationId = input.require("organizationID")
        val watermarks = input.inputs("threadWatermarks")
        val viewer = caller.entityIn(memberOrganization(organizationId).id)!!
        // A patient's own organization lists its conversations in the practices it is connected with (as its saved
        // thread query does): those are read by the patient's entity in the practice.
        val practices = data.threadsListedFor(viewer, organizationId).filter { it.organizationId != organizationId }.associateBy(Thread::id)
        val threads = watermarks.map { it.require("threadID") }.map { practices[it] ?: ownThreads(organizationId, listOf(it)).single() }
        for ((thread, watermark) in threads.zip(watermarks)) {
            val reader = if (thread.organizationId == organizationId) viewer else data.entities.getValue(thread.primaryEntityId!!)
            thread.readUpTo[reader.id] = if (watermark.boolean("markAsUnread") == true) {
                // Unread again: read up to just before the last message.
                data.lastMessageTimestamp(thread) - 1
            } else {
                maxOf(thread.readUpTo[reader.id] ?: 0, (watermark["lastMessageTimestamp"] as Number).toLong())
            }
        }
        return payload("MarkThreadsAsReadPayload") {
            "organization" { caller.organization(data.organizations.getValue(organizationId)) }
            "threads" { threads.map(caller::thread) }
        }
    }

    private fun archiveThreads(input: Args): GqlObject {
        val threads = ownThreads(input.require("organizationID"), input.inputs("threadWatermarks").map { it.require("threadID") })
        val archive = input.boolean("archive") ?: true
        for (thread in threads) {
            thread.archived = archive
            if (input.boolean("unassign") == true) thread.assignedToEntityId = null
        }
        return payload("ArchiveThreadsPayload") { "threads" { threads.map(caller::thread) } }
    }

    private fun updateStarredForThreads(input: Args): GqlObject {
        val threads = ownThreads(input.require("orgID"), input.strings("threadIDs"))
        val starred = input.boolean("starred") ?: true
        threads.forEach { it.starred = starred }
        return payload("UpdateStarredForThreadsPayload") { "threads" { threads.map(caller::thread) } }
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
