/*
 * Declares the app's GraphQL endpoints as a Retrofit interface. All methods except the last one
 * post the caller-built RequestBody unchanged to the same /graphql path. Only the query string
 * (query, query2, mutation, mutation2, intention) tells those requests apart in the URL. Retrofit
 * turns each method into an HTTP request and passes the response to a converter that decodes it
 * into the declared return type. Three result shapes appear: Call, where the caller executes or
 * enqueues; suspend functions, which return the decoded payload; and RxJava Observables. Several
 * pairs share one URL and differ only in that shape.
 */
package com.zalrelin.messenger.communication.network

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

import io.reactivex.Observable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit.create builds the implementation of this interface. Each path here starts with a slash,
 * so it resolves against the host of the base URL and drops any path segment the base URL carries.
 * For example, a base ending in api/ plus /graphql?query=me still lands on /graphql at the server
 * root. The Observable methods need an RxJava call adapter registered on the Retrofit instance;
 * without one, the first invocation of such a method throws.
 */
interface BaymaxService {

    /**
     * Hits the same updateThread mutation as updateThread below and decodes into the same payload
     * type. Only the intention parameter differs, so the body decides which fields change.
     */
    @POST("/graphql?mutation=updateThread&intention=updateThread_tags")
    fun updateThreadTags(@Body body: RequestBody): Call<UpdateThreadPayload>

    /**
     * threadForTags, threadComposer, threadFollowers, threadMembers and thread all post
     * query=thread and decode into ThreadPayload. The URL carries no field list, so which parts of
     * the payload arrive filled depends entirely on the body each caller builds.
     */
    @POST("/graphql?query=thread&intention=to_fetch_thread_for_tags")
    fun threadForTags(@Body body: RequestBody): Call<ThreadPayload>

    @POST("/graphql?query=threadTags")
    fun threadTags(@Body body: RequestBody): Call<ThreadTagListPayload>

    /**
     * A single request combining the setting and organization queries, marked by query2. The
     * combined result is decoded into one AllSettingPayload rather than two separate payloads.
     */
    @POST("/graphql?query=setting&query2=organization&intention=fetch_all_settings_at_once_plus_notif_settings_for_savedThreadQueries")
    fun allSetting(@Body body: RequestBody): Call<AllSettingPayload>

    /**
     * Same URL and body as allSetting, but as a suspend function. It returns the decoded payload
     * directly and throws an HttpException on a non-2xx status, instead of handing back a Call to
     * check.
     */
    @POST("/graphql?query=setting&query2=organization&intention=fetch_all_settings_at_once_plus_notif_settings_for_savedThreadQueries")
    suspend fun allSettingNow(@Body body: RequestBody): AllSettingPayload

    @POST("/graphql?mutation=updateThread")
    fun updateThread(@Body body: RequestBody): Call<UpdateThreadPayload>

    @POST("/graphql?query=thread&intention=to_fetch_thread_for_composer")
    fun threadComposer(@Body body: RequestBody): Call<ThreadPayload>

    @POST("/graphql?query=thread&intention=to_fetch_thread_followers")
    fun threadFollowers(@Body body: RequestBody): Call<ThreadPayload>

    /**
     * Call-based search. A Call can be executed or enqueued only once, so a retry needs clone()
     * rather than reusing the same object.
     */
    @POST("/graphql?query=threadsSearch")
    fun threadsSearch(@Body body: RequestBody): Call<ThreadsSearchPayload>

    /**
     * Same search as threadsSearch, tagged with a different intention and returned as an
     * Observable. Nothing is sent until the Observable is subscribed, and each new subscription
     * sends the request again.
     */
    @POST("/graphql?query=threadsSearch&intention=using_Observable")
    fun threadsSearchObservable(@Body body: RequestBody): Observable<ThreadsSearchPayload>

    /**
     * Scheduled messages come back decoded as ThreadPayload. Callers read them from the
     * thread-shaped payload rather than from a dedicated type.
     */
    @POST("/graphql?query=scheduledMessages")
    fun scheduledMessages(@Body body: RequestBody): Call<ThreadPayload>

    @POST("/graphql?query=thread&intention=to_fetch_thread_members")
    fun threadMembers(@Body body: RequestBody): Call<ThreadPayload>

    @POST("/graphql?query=thread")
    fun thread(@Body body: RequestBody): Call<ThreadPayload>

    @POST("/graphql?query=savedThreadQuery")
    fun savedThreadQuery(@Body body: RequestBody): Call<SavedThreadQueryPayload>

