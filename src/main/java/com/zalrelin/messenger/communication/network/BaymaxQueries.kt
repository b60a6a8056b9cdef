/*
 * Assembles GraphQL request bodies for the older Retrofit calls from a fixed table of operation
 * texts keyed by name. getRequestBody looks up an operation in documents. getDocument appends the
 * definition of each fragment the operation needs, found by scanning for ... spreads and scanning
 * again until no new name turns up. getRequestBodyFromQuery then wraps the text and the optional
 * variables into one JSON body. The two maps and the three shared field strings are read-only vals
 * set when the object is first used, so calls keep no state between them and can come in any
 * order.
 */
package com.zalrelin.messenger.communication.network

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The GraphQL documents of the older Retrofit calls, by name ("query_me", "mutation_authenticate",
 * ...), and the request bodies built from them: {"query": document, "variables": {...}}. Each
 * document selects what its response class in communication.network.responses reads; the
 * fragments a document spreads are appended to it.
 */
object BaymaxQueries {
    /**
     * This is the content type of each body getRequestBodyFromQuery builds. toRequestBody encodes
     * the string in the charset it names, UTF-8.
     */
    private val JSON = "application/json; charset=utf-8".toMediaType()

    /**
     * Fragment definitions, keyed by the exact name that follows ... in a spread. The key must
     * match the name inside the definition text, since the key finds the text and the text names
     * the fragment to the server. Fragments spread one another. EntityFields spreads AvatarFields,
     * ContactInfoFields and EndpointFields, so a document spreading only OrganizationFields gets
     * all four appended. The order of entries here does not affect the output order.
     * OrganizationFields picks fields by organization type through inline fragments on
     * PatientOrganization and ProviderOrganization.
     */
    private val fragments = mapOf(
        "AvatarFields" to "fragment AvatarFields on Avatar { imageURL initials isSecure lightModeHexColor darkModeHexColor }",
        "ContactInfoFields" to "fragment ContactInfoFields on ContactInfo { id type value displayValue label provisioned }",
        "EndpointFields" to "fragment EndpointFields on Endpoint { id channel displayValue label addressableValue isInternal }",
        "EntityFields" to "fragment EntityFields on Entity { id firstName middleInitial lastName groupName displayName " +
            "description note shortTitle longTitle initials gender genderDetail pronouns category isGroup isInternal " +
            "isPhone isAdmin hasAccount hasProfile saved allowEdit supportedCommunicationActions dob { year month day } " +
            "avatarObject { ...AvatarFields } invitationBanner { hasPendingInvite } contacts { ...ContactInfoFields } " +
            "endpoints { ...EndpointFields } }",
        "SavedThreadQueryFields" to "fragment SavedThreadQueryFields on SavedThreadQuery { id title query unread total " +
            "notificationsEnabled allowUpdateNotificationsEnabled deeplink }",
        "OrganizationFields" to "fragment OrganizationFields on Organization { __typename id name badgeCount supportThreadID " +
            "allowAppRatingPrompt avatarObject { ...AvatarFields } myEntity { ...EntityFields " +
            "preferences { callPreferences { mobilePhonePreferences { callRouteMobile softphoneCallerID } } } } " +
            "contacts { ...ContactInfoFields } entities { ...EntityFields } ... on PatientOrganization { darkModePreferenceMobileTablet } " +
            "... on ProviderOrganization { darkModePreferenceMobileTablet " +
            "activeProviderCount allowSearch allowTeamConversations allowCreateThread allowCreateSecureThread " +
            "allowPromoteTeammates allowRemoveTeammates allowDemoteTeammates allowViewGroups allowViewBilling allowModifyManagedCustomFields allowModifyShowTagsInConversationLists showTagsInConversationLists contactMembershipEnabled supportLinks { agreementsURL autoRespondersURL autoWelcomeMessageURL customizeProfileURL messageSupportURL phoneNumberURL " +
            "plansURL portFaxNumberFormURL portPhoneNumberFormURL provisionFaxNumberURL provisionPhoneNumberURL reportBugURL spruceLinksURL } " +
            "allowCreatePhoneThread allowCreateEmailThread allowCreateFaxThread allowThreadAssignment allowComposeBar " +
            "allowDialpad allowInviteTeammates allowInvitePatient allowPresence allowCallAvailability allowDelete " +
            "allowProvisionPracticeLinks announcements { key title bodyMarkup ctaText ctaURL dismissUponCTAPress " +
            "showDismissButton locations } " +
            "allowModifyNoteMembership entitySearchTemplates { clinicList patientList addSecureParticipantList } " +
            "allowPortInPhoneNumberPermission { allow disallowReason } allowPortInFaxNumberPermission { allow disallowReason } " +
            "allowProvisionPhoneNumberPermission { allow disallowReason } ralriRoLists { id name } " +
            "originatingPhoneNumber defaultComposeBarToInternalNote allowModifyCallRouteMobile savedThreadQueries { ...SavedThreadQueryFields } " +
            "providerUserEducation { showInboxTooltip showContactsTooltip showConversationDetailsButtonTooltip " +
            "showSpruceLinksInterstitial showProfileEditingInterstitial showAboutMeEditingInterstitial " +
            "showUpdatedToLightningInterstitial showOutboundCallRoutingOptionsInterstitial " +
            "showMobileSoftphonesCallingPreferencePromptBeforeCall } } }",
        "AccountFields" to "fragment AccountFields on Account { __typename id allowDeleteAccount allowShowAccountDeletion " +
            "deletionGracePeriodDays organizations { ...OrganizationFields } }",
        "SettingFields" to "fragment SettingFields on Setting { __typename key subkey title description " +
            "value { __typename key subkey ... on BooleanSettingValue { set } } }",
        "ThreadFields" to "fragment ThreadFields on Thread { id title: subject subtitle isPatientThread isTeamThread " +
            "archived unread starred unresolvedPageCount tags typeIndicator lastMessageTimestamp shareableDeeplink " +
            "allowAddMembers allowRemoveMembers allowLeave allowDelete allowArchive allowUpdateSubject " +
            "allowInvitePatientToSecureThread primaryEntity { ...EntityFields } assignedToEntity { ...EntityFields } " +
            "currentOutboundEndpoints { ...EndpointFields } availableEndpoints { ...EndpointFields } }",
        "ThreadConnectionFields" to "fragment ThreadConnectionFields on ThreadConnection { total totalText endOfResultsText " +
            "pageInfo { hasPreviousPage hasNextPage startCursor endCursor } edges { cursor pageID titleMarkup " +
            "subtitleMarkup displayTimestamp focusedMessageID node { ...ThreadFields } } }",
        "CallFields" to "fragment CallFields on Call { id accessToken allowVideo videoEnabledByDefault " +
            "lanConnectivityRequired role caller { ...CallParticipantFields } recipients { ...CallParticipantFields } }",
        "CallParticipantFields" to "fragment CallParticipantFields on CallParticipant { entity { ...EntityFields } " +
            "twilioIdentity failureReason state networkType }",
        "VisitFields" to "fragment VisitFields on Visit { id name layoutContainer layoutContainerType submitted triaged " +
            "canModify canReview entity { ...EntityFields } }",
        "PaymentMethodFields" to "fragment PaymentMethodFields on PaymentMethod { __typename id ... on PaymentCard { " +
            "brand lastFourDigits isDefault } }",
        "PaymentRequestFields" to "fragment PaymentRequestFields on PaymentRequest { id amountInCents currency allowPay " +
            "processingError completedTimestamp requestedTimestamp status paymentMethod { ...PaymentMethodFields } " +
            "requestingEntity { ...EntityFields } }",
    )

