/*
 * Builds request bodies for a remote query service and passes each one to the matching method of
 * the wrapped BaymaxService. Most methods follow the same path. getVariables creates a fresh
 * JsonObject holding the current isProvider flag. The method then adds its own arguments: a
 * serialized input under "input", plain ids or search terms, or whatever a CursorSpec or ImageSpec
 * writes through addSelf. BaymaxQueries then turns a fixed query name and those variables into a
 * RequestBody. The wrapped service returns a Retrofit Call, an RxJava Observable, or, for suspend
 * methods, the payload itself. The wrapper keeps no state between calls and never executes or
 * enqueues the Calls it returns.
 */
package com.zalrelin.messenger.communication.network

import com.google.gson.JsonObject
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.communication.network.requests.AcceptPaymentRequestInput
import com.zalrelin.messenger.communication.network.requests.AddCardPaymentMethodInput
import com.zalrelin.messenger.communication.network.requests.ArchiveThreadsInput
import com.zalrelin.messenger.communication.network.requests.AssociateAttributionInput
import com.zalrelin.messenger.communication.network.requests.AssociateInviteInput
import com.zalrelin.messenger.communication.network.requests.AssociatePatientWithPracticeInput
import com.zalrelin.messenger.communication.network.requests.AuthenticateInput
import com.zalrelin.messenger.communication.network.requests.AuthenticateWithCodeInput
import com.zalrelin.messenger.communication.network.requests.CallEntityInput
import com.zalrelin.messenger.communication.network.requests.CheckVerificationCodeInput
import com.zalrelin.messenger.communication.network.requests.CreateCallInput
import com.zalrelin.messenger.communication.network.requests.CreatePatientAccountInput
import com.zalrelin.messenger.communication.network.requests.CreatePaymentRequestInput
import com.zalrelin.messenger.communication.network.requests.CreateProviderAccountInput
import com.zalrelin.messenger.communication.network.requests.CreateTeamThreadInput
import com.zalrelin.messenger.communication.network.requests.CreateThreadInput
import com.zalrelin.messenger.communication.network.requests.CreateVisitInput
import com.zalrelin.messenger.communication.network.requests.DeletePaymentMethodInput
import com.zalrelin.messenger.communication.network.requests.DeleteSavedMessageInput
import com.zalrelin.messenger.communication.network.requests.DeleteScheduledMessageInput
import com.zalrelin.messenger.communication.network.requests.DeleteThreadInput
import com.zalrelin.messenger.communication.network.requests.DeleteVisitInput
import com.zalrelin.messenger.communication.network.requests.InvitePatientsInput
import com.zalrelin.messenger.communication.network.requests.LeaveThreadInput
import com.zalrelin.messenger.communication.network.requests.MarkThreadsAsReadInput
import com.zalrelin.messenger.communication.network.requests.ModifySettingInputType
import com.zalrelin.messenger.communication.network.requests.NotifyWhenProvidersInAreaInput
import com.zalrelin.messenger.communication.network.requests.PostEventInput
import com.zalrelin.messenger.communication.network.requests.ProvisionEmailInput
import com.zalrelin.messenger.communication.network.requests.ProvisionPhoneNumberInput
import com.zalrelin.messenger.communication.network.requests.RegisterDeviceForPushInput
import com.zalrelin.messenger.communication.network.requests.RequestPasswordResetInput
import com.zalrelin.messenger.communication.network.requests.ResolvePagesForThreadsInput
import com.zalrelin.messenger.communication.network.requests.SaveMessageInput
import com.zalrelin.messenger.communication.network.requests.PostMessageInput
import com.zalrelin.messenger.communication.network.requests.SendExistingPatientInviteInput
import com.zalrelin.messenger.communication.network.requests.SettingsInput
import com.zalrelin.messenger.communication.network.requests.SubmitVisitAnswersInput
import com.zalrelin.messenger.communication.network.requests.SubmitVisitInput
import com.zalrelin.messenger.communication.network.requests.TriageVisitInput
import com.zalrelin.messenger.communication.network.requests.UpdateCallInput
import com.zalrelin.messenger.communication.network.requests.UpdateEntityInput
import com.zalrelin.messenger.communication.network.requests.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.communication.network.requests.UpdateStarredForThreadsInput
import com.zalrelin.messenger.communication.network.requests.UpdateThreadInput
import com.zalrelin.messenger.communication.network.requests.VerifyPhoneNumberInput
import com.zalrelin.messenger.communication.network.responses.AcceptPaymentRequestPayload
import com.zalrelin.messenger.communication.network.responses.AddCardPaymentMethodPayload
import com.zalrelin.messenger.communication.network.responses.AllSettingPayload
import com.zalrelin.messenger.communication.network.responses.ArchiveThreadsPayload
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionInvitePayload
import com.zalrelin.messenger.communication.network.responses.AssociateAttributionPayload
import com.zalrelin.messenger.communication.network.responses.AssociateInvitePayload
import com.zalrelin.messenger.communication.network.responses.AssociatePatientWithPracticePayload
import com.zalrelin.messenger.communication.network.responses.AuthenticatePayload
import com.zalrelin.messenger.communication.network.responses.CallEntityPayload
import com.zalrelin.messenger.communication.network.responses.CallForwardingPayload
import com.zalrelin.messenger.communication.network.responses.CallPayload
import com.zalrelin.messenger.communication.network.responses.CarePlanPayload
import com.zalrelin.messenger.communication.network.responses.CheckVerificationCodePayload
import com.zalrelin.messenger.communication.network.responses.CreateCallPayload
import com.zalrelin.messenger.communication.network.responses.CreatePatientAccountPayload
import com.zalrelin.messenger.communication.network.responses.CreatePaymentRequestPayload
import com.zalrelin.messenger.communication.network.responses.CreateProviderAccountPayload
import com.zalrelin.messenger.communication.network.responses.CreateTeamThreadPayload
import com.zalrelin.messenger.communication.network.responses.CreateThreadPayload
import com.zalrelin.messenger.communication.network.responses.CreateVisitPayload
import com.zalrelin.messenger.communication.network.responses.DeletePaymentMethodPayload
import com.zalrelin.messenger.communication.network.responses.DeleteSavedMessagePayload
import com.zalrelin.messenger.communication.network.responses.DeleteScheduledMessagePayload
import com.zalrelin.messenger.communication.network.responses.DeleteThreadPayload
import com.zalrelin.messenger.communication.network.responses.DeleteVisitPayload
import com.zalrelin.messenger.communication.network.responses.EntitiesPayload
import com.zalrelin.messenger.communication.network.responses.EntityPayload
import com.zalrelin.messenger.communication.network.responses.ForceUpgradePayload
import com.zalrelin.messenger.communication.network.responses.InvitePatientsPayload
import com.zalrelin.messenger.communication.network.responses.LeaveThreadPayload
import com.zalrelin.messenger.communication.network.responses.MarkThreadsAsReadPayload
import com.zalrelin.messenger.communication.network.responses.MePayload
import com.zalrelin.messenger.communication.network.responses.ModifySettingPayload
import com.zalrelin.messenger.communication.network.responses.NotifyWhenProvidersInAreaPayload
import com.zalrelin.messenger.communication.network.responses.OrganizationPayload
import com.zalrelin.messenger.communication.network.responses.PagesPayload
import com.zalrelin.messenger.communication.network.responses.PaymentRequestPayload
import com.zalrelin.messenger.communication.network.responses.PendingCallPayload
import com.zalrelin.messenger.communication.network.responses.PostEventPayload
import com.zalrelin.messenger.communication.network.responses.ProvisionEmailPayload
import com.zalrelin.messenger.communication.network.responses.ProvisionPhoneNumberPayload
import com.zalrelin.messenger.communication.network.responses.RegisterDeviceForPushPayload
import com.zalrelin.messenger.communication.network.responses.RequestPasswordResetPayload
import com.zalrelin.messenger.communication.network.responses.ResolvePagesForThreadsPayload
import com.zalrelin.messenger.communication.network.responses.SaveMessagePayload
import com.zalrelin.messenger.communication.network.responses.PostMessagePayload
import com.zalrelin.messenger.communication.network.responses.SavedThreadQueryPayload
import com.zalrelin.messenger.communication.network.responses.SavedThreadsAndSavedThreadQueryPayload
import com.zalrelin.messenger.communication.network.responses.SendExistingPatientInvitePayload
import com.zalrelin.messenger.communication.network.responses.SubdomainPayload
import com.zalrelin.messenger.communication.network.responses.SubmitFeedbackPayload
import com.zalrelin.messenger.communication.network.responses.SubmitVisitAnswersPayload
import com.zalrelin.messenger.communication.network.responses.SubmitVisitPayload
import com.zalrelin.messenger.communication.network.responses.ThreadPayload
import com.zalrelin.messenger.communication.network.responses.ThreadTagListPayload
import com.zalrelin.messenger.communication.network.responses.ThreadsSearchPayload
import com.zalrelin.messenger.communication.network.responses.TriageVisitPayload
import com.zalrelin.messenger.communication.network.responses.UnauthenticatePayload
import com.zalrelin.messenger.communication.network.responses.UpdateCallPayload
import com.zalrelin.messenger.communication.network.responses.UpdateEntityPayload
import com.zalrelin.messenger.communication.network.responses.UpdateSavedThreadQueryPayload
import com.zalrelin.messenger.communication.network.responses.UpdateStarredForThreadsPayload
import com.zalrelin.messenger.communication.network.responses.UpdateThreadPayload
import com.zalrelin.messenger.communication.network.responses.VerifyPhoneNumberForAccountCreationPayload
import com.zalrelin.messenger.communication.network.responses.VideoCallingMinimumAppVersionPayload
import com.zalrelin.messenger.communication.network.responses.VisitAutocompleteSearchResultPayload
import com.zalrelin.messenger.communication.network.responses.VisitCategoriesPayload
import com.zalrelin.messenger.communication.network.responses.VisitLayoutsPatientPayload
import com.zalrelin.messenger.communication.network.responses.VisitPayload
import com.zalrelin.messenger.communication.network.jobs.SubmitFeedbackJob
import com.zalrelin.messenger.utils.JsonUtils

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call