    /**
     * Combines the savedThreadQuery and me queries in one round trip. The result lands in a single
     * payload type that holds both parts.
     */
    @POST("/graphql?query=savedThreadQuery&query2=me&intention=populate_tabs_and_visible_tab_content")
    fun savedThreadsAndSavedThreadQuery(@Body body: RequestBody): Call<SavedThreadsAndSavedThreadQueryPayload>

    @POST("/graphql?query=me")
    fun me(@Body body: RequestBody): Call<MePayload>

    /**
     * Suspend twin of me, posting to the identical URL. A non-2xx status throws HttpException. A
     * successful response whose body decodes to null also throws, because the declared return type
     * is non-null.
     */
    @POST("/graphql?query=me")
    suspend fun meNow(@Body body: RequestBody): MePayload

    /**
     * Shares query=setting with allSetting but decodes into CallForwardingPayload. The two
     * requests must be built with different bodies to match their types.
     */
    @POST("/graphql?query=setting&intention=query_call_forwarding")
    fun callForwarding(@Body body: RequestBody): Call<CallForwardingPayload>

    /**
     * Returns an undecoded Gson JsonObject rather than a payload class. Callers navigate the
     * practice profile fields by name and get no compile-time checking of its structure.
     */
    @POST("/graphql?query=practiceProfile")
    fun practiceProfile(@Body body: RequestBody): Call<com.google.gson.JsonObject>

    @POST("/graphql?query=visit&intention=fetch_visit_info")
    fun visitInfo(@Body body: RequestBody): Call<VisitPayload>

    @POST("/graphql?query=subdomain")
    fun subdomain(@Body body: RequestBody): Call<SubdomainPayload>

    /**
     * Notification counts are decoded into MePayload. fetchAvailableEndPoints below also reuses
     * that type, so each of these callers reads only the part of MePayload its body asked for.
     */
    @POST("/graphql?query=notificationCount")
    fun notificationCount(@Body body: RequestBody): Call<MePayload>

    @POST("/graphql?query=pendingCalls")
    fun pendingCalls(@Body body: RequestBody): Call<PendingCallPayload>

    @POST("/graphql?query=videoCallingMinimumAppVersion")
    fun videoCallingMinimumAppVersion(@Body body: RequestBody): Call<VideoCallingMinimumAppVersionPayload>

    @POST("/graphql?query=forceUpgradeStatus")
    fun forceUpgradeStatus(@Body body: RequestBody): Call<ForceUpgradePayload>

    @POST("/graphql?query=organization&intention=fetch_organization_profile")
    fun fetchOrgProfile(@Body body: RequestBody): Call<OrganizationPayload>

    /**
     * Uses query=organization like fetchOrgProfile and visitCategories. Each one has its own
     * intention and payload type, so the body must match the expected return shape.
     */
    @POST("/graphql?query=organization&intention=query_entities")
    fun entities(@Body body: RequestBody): Call<EntitiesPayload>

    @POST("/graphql?query=availableOutboundEndpoints")
    fun fetchAvailableEndPoints(@Body body: RequestBody): Call<MePayload>

    @POST("/graphql?query=organization&intention=fetch_visitCategories")
    fun visitCategories(@Body body: RequestBody): Call<VisitCategoriesPayload>

    /**
     * Fetches an entity through the node query. The body therefore has to identify the entity
     * itself, since the URL names no entity.
     */
    @POST("/graphql?query=node&intention=fetch_entity_profile")
    fun queryEntityProfile(@Body body: RequestBody): Call<EntityPayload>

    @POST("/graphql?mutation=modifySetting")
    fun modifySetting(@Body body: RequestBody): Call<ModifySettingPayload>

    @POST("/graphql?mutation=registerDeviceForPush")
    fun registerDeviceForPush(@Body body: RequestBody): Call<RegisterDeviceForPushPayload>

    /**
     * Suspend twin of registerDeviceForPush with the same URL. Errors surface as exceptions from
     * the suspend call instead of through a Call callback.
     */
    @POST("/graphql?mutation=registerDeviceForPush")
    suspend fun registerDeviceForPushNow(@Body body: RequestBody): RegisterDeviceForPushPayload

    @POST("/graphql?mutation=updateSavedThreadQuery")
    fun updateSavedThreadQuery(@Body body: RequestBody): Call<UpdateSavedThreadQueryPayload>

    @POST("/graphql?mutation=markThreadsAsRead")
    fun markThreadsAsRead(@Body body: RequestBody): Call<MarkThreadsAsReadPayload>

    @POST("/graphql?mutation=updateStarredForThreads")
    fun updateStarredForThreads(@Body body: RequestBody): Call<UpdateStarredForThreadsPayload>