    /**
     * These status fields are spliced by string template into each mutation payload that names
     * $PAYLOAD, so editing them changes all those payloads.
     */
    private const val PAYLOAD = "success errorCode errorMessage"
    /**
     * This is the payload of the sign-in and account-creation mutations: the status fields, token,
     * clientEncryptionKey, intercomToken and the account. Through AccountFields it spreads
     * OrganizationFields, EntityFields and the fragments those spread.
     */
    private const val SIGNED_IN = "$PAYLOAD token clientEncryptionKey intercomToken { token } account { ...AccountFields }"
    /**
     * The me selection is shared by query_me, query_notification_count, query_available_endpoints
     * and query_saved_threads_and_saved_thread. query_notification_count and
     * query_available_endpoints add nothing to it, so those two ask for the same fields under
     * different operation names. query_me adds referralMetadata.
     */
    private const val ME = "me { account { ...AccountFields } clientEncryptionKey intercomToken { token } }"

    /**
     * Operation texts by key. The keys are what callers pass in, and the operation name inside a
     * text can differ from its key. For example, query_available_endpoints holds
     * availableOutboundEndpoints, and mutation_update_tags holds updateThreadTags. GraphQL
     * variables are written as \$name so Kotlin keeps the dollar sign, while $SIGNED_IN, $PAYLOAD
     * and $ME without a backslash are Kotlin templates. Aliases such as authenticate:
     * authenticateWithCode, items: visits and addPaymentMethod: addCardPaymentMethod make the
     * response carry the field under the alias name.
     */
    private val documents = mapOf(
        "mutation_authenticate" to "mutation authenticate(\$input: AuthenticateInput!) { authenticate(input: \$input) " +
            "{ $SIGNED_IN twoFactorAuthenticationType } }",
        "mutation_authenticate_with_code" to "mutation authenticateWithCode(\$input: AuthenticateWithCodeInput!) { " +
            "authenticate: authenticateWithCode(input: \$input) { $SIGNED_IN twoFactorAuthenticationType } }",
        "mutation_unauthenticate" to "mutation unauthenticate { unauthenticate { twilioVoiceAccessToken } }",
        "mutation_request_password_reset" to "mutation requestPasswordReset(\$input: RequestPasswordResetInput!) { " +
            "requestPasswordReset(input: \$input) { success errorMessage } }",
        "mutation_create_provider_account" to "mutation createProviderAccount(\$input: CreateProviderAccountInput!) { " +
            "createProviderAccount(input: \$input) { $SIGNED_IN } }",
        "mutation_create_patient_account" to "mutation createPatientAccount(\$input: CreatePatientAccountInput!) { " +
            "createPatientAccount(input: \$input) { $SIGNED_IN } }",
        "query_me" to "query me { $ME referralMetadata { allowReferrals } }",
        "query_notification_count" to "query notificationCount { $ME }",
        "query_available_endpoints" to "query availableOutboundEndpoints { $ME }",
        "query_all_settings" to "query allSettings(\$id: ID!, \$key1: String!, \$subkey1: String, \$nodeID1: ID!, " +
            "\$key3: String!, \$subkey3: String, \$nodeID3: ID!, \$key4: String!, \$subkey4: String, \$nodeID4: ID!, " +
            "\$key5: String!, \$subkey5: String, \$nodeID5: ID!, \$key6: String!, \$subkey6: String, \$nodeID6: ID!, " +
            "\$key7: String!, \$subkey7: String, \$nodeID7: ID!, \$key8: String!, \$subkey8: String, \$nodeID8: ID!) { " +
            "receiveNotifications: setting(nodeID: \$nodeID1, key: \$key1, subkey: \$subkey1) { ...SettingFields } " +
            "teamNotifications: setting(nodeID: \$nodeID3, key: \$key3, subkey: \$subkey3) { ...SettingFields } " +
            "patientNotifications: setting(nodeID: \$nodeID4, key: \$key4, subkey: \$subkey4) { ...SettingFields } " +
            "transcribeVoiceMail: setting(nodeID: \$nodeID5, key: \$key5, subkey: \$subkey5) { ...SettingFields } " +
            "notifyOfInternalMessage: setting(nodeID: \$nodeID6, key: \$key6, subkey: \$subkey6) { ...SettingFields } " +
            "notifyOfTeammateMessageToPatient: setting(nodeID: \$nodeID7, key: \$key7, subkey: \$subkey7) { ...SettingFields } " +
            "availableToReceiveCalls: setting(nodeID: \$nodeID8, key: \$key8, subkey: \$subkey8) { ...SettingFields } " +
            "savedThreadQuerySettings: organization(id: \$id) { __typename id ... on ProviderOrganization { " +
            "savedThreadQueries { ...SavedThreadQueryFields } } } }",
        "query_call_forwarding" to "query callForwarding(\$key: String!, \$subkey: String, \$nodeID: ID!) { " +
            "forwardingList: setting(nodeID: \$nodeID, key: \$key, subkey: \$subkey) { ...SettingFields } }",
        "mutation_modify_settings" to "mutation modifySetting(\$input: ModifySettingInput!) { modifySetting(input: \$input) " +
            "{ $PAYLOAD setting { ...SettingFields } } }",
        "mutation_register_device_for_push" to "mutation registerDeviceForPush(\$input: RegisterDeviceForPushInput!) { " +
            "registerDeviceForPush(input: \$input) { $PAYLOAD twilioVoiceAccessToken pushEncryptionKey " +
            "showSoftphoneDeviceChangedNotification previousSoftphoneDevice { deviceID lastSeenTimestamp name } } }",
        "query_threads_search" to "query threadsSearch(\$query: String!, \$organizationID: ID!, \$first: Int, \$last: Int, " +
            "\$after: String, \$before: String) { threadsSearch(query: \$query, organizationID: \$organizationID, " +
            "first: \$first, last: \$last, after: \$after, before: \$before) { ...ThreadConnectionFields } }",
        "query_saved_thread" to "query savedThreadQuery(\$id: ID!, \$first: Int, \$last: Int, \$after: String, " +
            "\$before: String) { savedThreadQuery(id: \$id) { ...SavedThreadQueryFields availableSwipeActions threads(" +
            "first: \$first, last: \$last, after: \$after, before: \$before) { ...ThreadConnectionFields } } }",
        "query_saved_threads_and_saved_thread" to "query savedThreadsAndSavedThreadQuery(\$id: ID!, \$first: Int, " +
            "\$last: Int, \$after: String, \$before: String) { $ME savedThreadQuery(id: \$id) { ...SavedThreadQueryFields " +
            "availableSwipeActions threads(first: \$first, last: \$last, after: \$after, before: \$before) { " +
            "...ThreadConnectionFields } } }",
        "query_thread" to "query thread(\$id: ID!) { thread(id: \$id) { ...ThreadFields } }",
        "query_thread_for_tags" to "query threadForTags(\$id: ID!) { thread(id: \$id) { id tags } }",
        "query_thread_for_composer" to "query threadForComposer(\$id: ID!) { thread(id: \$id) { ...ThreadFields } }",
        "query_thread_members" to "query threadMembers(\$id: ID!) { thread(id: \$id) { id members { ...EntityFields } } }",
        "query_scheduled_messages" to "query scheduledMessages(\$id: ID!) { thread(id: \$id) { ...ThreadFields } }",
        "query_thread_tags" to "query threadTags(\$organizationID: ID!, \$threadId: ID!) { thread(id: \$threadId) { id tags } " +
            "threadTags(organizationID: \$organizationID) { items } }",
        "mutation_mark_threads_as_read" to "mutation markThreadsAsRead(\$input: MarkThreadsAsReadInput!) { " +
            "markThreadsAsRead(input: \$input) { $PAYLOAD } }",
        "mutation_archive_threads" to "mutation archiveThreads(\$input: ArchiveThreadsInput!) { " +
            "archiveThreads(input: \$input) { $PAYLOAD } }",
        "mutation_update_starring_for_threads" to "mutation updateStarredForThreads(\$input: UpdateStarredForThreadsInput!) " +
            "{ updateStarredForThreads(input: \$input) { $PAYLOAD threads { ...ThreadFields } } }",
        "mutation_leave_thread" to "mutation leaveThread(\$input: LeaveThreadInput!) { leaveThread(input: \$input) { $PAYLOAD } }",
        "mutation_delete_thread" to "mutation deleteThread(\$input: DeleteThreadInput!) { deleteThread(input: \$input) { $PAYLOAD } }",
        "mutation_update_thread" to "mutation updateThread(\$input: UpdateThreadInput!) { updateThread(input: \$input) { " +
            "$PAYLOAD thread { ...ThreadFields } } }",
        "mutation_update_tags" to "mutation updateThreadTags(\$input: UpdateThreadInput!) { updateThread(input: \$input) { " +
            "$PAYLOAD thread { id tags } } }",
        "mutation_create_thread" to "mutation createThread(\$input: CreateThreadInput!) { createThread(input: \$input) { " +
            "$PAYLOAD nameDiffers thread { ...ThreadFields } existingThreads { ...ThreadFields } } }",
        "mutation_create_team_thread" to "mutation createTeamThread(\$input: CreateTeamThreadInput!) { " +
            "createTeamThread(input: \$input) { $PAYLOAD thread { ...ThreadFields } } }",
        "mutation_resolve_pages_for_threads" to "mutation resolvePagesForThreads(\$input: ResolvePagesForThreadsInput!) { " +
            "resolvePagesForThreads(input: \$input) { $PAYLOAD } }",
        "query_pages" to "query pages(\$ids: [ID!]!) { pages(ids: \$ids) { id resolved resolvedTimestamp " +
            "resolvedByEntity { ...EntityFields } } }",
        "mutation_update_saved_thread_query" to "mutation updateSavedThreadQuery(\$input: UpdateSavedThreadQueryInput!) { " +
            "updateSavedThreadQuery(input: \$input) { $PAYLOAD savedThreadQuery { ...SavedThreadQueryFields } } }",
        "mutation_post_message" to "mutation postMessage(\$input: PostMessageInput!) { postMessage(input: \$input) { " +
            "$PAYLOAD uuid } }",
        "mutation_save_message" to "mutation saveMessage(\$input: SaveMessageInput!) { saveMessage(input: \$input) { $PAYLOAD } }",
        "mutation_delete_saved_message" to "mutation deleteSavedMessage(\$input: DeleteSavedMessageInput!) { " +
            "deleteSavedMessage(input: \$input) { $PAYLOAD } }",
        "mutation_delete_schedule_message" to "mutation deleteScheduledMessage(\$input: DeleteScheduledMessageInput!) { " +
            "deleteScheduledMessage(input: \$input) { $PAYLOAD } }",
        "mutation_associate_invite" to "mutation associateInvite(\$input: AssociateInviteInput!) { " +
            "associateInvite(input: \$input) { $PAYLOAD inviteType verifyPhoneNumber phoneNumberVerificationText " +
            "values { key value } confirmationScreen { title body buttonText imageURL photoStyle } } }",
        "mutation_associate_attribution" to "mutation associateAttribution(\$input: AssociateAttributionInput!) { " +
            "associateAttribution(input: \$input) { $PAYLOAD } }",
        "mutation_associate_attribution_invite" to "mutation associateAttributionAndInvite(" +
            "\$attributionInput: AssociateAttributionInput!, \$inviteInput: AssociateInviteInput!) { " +
            "associateAttribution(input: \$attributionInput) { $PAYLOAD } associateInvite(input: \$inviteInput) { " +
            "$PAYLOAD inviteType verifyPhoneNumber phoneNumberVerificationText values { key value } " +
            "confirmationScreen { title body buttonText imageURL photoStyle } } }",
        "mutation_verify_phone_number_for_account_creation" to "mutation verifyPhoneNumberForAccountCreation(" +
            "\$input: VerifyPhoneNumberInput!) { verifyPhoneNumberForAccountCreation(input: \$input) { $PAYLOAD token } }",
        "mutation_check_verification_code" to "mutation checkVerificationCode(\$input: CheckVerificationCodeInput!) { " +
            "checkVerificationCode(input: \$input) { $PAYLOAD verifiedEntityInfo { email firstName lastName } } }",
        "mutation_notify_when_providers_in_area" to "mutation notifyWhenProvidersInArea(" +
            "\$input: NotifyWhenProvidersInAreaInput!) { notifyWhenProvidersInArea(input: \$input) { $PAYLOAD } }",
        "mutation_associate_patient_with_practice" to "mutation associatePatientWithPractice(" +
            "\$input: AssociatePatientWithPracticeInput!) { associatePatientWithPractice(input: \$input) { $PAYLOAD " +
            "organization { ...OrganizationFields } account { ...AccountFields } } }",
        "query_organization_profile" to "query organizationProfile(\$id: ID!) { organization(id: \$id) { ...OrganizationFields } }",
        "query_entities" to "query entities(\$id: ID!) { organization(id: \$id) { __typename id entities { ...EntityFields } } }",
        "query_entity_profile" to "query entityProfile(\$id: ID!) { node(id: \$id) { ... on Entity { ...EntityFields } } }",
        "mutation_update_entity" to "mutation updateEntity(\$input: UpdateEntityInput!) { updateEntity(input: \$input) { " +
            "$PAYLOAD entity { ...EntityFields } } }",
        "mutation_invite_patients" to "mutation invitePatients(\$input: InvitePatientsInput!) { " +
            "invitePatients(input: \$input) { $PAYLOAD } }",
        "mutation_send_existing_invite" to "mutation sendExistingPatientInvite(\$input: SendExistingPatientInviteInput!) { " +
            "sendExistingPatientInvite(input: \$input) { $PAYLOAD } }",
        "mutation_provision_phone_number" to "mutation provisionPhoneNumber(\$input: ProvisionPhoneNumberInput!) { " +
            "provisionPhoneNumber(input: \$input) { $PAYLOAD phoneNumber organization { ...OrganizationFields } } }",
        "mutation_provision_email" to "mutation provisionEmail(\$input: ProvisionEmailInput!) { " +
            "provisionEmail(input: \$input) { $PAYLOAD organization { ...OrganizationFields } } }",
        "mutation_call_entity" to "mutation callEntity(\$input: CallEntityInput!) { callEntity(input: \$input) { $PAYLOAD } }",
        "mutation_create_video_call" to "mutation createVideoCall(\$input: CreateCallInput!) { createVideoCall(input: \$input) " +
            "{ $PAYLOAD call { ...CallFields } thread { ...ThreadFields } } }",
        "mutation_update_video_call" to "mutation updateCall(\$input: UpdateCallInput!) { updateCall(input: \$input) { " +
            "$PAYLOAD call { ...CallFields } } }",
        "query_call" to "query call(\$id: ID!) { call(id: \$id) { ...CallFields } networkIndicatorEnabled " +
            "networkIndicatorThreshold }",
        "query_pending_calls" to "query pendingCalls { pendingCalls { ...CallFields } }",
        "query_force_upgrade_status" to "query forceUpgradeStatus { forceUpgradeStatus { url upgrade userMessage } }",
        "query_videoCallingMinimumAppVersion" to "query videoCallingMinimumAppVersion { videoCallingMinimumAppVersion }",
        "query_subdomain" to "query subdomain(\$value: String!) { subdomain(value: \$value) { available } }",
        "mutation_post_event" to "mutation postEvent(\$input: PostEventInput!) { postEvent(input: \$input) { $PAYLOAD } }",
        "mutation_test" to "mutation test { test }",
        "mutation_submit_feedback" to "mutation submitFeedback(\$input: SubmitFeedbackInput!) { submitFeedback(input: \$input) { $PAYLOAD } }",
        "query_care_plan" to "query carePlan(\$id: ID!) { carePlan(id: \$id) { id name createdTimestamp submitted " +
            "submittedTimestamp entity { ...EntityFields } instructions { title steps } treatments { name from dosage sig " +
            "dispenseType dispenseNumber daysSupply refills route ePrescribe substitutionsAllowed pharmacyInstructions } } }",
        "query_visit" to "query visit(\$id: ID!) { visit(id: \$id) { ...VisitFields } }",
        "query_visit_info" to "query visitInfo(\$id: ID!) { visit(id: \$id) { ...VisitFields } }",
        "query_visit_categories" to "query visitCategories(\$id: ID!) { organization(id: \$id) { __typename id " +
            "... on ProviderOrganization { visitCategories { edges { node { id name visitLayouts { edges { node { id name } } } } } } } } }",
        "query_visit_for_patient" to "query visitLayoutsForPatientInitiatedVisits(\$organizationID: ID!, \$threadID: ID!) { " +
            "visitLayoutsForPatientInitiatedVisits(organizationID: \$organizationID, threadID: \$threadID) { " +
            "items: visits { id name } } patientInitiatedVisitDrafts(organizationID: \$organizationID) { items: visits { id name } } }",
        "query_visit_for_patient_drafts" to "query patientInitiatedVisitDrafts(\$organizationID: ID!) { " +
            "patientInitiatedVisitDrafts(organizationID: \$organizationID) { items: visits { id name } } }",
        "query_visit_auto_complete_search" to "query visitAutocompleteSearch(\$query: String!, \$questionID: ID!, " +
            "\$source: String!) { visitAutocompleteSearch(query: \$query, questionID: \$questionID, source: \$source) { " +
            "id title subtitle } }",
        "mutation_create_visit" to "mutation createVisit(\$input: CreateVisitInput!) { createVisit(input: \$input) { " +
            "$PAYLOAD visit { ...VisitFields } } }",
        "mutation_delete_visit" to "mutation deleteVisit(\$input: DeleteVisitInput!) { deleteVisit(input: \$input) { $PAYLOAD } }",
        "mutation_submit_visit" to "mutation submitVisit(\$input: SubmitVisitInput!) { submitVisit(input: \$input) { " +
            "$PAYLOAD errorQuestionIDs thread { ...ThreadFields } } }",
        "mutation_submit_visit_answer" to "mutation submitVisitAnswers(\$input: SubmitVisitAnswersInput!) { " +
            "submitVisitAnswers(input: \$input) { $PAYLOAD errorQuestionIDs } }",
        "mutation_triage_visit" to "mutation triageVisit(\$input: TriageVisitInput!) { triageVisit(input: \$input) { " +
            "$PAYLOAD thread { ...ThreadFields } } }",
        "query_payment_request" to "query paymentRequest(\$id: ID!) { node(id: \$id) { ... on PaymentRequest { " +
            "...PaymentRequestFields } } }",
        "mutation_create_payment_request" to "mutation createPaymentRequest(\$input: CreatePaymentRequestInput!) { " +
            "createPaymentRequest(input: \$input) { $PAYLOAD paymentRequest { ...PaymentRequestFields } } }",
        "mutation_accept_payment_request" to "mutation acceptPaymentRequest(\$input: AcceptPaymentRequestInput!) { " +
            "acceptPaymentRequest(input: \$input) { $PAYLOAD paymentRequest { ...PaymentRequestFields } } }",
        "mutation_add_card_payment_method" to "mutation addPaymentMethod(\$input: AddCardPaymentMethodInput!) { " +
            "addPaymentMethod: addCardPaymentMethod(input: \$input) { $PAYLOAD paymentMethods { ...PaymentMethodFields } } }",
        "mutation_delete_payment_method" to "mutation deletePaymentMethod(\$input: DeletePaymentMethodInput!) { " +
            "deletePaymentMethod(input: \$input) { $PAYLOAD paymentMethods { ...PaymentMethodFields } } }",
    )