/**
 * Stateless apart from wrappedService: every method builds its own variables object, so methods
 * can be called in any order and from separate callers without one request's keys leaking into
 * another.
 */
class BaymaxWrapperService(val wrappedService: BaymaxService) {
    companion object {
        /**
         * Returns a new object on each call, so callers can add keys without touching any other
         * request. The isProvider value is read from Session while the body is being built. A Call
         * created before the session changes still sends the old value when it runs later, because
         * its RequestBody is fixed when the wrapper method runs.
         */
        fun getVariables(): JsonObject {
            val json = JsonObject()
            json.addProperty("isProvider", Session.isProvider())
            return json
        }
    }

    /**
     * The input is serialized first and the cursor spec's keys are added after it. Gson's
     * JsonObject.add and addProperty replace an existing member of the same name, so any key the
     * spec writes that is already present keeps the spec's value.
     */
    fun createProviderAccount(input: CreateProviderAccountInput, spec: CursorSpec): Call<CreateProviderAccountPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_provider_account", variables)
        return wrappedService.createProviderAccount(body)
    }

    /**
     * Same layout as createProviderAccount: isProvider, the serialized input under "input", then
     * the cursor spec's keys. Only the query name and the wrapped method differ.
     */
    fun createPatientAccount(input: CreatePatientAccountInput, spec: CursorSpec): Call<CreatePatientAccountPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_patient_account", variables)
        return wrappedService.createPatientAccount(body)
    }

    /**
     * Password-style sign-in. The payload type is shared with authenticateWithCode below, so one
     * response handler can serve both sign-in paths.
     */
    fun authenticate(input: AuthenticateInput, spec: CursorSpec): Call<AuthenticatePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_authenticate", variables)
        return wrappedService.authenticate(body)
    }

    /**
     * Sends its own query name and input type but goes through wrappedService.authenticate, the
     * same wrapped method that authenticate uses, and yields the same AuthenticatePayload type.
     */
    fun authenticateWithCode(input: AuthenticateWithCodeInput, spec: CursorSpec): Call<AuthenticatePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_authenticate_with_code", variables)
        return wrappedService.authenticate(body)
    }

    /**
     * Passes null instead of a variables object, so this body carries no isProvider flag. What
     * getRequestBody sends for a null variables argument decides the request's exact shape.
     */
    fun me(): Call<MePayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_me", null)
        return wrappedService.me(body)
    }

    /**
     * Builds the same body as me but awaits the wrapped suspend method and returns the payload
     * directly. It must be called from a coroutine, and there is no Call to cancel or retry
     * separately.
     */
    suspend fun meNow(): MePayload {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_me", null)
        return wrappedService.meNow(body)
    }

    /**
     * The suspending and Call forms of sign-out build identical bodies with no variables, so they
     * can be swapped without changing what is sent.
     */
    suspend fun unauthenticateNow(): UnauthenticatePayload {
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_unauthenticate", null)
        return wrappedService.unauthenticateNow(body)
    }

    fun unauthenticate(): Call<UnauthenticatePayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_unauthenticate", null)
        return wrappedService.unauthenticate(body)
    }

    /**
     * Two writers fill the same variables object: the cursor spec first, then the image spec. If
     * both wrote a key of the same name, the image spec's value would remain because it runs
     * second.
     */
    fun thread(id: String, spec: CursorSpec, imageSpec: ImageSpec): Call<ThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        spec.addSelf(variables)
        imageSpec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_thread", variables)
        return wrappedService.thread(body)
    }

    /**
     * threadForTags, threadComposer and threadMembers each send only the thread id plus the
     * provider flag and all return Call<ThreadPayload>. They differ only in the query name and the
     * wrapped method they call.
     */
    fun threadForTags(id: String): Call<ThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_thread_for_tags", variables)
        return wrappedService.threadForTags(body)
    }

    /**
     * Same variables as threadForTags; the query name "query_thread_for_composer" selects a
     * different request.
     */
    fun threadComposer(id: String): Call<ThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_thread_for_composer", variables)
        return wrappedService.threadComposer(body)
    }

    /**
     * Same variables as threadForTags; the query name "query_thread_members" selects a different
     * request.
     */
    fun threadMembers(id: String): Call<ThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_thread_members", variables)
        return wrappedService.threadMembers(body)
    }

    /**
     * Unlike the account-creation methods, there is no cursor spec here: the body holds only
     * isProvider and the serialized input.
     */
    fun associateAttribution(input: AssociateAttributionInput): Call<AssociateAttributionPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_associate_attribution", variables)
        return wrappedService.associateAttribution(body)
    }

    /**
     * Same layout as associateAttribution, with its own query name and payload type.
     */
    fun associateInvite(input: AssociateInviteInput): Call<AssociateInvitePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_associate_invite", variables)
        return wrappedService.associateInvite(body)
    }

    /**
     * Puts both inputs into one request body under the separate keys "attributionInput" and
     * "inviteInput" rather than the usual "input". The result type is its own combined payload,
     * not either single-purpose payload.
     */
    fun associateAttributionAndInviteCode(attributionInput: AssociateAttributionInput, inviteInput: AssociateInviteInput): Call<AssociateAttributionInvitePayload> {
        val variables: JsonObject = getVariables()
        variables.add("attributionInput", JsonUtils.toJsonTree(attributionInput))
        variables.add("inviteInput", JsonUtils.toJsonTree(inviteInput))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_associate_attribution_invite", variables)
        return wrappedService.associateAttributionAndInviteCode(body)
    }

    /**
     * Serialized input under "input". This and checkVerificationCode use separate query names and
     * return separate payload types.
     */
    fun verifyPhoneNumberForAccountCreation(input: VerifyPhoneNumberInput): Call<VerifyPhoneNumberForAccountCreationPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_verify_phone_number_for_account_creation", variables)
        return wrappedService.verifyPhoneNumberForAccountCreation(body)
    }

    /**
     * Same variables layout as verifyPhoneNumberForAccountCreation; only the query name and return
     * type change.
     */
    fun checkVerificationCode(input: CheckVerificationCodeInput): Call<CheckVerificationCodePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_check_verification_code", variables)
        return wrappedService.checkVerificationCode(body)
    }

    /**
     * Input goes under "input" with the provider flag; nothing else is added.
     */
    fun notifyWhenProvidersInArea(input: NotifyWhenProvidersInAreaInput): Call<NotifyWhenProvidersInAreaPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_notify_when_providers_in_area", variables)
        return wrappedService.notifyWhenProvidersInArea(body)
    }

    /**
     * Input goes under "input" with the provider flag; nothing else is added.
     */
    fun associatePatientWithPractice(input: AssociatePatientWithPracticeInput): Call<AssociatePatientWithPracticePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_associate_patient_with_practice", variables)
        return wrappedService.associatePatientWithPractice(body)
    }

    /**
     * Flattens the settings into numbered keys starting at 1. For two inputs A then B, the
     * variables become key1, subkey1 and nodeID1 from A, and key2, subkey2 and nodeID2 from B,
     * plus id, withHidden and isProvider. The vararg order therefore decides each setting's
     * number. With no inputs, only id, withHidden and isProvider are sent.
     */
    fun allSetting(organizationId: String, withHidden: Boolean, has_default_error: Boolean, vararg input: SettingsInput): Call<AllSettingPayload> {
        val variables: JsonObject = getVariables()
        // Starts at 1 rather than 0, so the first setting's keys end in 1; it is increased only
        // after all three keys of a setting are written.
        var indexCount = 1
        for (settingsInput in input) {
            variables.addProperty("key$indexCount", settingsInput.key)
            variables.addProperty("subkey$indexCount", settingsInput.subkey)
            variables.addProperty("nodeID$indexCount", settingsInput.nodeID)
            indexCount++
        }
        // Added after the numbered keys. Because the numbered names never equal "id" or
        // "withHidden", the order does not matter here.
        variables.addProperty("id", organizationId)
        variables.addProperty("withHidden", withHidden)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_all_settings", variables)
        return wrappedService.allSetting(body)
    }

    /**
     * Uses the same numbering as allSetting but takes an Array and a nullable organizationId.
     * Gson's addProperty stores a null String as JSON null, so a missing id is sent as an explicit
     * null rather than left out.
     */
    suspend fun allSettingNow(organizationId: String?, withHidden: Boolean, has_default_error: Boolean, inputs: Array<SettingsInput>): AllSettingPayload {
        val variables: JsonObject = getVariables()
        var indexCount = 1
        for (input in inputs) {
            variables.addProperty("key$indexCount", input.key)
            variables.addProperty("subkey$indexCount", input.subkey)
            variables.addProperty("nodeID$indexCount", input.nodeID)
            indexCount++
        }
        // With organizationId null this writes "id": null; "withHidden" follows in either case.
        variables.addProperty("id", organizationId)
        variables.addProperty("withHidden", withHidden)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_all_settings", variables)
        return wrappedService.allSettingNow(body)
    }

    /**
     * Serialized input under "input", returned as a Call for the caller to run.
     */
    fun callEntity(input: CallEntityInput): Call<CallEntityPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_call_entity", variables)
        return wrappedService.callEntity(body)
    }

    /**
     * Takes a single SettingsInput and writes unnumbered key, subkey and nodeID names. This is a
     * different layout from the numbered keys of allSetting, so the two cannot share a variables
     * builder.
     */
    fun callForwarding(input: SettingsInput): Call<CallForwardingPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("key", input.key)
        variables.addProperty("subkey", input.subkey)
        variables.addProperty("nodeID", input.nodeID)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_call_forwarding", variables)
        return wrappedService.callForwarding(body)
    }

    /**
     * call and callObservable build identical bodies for one call id and differ only in how the
     * result is delivered: a Retrofit Call or an RxJava Observable.
     */
    fun call(callId: String): Call<CallPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", callId)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_call", variables)
        return wrappedService.call(body)
    }

    /**
     * Observable form of call, for callers that combine the result with other Rx streams.
     */
    fun callObservable(callId: String): Observable<CallPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", callId)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_call", variables)
        return wrappedService.callObservable(body)
    }

    /**
     * Input under "input"; the input type carries the threads to archive.
     */
    fun archiveThreads(input: ArchiveThreadsInput): Call<ArchiveThreadsPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_archive_threads", variables)
        return wrappedService.archiveThreads(body)
    }

    /**
     * Looks up by id alone, stored under "id".
     */
    fun carePlan(id: String): Call<CarePlanPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_care_plan", variables)
        return wrappedService.carePlan(body)
    }

    /**
     * Input under "input"; the team-thread form has its own query name and payload type, separate
     * from createThread.
     */
    fun createTeamThread(input: CreateTeamThreadInput): Call<CreateTeamThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_team_thread", variables)
        return wrappedService.createTeamThread(body)
    }

    /**
     * Input under "input" alongside the provider flag.
     */
    fun createPaymentRequest(input: CreatePaymentRequestInput): Call<CreatePaymentRequestPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_payment_request", variables)
        return wrappedService.createPaymentRequest(body)
    }

    /**
     * Input under "input"; see createTeamThread for the team variant.
     */
    fun createThread(input: CreateThreadInput): Call<CreateThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_thread", variables)
        return wrappedService.createThread(body)
    }

    /**
     * Named for video, and its query name is "mutation_create_video_call", but it takes a
     * CreateCallInput and returns a CreateCallPayload.
     */
    fun createVideoCall(input: CreateCallInput): Call<CreateCallPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_video_call", variables)
        return wrappedService.createVideoCall(body)
    }

    /**
     * Input under "input"; deleteVisit, submitVisit and triageVisit use the same layout with their
     * own input types.
     */
    fun createVisit(input: CreateVisitInput): Call<CreateVisitPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_create_visit", variables)
        return wrappedService.createVisit(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun deleteVisit(input: DeleteVisitInput): Call<DeleteVisitPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_delete_visit", variables)
        return wrappedService.deleteVisit(body)
    }

    /**
     * The query name is "mutation_delete_schedule_message", spelled without "d"; the key must
     * match the name BaymaxQueries knows.
     */
    fun deleteScheduledMessage(input: DeleteScheduledMessageInput): Call<DeleteScheduledMessagePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_delete_schedule_message", variables)
        return wrappedService.deleteScheduledMessage(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun deleteThread(input: DeleteThreadInput): Call<DeleteThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_delete_thread", variables)
        return wrappedService.deleteThread(body)
    }

    /**
     * Sends only the provider flag, with no other arguments. Its result is typed MePayload, as for
     * me and notificationCount.
     */
    fun fetchAvailableEndPoints(): Call<MePayload> {
        val variables: JsonObject = getVariables()
        val body: RequestBody = BaymaxQueries.getRequestBody("query_available_endpoints", variables)
        return wrappedService.fetchAvailableEndPoints(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun leaveThread(input: LeaveThreadInput): Call<LeaveThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_leave_thread", variables)
        return wrappedService.leaveThread(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun invitePatients(input: InvitePatientsInput): Call<InvitePatientsPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_invite_patients", variables)
        return wrappedService.invitePatients(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun markThreadsAsRead(input: MarkThreadsAsReadInput): Call<MarkThreadsAsReadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_mark_threads_as_read", variables)
        return wrappedService.markThreadsAsRead(body)
    }

    /**
     * Like me, it passes null variables and returns MePayload, so no isProvider flag is sent.
     */
    fun notificationCount(): Call<MePayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_notification_count", null)
        return wrappedService.notificationCount(body)
    }

    /**
     * The whole list is converted as one JSON tree under "ids". The element type is nullable, so
     * null entries are passed to JsonUtils as they are.
     */
    fun pages(ids: List<String?>): Call<PagesPayload> {
        val variables: JsonObject = getVariables()
        variables.add("ids", JsonUtils.toJsonTree(ids))
        val body: RequestBody = BaymaxQueries.getRequestBody("query_pages", variables)
        return wrappedService.pages(body)
    }

    /**
     * Looks up by id alone, stored under "id".
     */
    fun paymentRequest(id: String): Call<PaymentRequestPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_payment_request", variables)
        return wrappedService.paymentRequest(body)
    }

    /**
     * Looks up by id alone, stored under "id"; the result is the plural EntitiesPayload.
     */
    fun entities(id: String): Call<EntitiesPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_entities", variables)
        return wrappedService.entities(body)
    }

    /**
     * No arguments and null variables, so the body carries only what getRequestBody builds from
     * the query name.
     */
    fun pendingCalls(): Call<PendingCallPayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_pending_calls", null)
        return wrappedService.pendingCalls(body)
    }

    /**
     * Null variables, like pendingCalls.
     */
    fun forceUpgradeStatus(): Call<ForceUpgradePayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_force_upgrade_status", null)
        return wrappedService.forceUpgradeStatus(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun postEvent(input: PostEventInput): Call<PostEventPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_post_event", variables)
        return wrappedService.postEvent(body)
    }

    /**
     * Serializes a SubmitFeedbackJob.Feedback under "input", the same key the typed inputs use.
     */
    fun submitFeedback(feedback: SubmitFeedbackJob.Feedback): Call<SubmitFeedbackPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(feedback))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_submit_feedback", variables)
        return wrappedService.submitFeedback(body)
    }

    /**
     * The only method that takes query text from the caller. It calls getRequestBodyFromQuery
     * instead of naming a stored query and returns a raw JsonObject, so the caller must read
     * whatever fields its own query asked for.
     */
    fun practiceProfile(query: String, practiceCode: String): Call<JsonObject> {
        val variables: JsonObject = getVariables()
        variables.addProperty("practiceCode", practiceCode)
        val body: RequestBody = BaymaxQueries.getRequestBodyFromQuery(query, variables)
        return wrappedService.practiceProfile(body)
    }

    /**
     * Suspending, with a nullable input that is handed to JsonUtils.toJsonTree as is. The payload
     * is returned directly rather than through a Call.
     */
    suspend fun provisionPhoneNumber(input: ProvisionPhoneNumberInput?): ProvisionPhoneNumberPayload {
        val variables = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_provision_phone_number", variables)
        return wrappedService.provisionPhoneNumber(body)
    }

    /**
     * Call-returning form for email provisioning; otherwise the same layout as
     * provisionPhoneNumber.
     */
    fun provisionEmail(input: ProvisionEmailInput): Call<ProvisionEmailPayload> {
        val variables = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_provision_email", variables)
        return wrappedService.provisionEmail(body)
    }

    /**
     * Looks up by id alone, stored under "id".
     */
    fun queryEntityProfile(id: String): Call<EntityPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_entity_profile", variables)
        return wrappedService.queryEntityProfile(body)
    }

    /**
     * Typed Call<Void>: the caller reads no payload and sees only whether the request succeeded.
     */
    fun mutationTest(): Call<Void> {
        val variables: JsonObject = getVariables()
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_test", variables)
        return wrappedService.mutationTest(body)
    }

    /**
     * registerDeviceForPush and registerDeviceForPushNow send the same query and variables. The
     * suspend form also accepts a null input and returns the payload directly.
     */
    fun registerDeviceForPush(input: RegisterDeviceForPushInput): Call<RegisterDeviceForPushPayload> {
        val variables = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_register_device_for_push", variables)
        return wrappedService.registerDeviceForPush(body)
    }

    suspend fun registerDeviceForPushNow(input: RegisterDeviceForPushInput?): RegisterDeviceForPushPayload {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_register_device_for_push", variables)
        return wrappedService.registerDeviceForPushNow(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun requestPasswordReset(input: RequestPasswordResetInput): Call<RequestPasswordResetPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_request_password_reset", variables)
        return wrappedService.requestPasswordReset(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun resolvePagesForThreads(input: ResolvePagesForThreadsInput): Call<ResolvePagesForThreadsPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_resolve_pages_for_threads", variables)
        return wrappedService.resolvePagesForThreads(body)
    }

    /**
     * Adds the cursor spec's keys after "id", so a spec key named "id" would replace the saved
     * query id.
     */
    fun savedThreadsAndSavedThreadQuery(id: String, spec: CursorSpec): Call<SavedThreadsAndSavedThreadQueryPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_saved_threads_and_saved_thread", variables)
        return wrappedService.savedThreadsAndSavedThreadQuery(body)
    }

    /**
     * Same variables as savedThreadsAndSavedThreadQuery; only the query name and payload type
     * differ.
     */
    fun savedThreadQuery(id: String, spec: CursorSpec): Call<SavedThreadQueryPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_saved_thread", variables)
        return wrappedService.savedThreadQuery(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun postMessage(input: PostMessageInput): Call<PostMessagePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_post_message", variables)
        return wrappedService.postMessage(body)
    }

    /**
     * Input under "input"; deleteSavedMessage is the counterpart that removes a saved message.
     */
    fun saveMessage(input: SaveMessageInput): Call<SaveMessagePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_save_message", variables)
        return wrappedService.saveMessage(body)
    }

    /**
     * Takes an ImageSpec, named spec here, and no cursor. The result is typed ThreadPayload, like
     * thread.
     */
    fun scheduledMessages(id: String, spec: ImageSpec): Call<ThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_scheduled_messages", variables)
        return wrappedService.scheduledMessages(body)
    }

    /**
     * The query name is "mutation_send_existing_invite", shorter than the method name.
     */
    fun sendExistingPatientInvite(input: SendExistingPatientInviteInput): Call<SendExistingPatientInvitePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_send_existing_invite", variables)
        return wrappedService.sendExistingPatientInvite(body)
    }

    /**
     * Takes a card input, and the query name is "mutation_add_card_payment_method", although the
     * method is named for payment methods in general.
     */
    fun addPaymentMethod(input: AddCardPaymentMethodInput): Call<AddCardPaymentMethodPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_add_card_payment_method", variables)
        return wrappedService.addPaymentMethod(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun deletePaymentMethod(input: DeletePaymentMethodInput): Call<DeletePaymentMethodPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_delete_payment_method", variables)
        return wrappedService.deletePaymentMethod(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun acceptPaymentRequest(input: AcceptPaymentRequestInput): Call<AcceptPaymentRequestPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_accept_payment_request", variables)
        return wrappedService.acceptPaymentRequest(body)
    }

    /**
     * The single argument is sent under the key "value", not "id".
     */
    fun subdomain(value: String): Call<SubdomainPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("value", value)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_subdomain", variables)
        return wrappedService.subdomain(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun submitVisit(input: SubmitVisitInput): Call<SubmitVisitPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_submit_visit", variables)
        return wrappedService.submitVisit(body)
    }

    /**
     * The query name is "mutation_submit_visit_answer", singular, while the method and types are
     * plural.
     */
    fun submitVisitAnswers(input: SubmitVisitAnswersInput): Call<SubmitVisitAnswersPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_submit_visit_answer", variables)
        return wrappedService.submitVisitAnswers(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun triageVisit(input: TriageVisitInput): Call<TriageVisitPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_triage_visit", variables)
        return wrappedService.triageVisit(body)
    }

    /**
     * visit and visitInfo both send just "id" and return VisitPayload; only the query name
     * differs.
     */
    fun visit(id: String): Call<VisitPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit", variables)
        return wrappedService.visit(body)
    }

    /**
     * Same variables as visit, with the query name "query_visit_info".
     */
    fun visitInfo(id: String): Call<VisitPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit_info", variables)
        return wrappedService.visitInfo(body)
    }

    /**
     * Sends each of the four strings under its own key, not wrapped in "input". It returns an
     * Observable, which suits callers that issue a new search as the typed query changes.
     */
    fun visitAutocompleteSearch(query: String,
                                questionID: String,
                                source: String,
                                visitID: String): Observable<VisitAutocompleteSearchResultPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("query", query)
        variables.addProperty("questionID", questionID)
        variables.addProperty("source", source)
        variables.addProperty("visitID", visitID)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit_auto_complete_search", variables)
        return wrappedService.visitAutocompleteSearch(body)
    }

    fun visitCategories(id: String): Call<VisitCategoriesPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", id)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit_categories", variables)
        return wrappedService.visitCategories(body)
    }

    /**
     * The threadId parameter is stored under the key "threadID", with a capital D, next to
     * "organizationID".
     */
    fun visitLayoutsForPatientInitiatedVisits(organizationID: String, threadId: String): Call<VisitLayoutsPatientPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("organizationID", organizationID)
        variables.addProperty("threadID", threadId)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit_for_patient", variables)
        return wrappedService.visitLayoutsForPatientInitiatedVisits(body)
    }

    /**
     * Sends only the organization id under "organizationID" and shares VisitLayoutsPatientPayload
     * with visitLayoutsForPatientInitiatedVisits.
     */
    fun patientInitiatedVisitDrafts(organizationID: String): Call<VisitLayoutsPatientPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("organizationID", organizationID)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_visit_for_patient_drafts", variables)
        return wrappedService.patientInitiatedVisitDrafts(body)
    }

    /**
     * The organization id is sent under "id", not "organizationID" as in the visit layout queries.
     */
    fun fetchOrgProfile(organizationID: String): Call<OrganizationPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("id", organizationID)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_organization_profile", variables)
        return wrappedService.fetchOrgProfile(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun deleteSavedMessage(input: DeleteSavedMessageInput): Call<DeleteSavedMessagePayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_delete_saved_message", variables)
        return wrappedService.deleteSavedMessage(body)
    }

    /**
     * Null variables, so no isProvider flag is sent.
     */
    fun videoCallingMinimumAppVersion(): Call<VideoCallingMinimumAppVersionPayload> {
        val body: RequestBody = BaymaxQueries.getRequestBody("query_videoCallingMinimumAppVersion", null)
        return wrappedService.videoCallingMinimumAppVersion(body)
    }

    /**
     * Named updateCall, but its query name is "mutation_update_video_call", matching
     * createVideoCall.
     */
    fun updateCall(input: UpdateCallInput): Call<UpdateCallPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_video_call", variables)
        return wrappedService.updateCall(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun updateEntity(input: UpdateEntityInput): Call<UpdateEntityPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_entity", variables)
        return wrappedService.updateEntity(body)
    }

    /**
     * The query name uses "starring", while the method uses "Starred".
     */
    fun updateStarredForThreads(input: UpdateStarredForThreadsInput): Call<UpdateStarredForThreadsPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_starring_for_threads", variables)
        return wrappedService.updateStarredForThreads(body)
    }

    /**
     * updateThread and updateThreadTags take the same UpdateThreadInput. They differ in the query
     * name and the wrapped method, so the input decides the data and the method decides which
     * request receives it.
     */
    fun updateThread(input: UpdateThreadInput): Call<UpdateThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_thread", variables)
        return wrappedService.updateThread(body)
    }

    /**
     * The query name "mutation_modify_settings" is plural, while the method name is singular.
     */
    fun modifySetting(input: ModifySettingInputType): Call<ModifySettingPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_modify_settings", variables)
        return wrappedService.modifySetting(body)
    }

    /**
     * Uses the same input type as updateThread but sends "mutation_update_tags" through the
     * wrapped updateThreadTags method.
     */
    fun updateThreadTags(input: UpdateThreadInput): Call<UpdateThreadPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_tags", variables)
        return wrappedService.updateThreadTags(body)
    }

    /**
     * Input under "input" with the provider flag.
     */
    fun updateSavedThreadQuery(input: UpdateSavedThreadQueryInput): Call<UpdateSavedThreadQueryPayload> {
        val variables: JsonObject = getVariables()
        variables.add("input", JsonUtils.toJsonTree(input))
        val body: RequestBody = BaymaxQueries.getRequestBody("mutation_update_saved_thread_query", variables)
        return wrappedService.updateSavedThreadQuery(body)
    }

    /**
     * Adds the search text and organization under their own keys, then the cursor spec's keys.
     * threadsSearchObservable builds the same body for Rx callers.
     */
    fun threadsSearch(query: String, organizationID: String, spec: CursorSpec): Call<ThreadsSearchPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("query", query)
        variables.addProperty("organizationID", organizationID)
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_threads_search", variables)
        return wrappedService.threadsSearch(body)
    }

    /**
     * Identical variables and query name to threadsSearch; only the return type changes to an
     * Observable.
     */
    fun threadsSearchObservable(query: String, organizationID: String, spec: CursorSpec): Observable<ThreadsSearchPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("query", query)
        variables.addProperty("organizationID", organizationID)
        spec.addSelf(variables)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_threads_search", variables)
        return wrappedService.threadsSearchObservable(body)
    }

    /**
     * Stores the thread under "threadId", with a lowercase d, unlike "threadID" in
     * visitLayoutsForPatientInitiatedVisits. JSON keys are case-sensitive, so the two spellings
     * are different variables.
     */
    fun threadTags(organizationID: String, threadId: String): Call<ThreadTagListPayload> {
        val variables: JsonObject = getVariables()
        variables.addProperty("organizationID", organizationID)
        variables.addProperty("threadId", threadId)
        val body: RequestBody = BaymaxQueries.getRequestBody("query_thread_tags", variables)
        return wrappedService.threadTags(body)
    }

    /**
     * Skips the query body entirely. The raw URL goes straight to the wrapped service, and the raw
     * ResponseBody comes back with no variables or provider flag.
     */
    fun testUrl(url: String): Call<ResponseBody> {
        return wrappedService.testUrl(url)
    }
}