    @POST("/graphql?mutation=archiveThreads")
    fun archiveThreads(@Body body: RequestBody): Call<ArchiveThreadsPayload>

    @POST("/graphql?mutation=leaveThread")
    fun leaveThread(@Body body: RequestBody): Call<LeaveThreadPayload>

    @POST("/graphql?mutation=resolvePagesForThreads")
    fun resolvePagesForThreads(@Body body: RequestBody): Call<ResolvePagesForThreadsPayload>

    @POST("/graphql?mutation=deleteThread")
    fun deleteThread(@Body body: RequestBody): Call<DeleteThreadPayload>

    @POST("/graphql?mutation=postMessage")
    fun postMessage(@Body body: RequestBody): Call<PostMessagePayload>

    @POST("/graphql?mutation=saveMessage")
    fun saveMessage(@Body body: RequestBody): Call<SaveMessagePayload>

    @POST("/graphql?mutation=deleteSavedMessage")
    fun deleteSavedMessage(@Body body: RequestBody): Call<DeleteSavedMessagePayload>

    @POST("/graphql?mutation=deleteScheduledMessage")
    fun deleteScheduledMessage(@Body body: RequestBody): Call<DeleteScheduledMessagePayload>

    @POST("/graphql?mutation=createThread")
    fun createThread(@Body body: RequestBody): Call<CreateThreadPayload>

    @POST("/graphql?mutation=createTeamThread")
    fun createTeamThread(@Body body: RequestBody): Call<CreateTeamThreadPayload>

    @POST("/graphql?mutation=deleteVisit")
    fun deleteVisit(@Body body: RequestBody): Call<DeleteVisitPayload>

    @POST("/graphql?mutation=createVisit")
    fun createVisit(@Body body: RequestBody): Call<CreateVisitPayload>

    @POST("/graphql?mutation=createPatientAccount")
    fun createPatientAccount(@Body body: RequestBody): Call<CreatePatientAccountPayload>

    @POST("/graphql?mutation=createProviderAccount")
    fun createProviderAccount(@Body body: RequestBody): Call<CreateProviderAccountPayload>

    /**
     * visitLayoutsForPatientInitiatedVisits and patientInitiatedVisitDrafts post different queries
     * but decode into the same VisitLayoutsPatientPayload.
     */
    @POST("/graphql?query=visitLayoutsForPatientInitiatedVisits")
    fun visitLayoutsForPatientInitiatedVisits(@Body body: RequestBody): Call<VisitLayoutsPatientPayload>

    @POST("/graphql?query=patientInitiatedVisitDrafts")
    fun patientInitiatedVisitDrafts(@Body body: RequestBody): Call<VisitLayoutsPatientPayload>

    @POST("/graphql?query=pages")
    fun pages(@Body body: RequestBody): Call<PagesPayload>

    @POST("/graphql?query=visit")
    fun visit(@Body body: RequestBody): Call<VisitPayload>

    @POST("/graphql?query=carePlan")
    fun carePlan(@Body body: RequestBody): Call<CarePlanPayload>

    @POST("/graphql?mutation=submitVisitAnswers")
    fun submitVisitAnswers(@Body body: RequestBody): Call<SubmitVisitAnswersPayload>

    @POST("/graphql?mutation=submitVisit")
    fun submitVisit(@Body body: RequestBody): Call<SubmitVisitPayload>

    @POST("/graphql?mutation=deletePaymentMethod")
    fun deletePaymentMethod(@Body body: RequestBody): Call<DeletePaymentMethodPayload>

    @POST("/graphql?mutation=addPaymentMethod")
    fun addPaymentMethod(@Body body: RequestBody): Call<AddCardPaymentMethodPayload>

    @POST("/graphql?mutation=unauthenticate")
    fun unauthenticate(@Body body: RequestBody): Call<UnauthenticatePayload>

    /**
     * Suspend twin of unauthenticate. It throws HttpException on a non-2xx status rather than
     * returning a Response for the caller to check.
     */
    @POST("/graphql?mutation=unauthenticate")
    suspend fun unauthenticateNow(@Body body: RequestBody): UnauthenticatePayload

    @POST("/graphql?mutation=associatePatientWithPractice")
    fun associatePatientWithPractice(@Body body: RequestBody): Call<AssociatePatientWithPracticePayload>

    @POST("/graphql?mutation=associateInvite")
    fun associateInvite(@Body body: RequestBody): Call<AssociateInvitePayload>

    @POST("/graphql?mutation=associateAttribution")
    fun associateAttribution(@Body body: RequestBody): Call<AssociateAttributionPayload>