    /**
     * The document named [name] with the fragments it spreads; an unknown name throws.
     */
    fun getDocument(name: String): String {
        // Lookup is by exact key. A missing key throws IllegalArgumentException naming the key, so
        // no request body is built for it.
        val operation = documents[name] ?: throw IllegalArgumentException("No GraphQL document named $name")
        // The fragment list is rebuilt on each call. Both maps are fixed, so the same name yields
        // the same text every time.
        return withFragments(operation)
    }

    /**
     * The variables object must use the names the document declares. For query_all_settings, that
     * is id plus key, subkey and nodeID with the suffixes 1 and 3 through 8, for example key3,
     * subkey3 and nodeID3 for teamNotifications. Nothing here checks the names against the
     * document, so the object is sent as given.
     */
    fun getRequestBody(name: String, variables: JsonObject?): RequestBody =
        getRequestBodyFromQuery(getDocument(name), variables)

    /**
     * A body for a document the caller wrote itself. Null variables send none.
     */
    fun getRequestBodyFromQuery(query: String, variables: JsonObject?): RequestBody {
        // Going through Gson makes the text a proper JSON string, with quotes, backslashes and
        // control characters escaped.
        val body = JsonObject()
        body.addProperty("query", query)
        // With null variables, the key is left out of the body altogether, giving {"query":"..."}.
        // A non-null object is added as it is, so an empty JsonObject sends "variables":{}.
        variables?.let { body.add("variables", it) }
        // toString gives compact JSON with no whitespace between tokens.
        return body.toString().toRequestBody(JSON)
    }