    /**
     * Runs the associateAttribution and associateInvite mutations in one request. Both results
     * come back together in AssociateAttributionInvitePayload.
     */
    @POST("/graphql?mutation=associateAttribution&mutation2=associateInvite")
    fun associateAttributionAndInviteCode(@Body body: RequestBody): Call<AssociateAttributionInvitePayload>

    @POST("/graphql?mutation=verifyPhoneNumberForAccountCreation")
    fun verifyPhoneNumberForAccountCreation(@Body body: RequestBody): Call<VerifyPhoneNumberForAccountCreationPayload>

    @POST("/graphql?mutation=checkVerificationCode")
    fun checkVerificationCode(@Body body: RequestBody): Call<CheckVerificationCodePayload>

    @POST("/graphql?mutation=notifyWhenProvidersInArea")
    fun notifyWhenProvidersInArea(@Body body: RequestBody): Call<NotifyWhenProvidersInAreaPayload>

    @POST("/graphql?mutation=acceptPaymentRequest")
    fun acceptPaymentRequest(@Body body: RequestBody): Call<AcceptPaymentRequestPayload>

    @POST("/graphql?mutation=createPaymentRequest")
    fun createPaymentRequest(@Body body: RequestBody): Call<CreatePaymentRequestPayload>

    @POST("/graphql?query=paymentRequest")
    fun paymentRequest(@Body body: RequestBody): Call<PaymentRequestPayload>

    @POST("/graphql?mutation=requestPasswordReset")
    fun requestPasswordReset(@Body body: RequestBody): Call<RequestPasswordResetPayload>

    @POST("/graphql?mutation=authenticate")
    fun authenticate(@Body body: RequestBody): Call<AuthenticatePayload>

    @POST("/graphql?mutation=provisionEmail")
    fun provisionEmail(@Body body: RequestBody): Call<ProvisionEmailPayload>

    /**
     * Exists only as a suspend function, so it must be called from a coroutine. Failures arrive as
     * thrown exceptions, not through a Call.
     */
    @POST("/graphql?mutation=provisionPhoneNumber")
    suspend fun provisionPhoneNumber(@Body body: RequestBody): ProvisionPhoneNumberPayload

    @POST("/graphql?mutation=updateEntity")
    fun updateEntity(@Body body: RequestBody): Call<UpdateEntityPayload>

    @POST("/graphql?mutation=callEntity")
    fun callEntity(@Body body: RequestBody): Call<CallEntityPayload>

    @POST("/graphql?mutation=postEvent")
    fun postEvent(@Body body: RequestBody): Call<PostEventPayload>

    @POST("/graphql?mutation=submitFeedback")
    fun submitFeedback(@Body body: RequestBody): Call<SubmitFeedbackPayload>

    @POST("/graphql?mutation=invitePatients")
    fun invitePatients(@Body body: RequestBody): Call<InvitePatientsPayload>

    /**
     * Call<Void> tells Retrofit to discard the response body. Callers can learn only the HTTP
     * status and headers from this test mutation.
     */
    @POST("/graphql?mutation=test")
    fun mutationTest(@Body body: RequestBody): Call<Void>

    @POST("/graphql?mutation=triageVisit")
    fun triageVisit(@Body body: RequestBody): Call<TriageVisitPayload>

    @POST("/graphql?mutation=sendExistingPatientInvite")
    fun sendExistingPatientInvite(@Body body: RequestBody): Call<SendExistingPatientInvitePayload>

    @POST("/graphql?mutation=createVideoCall")
    fun createVideoCall(@Body body: RequestBody): Call<CreateCallPayload>

    @POST("/graphql?query=call")
    fun call(@Body body: RequestBody): Call<CallPayload>

    /**
     * Same URL as call, returned as an Observable. Each subscription sends a fresh request, so
     * subscribing twice posts twice.
     */
    @POST("/graphql?query=call")
    fun callObservable(@Body body: RequestBody): Observable<CallPayload>

    /**
     * Available only as an Observable, so it needs the RxJava call adapter just as
     * threadsSearchObservable and callObservable do.
     */
    @POST("/graphql?query=visitAutocompleteSearch")
    fun visitAutocompleteSearch(@Body body: RequestBody): Observable<VisitAutocompleteSearchResultPayload>

    @POST("/graphql?mutation=updateCall")
    fun updateCall(@Body body: RequestBody): Call<UpdateCallPayload>

    @Headers("Content-Type: application/json")
    @POST
    fun testUrl(@Url url: String): Call<ResponseBody>
}