    /** Appends each fragment the document spreads, and those they spread, once. */
    private fun withFragments(operation: String): String {
        // The LinkedHashSet keeps fragments in the order they are first reached and lets each
        // appear once. A GraphQL document may not define the same fragment name twice.
        val needed = LinkedHashSet<String>()
        // The queue starts with the operation's direct spreads, repeats included. For example,
        // ThreadFields spreads EntityFields twice and EndpointFields twice, so all four names are
        // queued.
        val pending = ArrayDeque(spreads(operation))
        // The scan runs breadth-first until the queue is empty. Only a name added for the first
        // time queues its own spreads, so each fragment text is scanned at most once, and
        // fragments that spread each other cannot make the loop run forever.
        while (pending.isNotEmpty()) {
            // removeFirst cannot hit an empty deque, because the loop condition is checked before
            // each call.
            val name = pending.removeFirst()
            // add returns false for a name already in the set, so a repeat is dropped without
            // being scanned again.
            if (needed.add(name)) {
                // getValue cannot fail here, because spreads only returns names that are keys in
                // fragments.
                pending.addAll(spreads(fragments.getValue(name)))
            }
        }
        // The operation comes first, then each definition, all joined with single spaces, which
        // GraphQL accepts between definitions. Tracing query_thread: ThreadFields is added, then
        // EntityFields, which queues AvatarFields, ContactInfoFields and EndpointFields. Then
        // EndpointFields from ThreadFields' own spreads, then AvatarFields and ContactInfoFields.
        // The output is the operation followed by ThreadFields, EntityFields, EndpointFields,
        // AvatarFields and ContactInfoFields. A document with no spreads, such as
        // query_thread_for_tags, comes back unchanged.
        return (listOf(operation) + needed.map { fragments.getValue(it) }).joinToString(" ")
    }

    /**
     * The pattern captures the name after each ..., with or without spaces. An inline fragment
     * such as ... on ProviderOrganization captures "on", which is not a key and is filtered out.
     * The scan then continues after it, so a spread inside, as in ... on Entity { ...EntityFields
     * }, is still found. A spread name with no entry in fragments is dropped, so no definition is
     * appended for it. Repeats are kept in the list and removed by withFragments.
     */
    private fun spreads(text: String): List<String> =
        Regex("""\.\.\.\s*([A-Za-z_][A-Za-z0-9_]*)""").findAll(text).map { it.groupValues[1] }.filter { it in fragments }.toList()
}
