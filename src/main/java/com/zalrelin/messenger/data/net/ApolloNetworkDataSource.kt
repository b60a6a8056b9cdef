/*
 * Implements GraphQlService by turning each service call into an Apollo query or mutation and
 * exposing the result as a Kotlin Flow. Most reads build the generated operation from the caller's
 * arguments, sometimes force FetchPolicy.NetworkOnly so no cached copy is read, call toFlow() and
 * then mapResponseOrThrow. Most mutations go to a dedicated per-operation flow class, often
 * followed by filterNotNull so null emissions never reach the caller. The only shared state is the
 * two constructor values: every request goes through the one ApolloClient, and ThumbnailSpec
 * supplies crop, height and width variables to operations that return media. modifyRalriRoList is
 * the one method with local logic: it computes the expected list and writes it to the cache
 * optimistically before the server answers.
 */
package com.zalrelin.messenger.data.net

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.cache.normalized.optimisticUpdates
import com.apollographql.apollo3.cache.normalized.watch
import com.zalrelin.messenger.domain.apollo.AddEndpointToEntityMutation
import com.zalrelin.messenger.domain.apollo.AiTranscriptionQuery
import com.zalrelin.messenger.domain.apollo.AiTranscriptionSettingsQuery
import com.zalrelin.messenger.domain.apollo.AllowSelfServiceEvviViaQuery
import com.zalrelin.messenger.domain.apollo.AllowVoipDeskPhonesQuery
import com.zalrelin.messenger.domain.apollo.ApplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.ArchiveThreadsMutation
import com.zalrelin.messenger.domain.apollo.AssociateAttributionAndInviteMutation
import com.zalrelin.messenger.domain.apollo.AssociateAttributionMutation
import com.zalrelin.messenger.domain.apollo.AssociateInviteMutation
import com.zalrelin.messenger.domain.apollo.AssociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.NormeMexDataQuery
import com.zalrelin.messenger.domain.apollo.NormeMexGroupQuery
import com.zalrelin.messenger.domain.apollo.AutoRespondersQuery
import com.zalrelin.messenger.domain.apollo.BillingInfoQuery
import com.zalrelin.messenger.domain.apollo.BlockedInboundEndpointsQuery
import com.zalrelin.messenger.domain.apollo.BrandRegistrationQuery
import com.zalrelin.messenger.domain.apollo.CachedMessagesQuery
import com.zalrelin.messenger.domain.apollo.CallStatsMutation
import com.zalrelin.messenger.domain.apollo.CancelScheduledDeletionMutation
import com.zalrelin.messenger.domain.apollo.CancelSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.CancelWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.CheckVerificationCodeMutation
import com.zalrelin.messenger.domain.apollo.ClinicPreferencesQuery
import com.zalrelin.messenger.domain.apollo.CloneMessageMutation
import com.zalrelin.messenger.domain.apollo.CompleteWarmTransferMutation
import com.zalrelin.messenger.domain.apollo.ConnectWithPracticeMutation
import com.zalrelin.messenger.domain.apollo.ConnectedOrganizationsSimpleQuery
import com.zalrelin.messenger.domain.apollo.ContactFiltersQuery
import com.zalrelin.messenger.domain.apollo.ContactGroupsQuery
import com.zalrelin.messenger.domain.apollo.ContactLightQuery
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.CreateNormeMexGroupMutation
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
import com.zalrelin.messenger.domain.apollo.CreateEntityMutation
import com.zalrelin.messenger.domain.apollo.CreateLeadMutation
import com.zalrelin.messenger.domain.apollo.CreateManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.CreateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.CreateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.CreateThreadMutation
import com.zalrelin.messenger.domain.apollo.CreateUserGroupMutation
import com.zalrelin.messenger.domain.apollo.CreateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.CreateVoiceCallMutation
import com.zalrelin.messenger.domain.apollo.DeleteAITranscriptionMutation
import com.zalrelin.messenger.domain.apollo.DeleteAccountMutation
import com.zalrelin.messenger.domain.apollo.DeleteNormeMexMutation
import com.zalrelin.messenger.domain.apollo.DeleteContactListMutation
import com.zalrelin.messenger.domain.apollo.DeleteEntityMutation
import com.zalrelin.messenger.domain.apollo.DeleteManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.DeleteMessageGateQuery
import com.zalrelin.messenger.domain.apollo.DeleteMessageMutation
import com.zalrelin.messenger.domain.apollo.DeleteOrganizationMutation
import com.zalrelin.messenger.domain.apollo.DeletePortInContactsRequestMutation
import com.zalrelin.messenger.domain.apollo.DeleteSavedMessageMutation
import com.zalrelin.messenger.domain.apollo.DeleteSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.DeleteScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.DeleteThreadMutation
import com.zalrelin.messenger.domain.apollo.DeleteUserGroupMutation
import com.zalrelin.messenger.domain.apollo.DeleteUserMediaMutation
import com.zalrelin.messenger.domain.apollo.DestinationSuggestionsQuery
import com.zalrelin.messenger.domain.apollo.DialInterimCallMutation
import com.zalrelin.messenger.domain.apollo.DismissAnnouncementMutation
import com.zalrelin.messenger.domain.apollo.EditProfleQuery
import com.zalrelin.messenger.domain.apollo.EndInterimCallMutation
import com.zalrelin.messenger.domain.apollo.EndpointsQuery
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.EntityMembersQuery
import com.zalrelin.messenger.domain.apollo.EntityPreferencesQuery
import com.zalrelin.messenger.domain.apollo.EntityProfileForTokenQuery
import com.zalrelin.messenger.domain.apollo.EntityProfileQuery
import com.zalrelin.messenger.domain.apollo.EntityQuery
import com.zalrelin.messenger.domain.apollo.EntityTagsQuery
import com.zalrelin.messenger.domain.apollo.FetchPhoneNumbersDataQuery
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.FocusedMessageQuery
import com.zalrelin.messenger.domain.apollo.GetCareQuery
import com.zalrelin.messenger.domain.apollo.InboxListOrdinalsQuery
import com.zalrelin.messenger.domain.apollo.InboxQuery
import com.zalrelin.messenger.domain.apollo.InviteColleaguesMutation
import com.zalrelin.messenger.domain.apollo.LeaveThreadMutation
import com.zalrelin.messenger.domain.apollo.ManagedCustomFieldsQuery
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadConversationDetailMutation
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadMutation
import com.zalrelin.messenger.domain.apollo.MarkThreadsAsReadOnlyMutation
import com.zalrelin.messenger.domain.apollo.MergeInterimCallMutation
import com.zalrelin.messenger.domain.apollo.MessageStatesQuery
import com.zalrelin.messenger.domain.apollo.ModifyAccountContactMutation
import com.zalrelin.messenger.domain.apollo.ModifyNormeMexMutation
import com.zalrelin.messenger.domain.apollo.ModifyBlockedInboundEndpointsMutation
import com.zalrelin.messenger.domain.apollo.ModifyContactListMutation
import com.zalrelin.messenger.domain.apollo.ModifyContactListsOrderMutation
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldMutation
import com.zalrelin.messenger.domain.apollo.ModifyManagedCustomFieldsOrderMutation
import com.zalrelin.messenger.domain.apollo.ModifyRalriRoListMutation
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import com.zalrelin.messenger.domain.apollo.ModifySettingMutation
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation
import com.zalrelin.messenger.domain.apollo.PatientInboxQuery
import com.zalrelin.messenger.domain.apollo.PhoneNumberInUseByAccountQuery
import com.zalrelin.messenger.domain.apollo.PhoneTreesQuery
import com.zalrelin.messenger.domain.apollo.PlainEntitiesWithMembersQuery
import com.zalrelin.messenger.domain.apollo.PortInContactsMutation
import com.zalrelin.messenger.domain.apollo.PortInRequestDraftQuery
import com.zalrelin.messenger.domain.apollo.PostMessageMutation
import com.zalrelin.messenger.domain.apollo.PracticeLinksQuery
import com.zalrelin.messenger.domain.apollo.ProvisionPhoneNumberMutation
import com.zalrelin.messenger.domain.apollo.ProvisionPracticeLinkMutation
import com.zalrelin.messenger.domain.apollo.ProvisionedNumberSettingsScreenQuery
import com.zalrelin.messenger.domain.apollo.ProvisionedNumbersLightQuery
import com.zalrelin.messenger.domain.apollo.RateResourceMutation
import com.zalrelin.messenger.domain.apollo.ReferralMetadataQuery
import com.zalrelin.messenger.domain.apollo.RemoveTeammateMutation
import com.zalrelin.messenger.domain.apollo.ReportNotificationSettingsMutation
import com.zalrelin.messenger.domain.apollo.ResolvePageMutation
import com.zalrelin.messenger.domain.apollo.RestoreAITranscriptionMutation
import com.zalrelin.messenger.domain.apollo.RestoreDeletedMessageMutation
import com.zalrelin.messenger.domain.apollo.RestoreMessageGateQuery
import com.zalrelin.messenger.domain.apollo.STQListUnreadCountsQuery
import com.zalrelin.messenger.domain.apollo.SaveMessageMutation
import com.zalrelin.messenger.domain.apollo.SavedMessagesQuery
import com.zalrelin.messenger.domain.apollo.SavedRingListsQuery
import com.zalrelin.messenger.domain.apollo.SavedThreadQueriesQuery
import com.zalrelin.messenger.domain.apollo.ScheduleMessageMutation
import com.zalrelin.messenger.domain.apollo.ScheduledDeletionQuery
import com.zalrelin.messenger.domain.apollo.ScheduledMessagesQuery
import com.zalrelin.messenger.domain.apollo.SelfServiceSchedulesResourceAssociationsForResourcesQuery
import com.zalrelin.messenger.domain.apollo.SendSecureMessageInviteMutation
import com.zalrelin.messenger.domain.apollo.SetDefaultOutboundEndpointMutation
import com.zalrelin.messenger.domain.apollo.SetPresenceMutation
import com.zalrelin.messenger.domain.apollo.StructuredEntityListFilterQuery
import com.zalrelin.messenger.domain.apollo.StructuredThreadQuery
import com.zalrelin.messenger.domain.apollo.SubscriptionCancellationReasonsQuery
import com.zalrelin.messenger.domain.apollo.SwitchActiveCallMutation
import com.zalrelin.messenger.domain.apollo.TeamQuery
import com.zalrelin.messenger.domain.apollo.TeammatesQuery
import com.zalrelin.messenger.domain.apollo.ThreadDetailPatientQuery
import com.zalrelin.messenger.domain.apollo.ThreadDetailQuery
import com.zalrelin.messenger.domain.apollo.ThreadForComposerQuery
import com.zalrelin.messenger.domain.apollo.ThreadItemDetailQuery
import com.zalrelin.messenger.domain.apollo.ThreadItemQuery
import com.zalrelin.messenger.domain.apollo.ThreadOpenedMutation
import com.zalrelin.messenger.domain.apollo.ThreadPresenceQuery
import com.zalrelin.messenger.domain.apollo.ThreadQuery
import com.zalrelin.messenger.domain.apollo.ThreadSuggestionsForThreadCreationQuery
import com.zalrelin.messenger.domain.apollo.ThreadTagsQuery
import com.zalrelin.messenger.domain.apollo.ThreadsSearchQuery
import com.zalrelin.messenger.domain.apollo.TranscribeVoicemailQuery
import com.zalrelin.messenger.domain.apollo.CallAvailabilityQuery
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthTypeDataQuery
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthenticationSettingsQuery
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.UpdateNormeMexGroupScheduleMutation
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import com.zalrelin.messenger.domain.apollo.UpdateEntityMutation
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
import com.zalrelin.messenger.domain.apollo.UpdateScheduleMutation
import com.zalrelin.messenger.domain.apollo.UpdateScheduledMessageMutation
import com.zalrelin.messenger.domain.apollo.UpdateSelfServiceScheduledActionsMutation
import com.zalrelin.messenger.domain.apollo.UpdateSoftphoneDeviceChangeNotificationShownMutation
import com.zalrelin.messenger.domain.apollo.UpdateSpruceSubscriptionMutation
import com.zalrelin.messenger.domain.apollo.UpdateStarredForThreadsMutation
import com.zalrelin.messenger.domain.apollo.UpdateThreadAssignmentsMutation
import com.zalrelin.messenger.domain.apollo.UpdateThreadMembersMutation
import com.zalrelin.messenger.domain.apollo.UpdateThreadMutation
import com.zalrelin.messenger.domain.apollo.UpdateThreadParticipantsMutation
import com.zalrelin.messenger.domain.apollo.UpdateUserGroupMembershipMutation
import com.zalrelin.messenger.domain.apollo.UpdateUserMediaMutation
import com.zalrelin.messenger.domain.apollo.UserMediaQuery
import com.zalrelin.messenger.domain.apollo.VerifyEmailForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.VerifyEmailForEmailUpdateMutation
import com.zalrelin.messenger.domain.apollo.VerifyPasswordMutation
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForAccountCreationMutation
import com.zalrelin.messenger.domain.apollo.VerifyPhoneNumberForPhoneNumberUpdateMutation
import com.zalrelin.messenger.domain.apollo.VisitQuery
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery
import com.zalrelin.messenger.domain.apollo.VoiceCallQualityStatsMutation
import com.zalrelin.messenger.domain.apollo.fragment.NormeMexGroup
import com.zalrelin.messenger.domain.apollo.fragment.ContactLight
import com.zalrelin.messenger.domain.apollo.fragment.EntityDetail
import com.zalrelin.messenger.domain.apollo.fragment.Fragment_contact
import com.zalrelin.messenger.domain.apollo.fragment.RalriRoList
import com.zalrelin.messenger.domain.apollo.fragment.PhoneTree
import com.zalrelin.messenger.domain.apollo.fragment.Schedule
import com.zalrelin.messenger.domain.apollo.fragment.Setting
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import com.zalrelin.messenger.domain.apollo.type.ApplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.ArchiveThreadsInput
import com.zalrelin.messenger.domain.apollo.type.AssociateAttributionInput
import com.zalrelin.messenger.domain.apollo.type.AssociateInviteInput
import com.zalrelin.messenger.domain.apollo.type.AssociateThreadsWithEntityInput
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.BrandRegistrationContext
import com.zalrelin.messenger.domain.apollo.type.CallStatsInput
import com.zalrelin.messenger.domain.apollo.type.CancelScheduledDeletionInput
import com.zalrelin.messenger.domain.apollo.type.CancelSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.CancelWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.CheckVerificationCodeInput
import com.zalrelin.messenger.domain.apollo.type.CloneMessageInput
import com.zalrelin.messenger.domain.apollo.type.CompleteWarmTransferInput
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.domain.apollo.type.CreateNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.zalrelin.messenger.domain.apollo.type.CreateEntityInput
import com.zalrelin.messenger.domain.apollo.type.CreateLeadInput
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.CreateSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.CreateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.CreateThreadInput
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.CreateUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.CreateVoiceCallInput
import com.zalrelin.messenger.domain.apollo.type.DeleteAITranscriptionInput
import com.zalrelin.messenger.domain.apollo.type.DeleteAccountInput
import com.zalrelin.messenger.domain.apollo.type.DeleteNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.DeleteContactListInput
import com.zalrelin.messenger.domain.apollo.type.DeleteEntityInput
import com.zalrelin.messenger.domain.apollo.type.DeleteManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.DeleteMessageInput
import com.zalrelin.messenger.domain.apollo.type.DeleteOrganizationInput
import com.zalrelin.messenger.domain.apollo.type.DeletePortInContactsRequestInput
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedMessageInput
import com.zalrelin.messenger.domain.apollo.type.DeleteSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.zalrelin.messenger.domain.apollo.type.DeleteThreadInput
import com.zalrelin.messenger.domain.apollo.type.DeleteUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.DeleteUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.DialInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.domain.apollo.type.EndInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import com.zalrelin.messenger.domain.apollo.type.LeaveThreadInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadInput
import com.zalrelin.messenger.domain.apollo.type.MarkThreadsAsReadOnlyInput
import com.zalrelin.messenger.domain.apollo.type.MergeInterimCallInput
import com.zalrelin.messenger.domain.apollo.type.ModifyAccountContactInput
import com.zalrelin.messenger.domain.apollo.type.ModifyNormeMexGroupInput
import com.zalrelin.messenger.domain.apollo.type.ModifyBlockedInboundEndpointsInput
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListInput
import com.zalrelin.messenger.domain.apollo.type.ModifyContactListsOrderInput
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.ModifyManagedCustomFieldsOrderInput
import com.zalrelin.messenger.domain.apollo.type.ModifyRalriRoListInput
import com.zalrelin.messenger.domain.apollo.type.ModifySavedThreadQueryListsOrderInput
import com.zalrelin.messenger.domain.apollo.type.ModifySettingInputType
import com.zalrelin.messenger.domain.apollo.type.ModifyTwoFactorAuthTypeInput
import com.zalrelin.messenger.domain.apollo.type.OverrideScheduleResourceAssociationActiveActionInput
import com.zalrelin.messenger.domain.apollo.type.PortInContactsInput
import com.zalrelin.messenger.domain.apollo.type.PortInContactsRequestType
import com.zalrelin.messenger.domain.apollo.type.PostMessageInput
import com.zalrelin.messenger.domain.apollo.type.ProvisionPhoneNumberInput
import com.zalrelin.messenger.domain.apollo.type.ProvisionPracticeLinkInput
import com.zalrelin.messenger.domain.apollo.type.RateResourceInput
import com.zalrelin.messenger.domain.apollo.type.RemoveTeammateInput
import com.zalrelin.messenger.domain.apollo.type.ReportNotificationSettingsInput
import com.zalrelin.messenger.domain.apollo.type.ResolvePageInput
import com.zalrelin.messenger.domain.apollo.type.RestoreAITranscriptionInput
import com.zalrelin.messenger.domain.apollo.type.RestoreDeletedMessageInput
import com.zalrelin.messenger.domain.apollo.type.SaveMessageInput
import com.zalrelin.messenger.domain.apollo.type.ScheduleMessageInput
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.domain.apollo.type.SetDefaultOutboundEndpointInput
import com.zalrelin.messenger.domain.apollo.type.SetPresenceInput
import com.zalrelin.messenger.domain.apollo.type.SwitchActiveCallInput
import com.zalrelin.messenger.domain.apollo.type.ThreadOpenedInput
import com.zalrelin.messenger.domain.apollo.type.TransferVOIPCallInput
import com.zalrelin.messenger.domain.apollo.type.UnapplySelfServiceScheduleToResourceInput
import com.zalrelin.messenger.domain.apollo.type.UnassociateThreadsWithEntityInput
import com.zalrelin.messenger.domain.apollo.type.UpdateNormeMexGroupScheduleInput
import com.zalrelin.messenger.domain.apollo.type.UpdateBusinessAddressInput
import com.zalrelin.messenger.domain.apollo.type.UpdateCallHoldStatusInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityProfileInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientEntityInfoInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePatientPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticeLinkSettingsInput
import com.zalrelin.messenger.domain.apollo.type.UpdatePracticePreferencesInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProviderUserEducationInput
import com.zalrelin.messenger.domain.apollo.type.UpdateProvisionedNumberSettingsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSavedThreadQueryInput
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduleInput
import com.zalrelin.messenger.domain.apollo.type.UpdateScheduledMessageInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSelfServiceScheduledActionsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSoftphoneDeviceChangeNotificationShownInput
import com.zalrelin.messenger.domain.apollo.type.UpdateSpruceSubscriptionInput
import com.zalrelin.messenger.domain.apollo.type.UpdateStarredForThreadsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadAssignmentsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadInput
import com.zalrelin.messenger.domain.apollo.type.UpdateThreadParticipantsInput
import com.zalrelin.messenger.domain.apollo.type.UpdateUserGroupMembershipInput
import com.zalrelin.messenger.domain.apollo.type.UpdateUserMediaInput
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForAccountCreationInput
import com.zalrelin.messenger.domain.apollo.type.VerifyEmailForEmailUpdateInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPasswordInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberForPhoneNumberUpdateInput
import com.zalrelin.messenger.domain.apollo.type.VerifyPhoneNumberInput
import com.zalrelin.messenger.domain.apollo.type.VoiceCallQualityStatsInput
import com.zalrelin.messenger.domain.interactor.EntityProfileInput
import com.zalrelin.messenger.domain.interactor.ThumbnailSpec

import app.error.DetailedException
import app.error.GraphQlErrorsException
import app.data.GraphQlService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * Both constructor values are kept for the object's lifetime. apolloClient handles every network
 * and cache operation below. thumbnailSpec is read each time an operation is built, not once at
 * construction, so each request carries whatever crop, height and width it holds at that moment.
 */
class ApolloNetworkDataSource(
    private var apolloClient: ApolloClient,
    private val thumbnailSpec: ThumbnailSpec
) : GraphQlService {

    /**
     * NetworkOnly means Apollo never answers this from a cached copy, so every collection asks the
     * server for the organization's current ring lists. The orgId string is the query's only
     * variable.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedRingLists(orgId: String): Flow<ApolloResponse<SavedRingListsQuery.Data>> =
        apolloClient.query(
            SavedRingListsQuery(orgId)
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The argument is already a FetchPhoneNumbersDataQuery, but only its type and
     * brandRegistrationContext are copied into a freshly built query. No fetch policy is set, so
     * the client's default decides whether a cached result may answer.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun fetchPhoneNumbersData(params: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> =
        apolloClient.query(FetchPhoneNumbersDataQuery(params.type, params.brandRegistrationContext))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the full response flow from UpdateStarredForThreadsFlow2 with no filtering.
     * updateStarredForThreadsMutation at the end of the class sends the same mutation through a
     * different wrapper and uses filterNotNull to return only the payload type.
     */
    override fun updateStarredForThreads(params: UpdateStarredForThreadsInput): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> =
        UpdateStarredForThreadsFlow2(
            apolloClient.mutation(
                UpdateStarredForThreadsMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * The brand registration context is the query's single variable. No fetch policy is set, so
     * the client's default policy decides whether the cache can answer.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun brandRegistration(params: BrandRegistrationContext): Flow<ApolloResponse<BrandRegistrationQuery.Data>> =
        apolloClient.query(
            BrandRegistrationQuery(
                params
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The mutation's response flow goes straight into UpdateUserGroupMembershipFlow, and this
     * method adds no filterNotNull or mapping. The caller sees whatever that wrapper emits.
     */
    override fun updateUserGroupMembership(
        params: UpdateUserGroupMembershipInput
    ): Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> =
        UpdateUserGroupMembershipFlow(apolloClient.mutation(UpdateUserGroupMembershipMutation(params)).toFlow())

    /**
     * Optional.presentIfNotNull leaves a null crop, height or width out of the request instead of
     * sending an explicit null. NetworkOnly keeps a cached group from being returned in place of
     * the server's version. filterNotNull drops any null the wrapper emits, so collectors receive
     * only actual NormeMexGroup values.
     */
    override fun normeMexGroup(normeMexId: String): Flow<NormeMexGroupQuery.NormeMexGroup> =
            NormeMexGroupFlow(
                apolloClient
                    .query(
                        NormeMexGroupQuery(
                            normeMexId,
                            Optional.presentIfNotNull(thumbnailSpec.crop),
                            Optional.presentIfNotNull(thumbnailSpec.height),
                            Optional.presentIfNotNull(thumbnailSpec.width)
                        )
                    )
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .toFlow()
            )
        .filterNotNull()

    /**
     * filterNotNull drops any null emitted by DeleteMessageFlow instead of passing it on. If the
     * wrapper emitted only nulls, the returned flow would complete without emitting anything, and
     * a caller waiting for a first value would never receive one.
     */
    override fun deleteMessage(params: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>> =
            DeleteMessageFlow(
                apolloClient.mutation(
                    DeleteMessageMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Only organizationID is read from the supplied query object to build the request. The call
     * keeps the client's default fetch policy, so a cached answer is possible.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun practiceLinks(params: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>> =
        apolloClient.query(PracticeLinksQuery(params.organizationID))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Unlike verifyEmailForEmailUpdate, this method does not apply filterNotNull. The wrapper's
     * output is returned exactly as produced.
     */
    override fun verifyEmailForAccountCreation(params: VerifyEmailForAccountCreationInput): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> =
        VerifyEmailForAccountCreationFlow(apolloClient.mutation(VerifyEmailForAccountCreationMutation(params)).toFlow())

    /**
     * NetworkOnly is set explicitly, as on the other call-handling mutations such as
     * dialInterimCall, switchActiveCall, transferVoipCall and the warm-transfer pair. This request
     * is therefore never answered from cache. The caller receives the wrapper's full response
     * flow.
     */
    override fun createVoiceCall(params: CreateVoiceCallInput): Flow<ApolloResponse<CreateVoiceCallMutation.Data>> =
        CreateVoiceCallFlow(
            apolloClient.mutation(
                CreateVoiceCallMutation(
                    params
                )
            )
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Takes the same UpdateThreadInput as updateThread but sends UpdateThreadMembersMutation. The
     * two methods differ in the operation sent and the Data type returned, not in what the caller
     * supplies.
     */
    override fun updateThreadMembers(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> =
        UpdateThreadMembersFlow(
            apolloClient.mutation(
                UpdateThreadMembersMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * The input goes into the mutation unchanged. filterNotNull removes any null from
     * ApplySelfServiceScheduleFlow, which is the same pattern as
     * unapplySelfServiceScheduleToResource further down.
     */
    override fun applySelfServiceScheduleToResource(params: ApplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> =
            ApplySelfServiceScheduleFlow(
                apolloClient
                    .mutation(
                        ApplySelfServiceScheduleToResourceMutation(
                            params
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Sent with the client's default policy and returned through SetDefaultOutboundEndpointFlow
     * without filtering. A caller that needs only successful payloads must check the response
     * itself.
     */
    override fun setDefaultOutboundEndpoint(params: SetDefaultOutboundEndpointInput): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> =
        SetDefaultOutboundEndpointFlow(
            apolloClient.mutation(
                SetDefaultOutboundEndpointMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * The declared return type is the CreateSpruceSubscription payload rather than an
     * ApolloResponse, so the wrapper must produce payload values. filterNotNull drops nulls, and a
     * run that yields no payload completes empty.
     */
    override fun createSpruceSubscription(
        params: CreateSpruceSubscriptionInput
    ): Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> =
            CreateSpruceSubscriptionFlow(
                apolloClient.mutation(
                    CreateSpruceSubscriptionMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Same chain as the others, written on one line: mutation, toFlow, a per-operation wrapper,
     * then filterNotNull so null emissions are discarded before reaching the caller.
     */
    override fun reportNotificationSettings(
        params: ReportNotificationSettingsInput
    ): Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>> =
        ReportNotificationSettingsFlow(apolloClient.mutation(ReportNotificationSettingsMutation(params)).toFlow()).filterNotNull()

    /**
     * Uses the same wrapper-then-filterNotNull chain as deleteMessage. The caller still receives
     * ApolloResponse values, but never a null one.
     */
    override fun modifyAccountContact(params: ModifyAccountContactInput): Flow<ApolloResponse<ModifyAccountContactMutation.Data>> =
            ModifyAccountContactFlow(
                apolloClient.mutation(
                    ModifyAccountContactMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Three values are read from the supplied query object, in the generated constructor's
     * positional order: createThreadMethod, organizationID, then query. No fetch policy is set, so
     * results may come from cache.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun destinationSuggestions(
        params: DestinationSuggestionsQuery
    ): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>> =
        apolloClient.query(
            DestinationSuggestionsQuery(
                params.createThreadMethod,
                params.organizationID,
                params.query
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * After the input, the thumbnail spec's crop, height and width are passed so the media fields
     * selected in the response are requested with those values. Any null dimension is omitted from
     * the variables rather than sent as null.
     */
    override fun scheduleMessage(params: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>> =
        ScheduleMessageFlow(
            apolloClient.mutation(
                ScheduleMessageMutation(
                    params,
                    Optional.presentIfNotNull(thumbnailSpec.crop),
                    Optional.presentIfNotNull(thumbnailSpec.height),
                    Optional.presentIfNotNull(thumbnailSpec.width)
                )
            ).toFlow()
        )

    /**
     * The input goes into the mutation unchanged. filterNotNull drops null emissions from
     * OverrideScheduleResourceAssociationFlow, so the caller only ever receives non-null
     * responses.
     */
    override fun overrideScheduleResourceAssociationActiveAction(
        params: OverrideScheduleResourceAssociationActiveActionInput
    ): Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> =
            OverrideScheduleResourceAssociationFlow(
                apolloClient
                    .mutation(
                        OverrideScheduleResourceAssociationActiveActionMutation(
                            params
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Four values are copied positionally: button item ids, organizationID, threadID and page ids.
     * If the generated constructor's parameter order changes, this call must change with it,
     * because the arguments are not named.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun messageStates(
        params: MessageStatesQuery
    ): Flow<ApolloResponse<MessageStatesQuery.Data>> =
        apolloClient.query(
            MessageStatesQuery(
                params.buttonItemIDs,
                params.organizationID,
                params.threadID,
                params.pageIDs
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Reordering contact lists is sent with NetworkOnly, so no cached response can stand in for
     * the server's confirmation of the new order.
     */
    override fun modifyContactListsOrder(params: ModifyContactListsOrderInput): Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>> =
        ModifyContactListsOrderFlow(
            apolloClient
                .mutation(ModifyContactListsOrderMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Uses the client's default policy and returns ProvisionPhoneNumberFlow unfiltered. The caller
     * is responsible for reading errors from the responses.
     */
    override fun provisionPhoneNumber(params: ProvisionPhoneNumberInput): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> =
        ProvisionPhoneNumberFlow(
            apolloClient
                .mutation(ProvisionPhoneNumberMutation(params))
                .toFlow()
        )

    /**
     * Unlike contactGroups, this returns the bare entity list rather than the ApolloResponse.
     * The Optional wrapping of the type list means an empty list is still sent as a present value.
     */
    override fun contactGroupEntities(params: List<EntityType>): Flow<List<ContactGroupsQuery.Entity>> =
            ContactGroupsFlow(
                apolloClient.query(ContactGroupsQuery(Optional.presentIfNotNull(params)))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returns DeleteEntityFlow directly. Unlike the entity creation and update methods, which
     * return EntityDetail, this returns the whole response.
     */
    override fun deleteEntity(params: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>> =
        DeleteEntityFlow(apolloClient.mutation(DeleteEntityMutation(params)).toFlow())

    /**
     * The input is wrapped in RemoveTeammateMutation without changes, and the wrapper's flow is
     * returned unfiltered.
     */
    override fun removeTeammate(params: RemoveTeammateInput): Flow<ApolloResponse<RemoveTeammateMutation.Data>> =
        RemoveTeammateFlow(
            apolloClient.mutation(
                RemoveTeammateMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * The parameter is named input rather than params, but it is handled the same way: sent with
     * NetworkOnly and wrapped in DialInterimCallFlow.
     */
    override fun dialInterimCall(input: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>> =
        DialInterimCallFlow(
            apolloClient.mutation(DialInterimCallMutation(input))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Only before and last are forwarded for paging, so this reads backward from a cursor. The
     * thumbnail variables sit between threadId and before, and because the arguments are
     * positional, that order must match the generated query.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun cachedMessages(params: CachedMessagesQuery): Flow<ApolloResponse<CachedMessagesQuery.Data>> =
        apolloClient.query(
            CachedMessagesQuery(
                params.messageId,
                params.threadId,
                Optional.presentIfNotNull(thumbnailSpec.crop),
                Optional.presentIfNotNull(thumbnailSpec.height),
                Optional.presentIfNotNull(thumbnailSpec.width),
                params.before,
                params.last
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the EntityDetail fragment rather than a response. createEntity and
     * addEndpointToEntity return the same type, so callers can treat all three results alike.
     */
    override fun updateEntity(params: UpdateEntityInput): Flow<EntityDetail> =
            UpdateEntityFlow(
                apolloClient.mutation(
                    UpdateEntityMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Three image sizes (profileImage, thumbnail and smallThumbnail) each contribute crop, width
     * and height, making nine optional variables in that order. Each is dropped on its own when
     * null, so a size with only width set sends just width.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityProfileForToken(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>> =
        apolloClient.query(
            EntityProfileForTokenQuery(
                params.entityId,
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.width),
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.height),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.width),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.height),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.width),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.height)
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * A query with no variables. With the default fetch policy, repeated collections may be
     * answered from cache.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun referralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>> =
        apolloClient.query(ReferralMetadataQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The string is passed as the query's only variable. The call uses the client's default fetch
     * policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityTags(params: String): Flow<ApolloResponse<EntityTagsQuery.Data>> =
        apolloClient.query(EntityTagsQuery(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Only the id is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadDetailPatient(params: ThreadDetailPatientQuery): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>> =
        apolloClient.query(ThreadDetailPatientQuery(params.id))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * A query with no variables that uses the client's default policy. A fresh count is therefore
     * not guaranteed unless that default goes to the network.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun stqListUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>> =
        apolloClient.query(STQListUnreadCountsQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Hold-state changes use NetworkOnly like the other call-control mutations, so every
     * collection reaches the server.
     */
    override fun updateCallHoldStatus(input: UpdateCallHoldStatusInput): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> =
        UpdateCallHoldStatusFlow(
            apolloClient.mutation(
                UpdateCallHoldStatusMutation(input)
            )
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * filterNotNull follows the wrapper, so a null emitted by PortInContactsFlow is dropped
     * instead of reaching the caller.
     */
    override fun portInContacts(params: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>> =
            PortInContactsFlow(
                apolloClient.mutation(
                    PortInContactsMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Sent with the default policy and returned unfiltered through ArchiveThreadsFlow.
     */
    override fun archiveThreads(params: ArchiveThreadsInput): Flow<ApolloResponse<ArchiveThreadsMutation.Data>> =
        ArchiveThreadsFlow(
            apolloClient.mutation(ArchiveThreadsMutation(params))
                .toFlow()
        )

    /**
     * Reads only entriesToRemove and entriesToUpdate from params. Anything else the input requests
     * is not reflected in the local copy and appears only once the server responds. With a null
     * existingNumberList, no optimistic data is written, and the result depends entirely on the
     * network response.
     */
    override fun modifyRalriRoList(
        params: ModifyRalriRoListInput,
        existingNumberList: RalriRoList?,
    ): Flow<RalriRoList> {
        // Removals and enabled-state changes are applied locally so the list can be written to the cache optimistically.
        val existingEntries: Iterable<RalriRoList.Entry> =
            existingNumberList?.entries?.toList() ?: ArrayList()

        // Entries keep their existing order. filterNot removes deletions first, so the update loop
        // below never works on an entry that is about to be dropped.
        val updatedEntries = existingEntries
            .filterNot {
                // An entry's id comes from whichever inline fragment is present, checking the
                // entity fragment first and the phone-number fragment second. If neither fragment
                // is present, entityId is null.
                val entityId = it.ralriRoEntry
                    .onRalriRoEntryEntity
                    ?.id
                    ?: it.ralriRoEntry
                        .onRalriRoEntryPhoneNumber
                        ?.id
                // getOrNull turns an absent entriesToRemove into null, and the elvis turns that
                // into false, so an absent list removes nothing. For example, entries with ids A,
                // B and C and entriesToRemove = [B] leave A then C.
                params
                    .entriesToRemove
                    .getOrNull()
                    ?.contains(entityId)
                    ?: false
            }
            .map entries@{
                // Declared with var so each fragment can be replaced by an updated copy inside the
                // loop and then written back into the rebuilt entry.
                var entity = it.ralriRoEntry.onRalriRoEntryEntity
                var phoneNumber = it.ralriRoEntry.onRalriRoEntryPhoneNumber

                // Every update input is checked against this entry, so the work is entries times
                // updates. If two inputs share an id, the later one's enabled value wins, because
                // each copy starts from the previous one.
                params.entriesToUpdate.getOrNull()?.forEach { entryInput ->
                    val entryToUpdateId = entryInput.id.getOrNull()

                    // An input whose id is absent cannot match any entry, so it is skipped rather
                    // than compared.
                    entryToUpdateId ?: return@forEach

                    // When entity is null its id is null, which never equals the non-null
                    // entryToUpdateId, so only entries with an entity fragment can match here.
                    if (entity?.id == entryToUpdateId) {
                        // copy changes only enabled and keeps every other field of the entity
                        // fragment.
                        entity = entity?.copy(
                            enabled = entryInput.enabled
                        )
                    }
                    // Checked separately from the entity case, so an entry that carries both
                    // fragments with the same id has both updated.
                    if (phoneNumber?.id == entryToUpdateId) {
                        // As with the entity, only enabled changes on the phone-number fragment.
                        phoneNumber = phoneNumber?.copy(
                            enabled = entryInput.enabled
                        )
                    }
                }

                // Both fragments are written back whether or not they changed, so an entry matched
                // by no update comes out equal to its original.
                return@entries it.copy(
                    ralriRoEntry = it.ralriRoEntry.copy(
                        onRalriRoEntryEntity = entity,
                        onRalriRoEntryPhoneNumber = phoneNumber,
                    )
                )
            }

        // This is null when there was no existing list. Otherwise it keeps the original __typename
        // and id, which the optimistic data reuses so the cache write targets the same record.
        val updatedNumberList = existingNumberList?.copy(
            entries = updatedEntries
        )

        // The mutation is configured inside apply so that optimisticUpdates is attached only when
        // an expected list exists. toFlow then sends the request, and filterNotNull drops nulls
        // from RalriRoListFlow.
        return RalriRoListFlow(
                apolloClient
                    .mutation(
                        ModifyRalriRoListMutation(params)
                    ).apply {
                        // Without an existing list there is nothing to predict, so the mutation is
                        // sent without optimistic data.
                        if (updatedNumberList != null) {
                            // optimisticUpdates writes this Data into the normalized cache at
                            // once, and Apollo rolls it back when the mutation completes, so
                            // watchers see the change before the server answers. The last three
                            // arguments fill the payload's remaining fields positionally with
                            // null, null and true.
                            optimisticUpdates(
                                ModifyRalriRoListMutation
                                    .Data(
                                        ModifyRalriRoListMutation
                                            .ModifyRalriRoList(
                                                ModifyRalriRoListMutation
                                                    .RalriRoList(
                                                        updatedNumberList.__typename,
                                                        updatedNumberList.id,
                                                        updatedNumberList
                                                    ),
                                                null,
                                                null,
                                                true
                                            )
                                    )
                            )
                        }
                    }
                    .toFlow()
            )
        .filterNotNull()
    }

    /**
     * One of the few mutations here that goes through mapResponseOrThrow instead of a
     * per-operation wrapper, so the caller receives raw ApolloResponse values.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun cancelScheduledDeletion(
        params: CancelScheduledDeletionInput
    ): Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>> =
        apolloClient.mutation(
            CancelScheduledDeletionMutation(
                params
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * A query with no variables under the default fetch policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun connectedOrganizationsSimple(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> =
        apolloClient.query(ConnectedOrganizationsSimpleQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The return type is a list of PhoneTree fragments. PhoneTreesFlow must extract the list from
     * the response, and filterNotNull drops a null list instead of emitting it.
     */
    override fun phoneTrees(): Flow<List<PhoneTree>> =
        PhoneTreesFlow(apolloClient.query(PhoneTreesQuery()).toFlow()).filterNotNull()

    /**
     * The input goes into DeleteManagedCustomFieldMutation unchanged, and the wrapper's flow is
     * returned without filtering.
     */
    override fun deleteManagedCustomField(
        params: DeleteManagedCustomFieldInput
    ): Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> =
        DeleteManagedCustomFieldFlow(
            apolloClient.mutation(
                DeleteManagedCustomFieldMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * filterNotNull drops nulls from RestoreAITranscriptionFlow. deleteAITranscription, the
     * matching delete, does the same.
     */
    override fun restoreAITranscription(params: RestoreAITranscriptionInput): Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>> =
            RestoreAITranscriptionFlow(
                apolloClient
                    .mutation(RestoreAITranscriptionMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returned unfiltered. The caller inspects the responses for errors.
     */
    override fun provisionPracticeLink(params: ProvisionPracticeLinkInput): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> =
        ProvisionPracticeLinkFlow(apolloClient.mutation(ProvisionPracticeLinkMutation(params)).toFlow())

    /**
     * The single id string is the only variable, and the client's default policy applies.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadItem(
        threadItemId: String
    ): Flow<ApolloResponse<ThreadItemQuery.Data>> =
        apolloClient.query(
            ThreadItemQuery(
                threadItemId
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Same request as contactGroupEntities, but this returns the whole response and goes through
     * mapResponseOrThrow.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun contactGroups(params: List<EntityType>): Flow<ApolloResponse<ContactGroupsQuery.Data>> =
        apolloClient.query(ContactGroupsQuery(Optional.presentIfNotNull(params)))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly ensures switching the active call always reaches the server.
     */
    override fun switchActiveCall(input: SwitchActiveCallInput): Flow<ApolloResponse<SwitchActiveCallMutation.Data>> =
        SwitchActiveCallFlow(
            apolloClient.mutation(
                SwitchActiveCallMutation(input)
            )
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Only organizationID is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadTags(params: ThreadTagsQuery): Flow<ApolloResponse<ThreadTagsQuery.Data>> =
        apolloClient.query(ThreadTagsQuery(params.organizationID))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so whether desk phones are allowed is always read from the server and never
     * from a cached answer.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun allowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>> =
        apolloClient
            .query(AllowVoipDeskPhonesQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The string is the entity id passed as the only variable. The default fetch policy may serve
     * a cached entity.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entity(params: String): Flow<ApolloResponse<EntityQuery.Data>> =
        apolloClient.query(EntityQuery(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Sent with the default policy. The wrapper's flow is returned unchanged.
     */
    override fun deleteContactList(params: DeleteContactListInput): Flow<ApolloResponse<DeleteContactListMutation.Data>> =
        DeleteContactListFlow(
            apolloClient
                .mutation(DeleteContactListMutation(params))
                .toFlow()
        )

    /**
     * The return type is the UpdateProviderUserEducation payload. filterNotNull removes any null
     * the wrapper produces.
     */
    override fun updateProviderUserEducation(
        params: UpdateProviderUserEducationInput
    ): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> =
            UpdateProviderUserEducationFlow(
                apolloClient.mutation(
                    UpdateProviderUserEducationMutation(params)
                ).toFlow()
            )
        .filterNotNull()

    /**
     * The input is wrapped unchanged, and no filtering is added after
     * CreateManagedCustomFieldFlow.
     */
    override fun createManagedCustomField(
        params: CreateManagedCustomFieldInput
    ): Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>> =
        CreateManagedCustomFieldFlow(
            apolloClient.mutation(
                CreateManagedCustomFieldMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Forwards orgId and query, and uses NetworkOnly so each structured thread lookup reflects
     * server state.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun structuredThread(params: StructuredThreadQuery): Flow<ApolloResponse<StructuredThreadQuery.Data>> =
        apolloClient.query(
            StructuredThreadQuery(
                params.orgId,
                params.query
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input goes into the mutation unchanged. unassociateThreadsWithEntity is the inverse call
     * with the same structure.
     */
    override fun associateThreadsWithEntity(
        params: AssociateThreadsWithEntityInput
    ): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> =
        AssociateThreadsWithEntityFlow(
            apolloClient
                .mutation(
                    AssociateThreadsWithEntityMutation(params)
                )
                .toFlow()
        )

    /**
     * The string is the query's only variable. Default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun teammates(params: String): Flow<ApolloResponse<TeammatesQuery.Data>> =
        apolloClient.query(TeammatesQuery(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so the list of cancellation reasons is always fetched from the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun subscriptionCancellationReasons(): Flow<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>> =
        apolloClient.query(SubscriptionCancellationReasonsQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so the clinic preferences shown are never stale cached values.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun clinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>> =
        apolloClient.query(ClinicPreferencesQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the DeleteUserMedia payload rather than a response. Null emissions are dropped.
     */
    override fun deleteUserMedia(params: DeleteUserMediaInput): Flow<DeleteUserMediaMutation.DeleteUserMedia> =
            DeleteUserMediaFlow(
                apolloClient
                    .mutation(DeleteUserMediaMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returned unfiltered. createUserGroup, the creation counterpart, has the same shape.
     */
    override fun deleteUserGroup(
        params: DeleteUserGroupInput
    ): Flow<ApolloResponse<DeleteUserGroupMutation.Data>> =
        DeleteUserGroupFlow(apolloClient.mutation(DeleteUserGroupMutation(params)).toFlow())

    /**
     * Despite the method name, the request sent is TranscribeVoicemailQuery for the given orgId.
     * SettingFlow turns its responses into the Setting fragment, and NetworkOnly keeps a cached
     * setting from being returned.
     */
    override fun setting(orgId: String): Flow<Setting> =
            SettingFlow(
                apolloClient.query(TranscribeVoicemailQuery(orgId))
                    .fetchPolicy(FetchPolicy.NetworkOnly)
                    .toFlow()
            )
        .filterNotNull()

    /**
     * The Setting is extracted inline rather than through a wrapper. dataAssertNoErrors throws
     * when the response carries errors or has no data, so such a response ends the flow with an
     * exception instead of emitting a value.
     */
    override fun callAvailability(nodeID: String): Flow<Setting> =
        apolloClient.query(CallAvailabilityQuery(nodeID))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()
            .map { it.dataAssertNoErrors.setting.setting }

    /**
     * filterNotNull drops nulls from DeletePortInContactsRequestFlow before they reach the caller.
     */
    override fun deletePortInContactsRequest(
        params: DeletePortInContactsRequestInput
    ): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> =
            DeletePortInContactsRequestFlow(
                apolloClient.mutation(
                    DeletePortInContactsRequestMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Unlike verifyEmailForAccountCreation, this method applies filterNotNull to the wrapper's
     * output.
     */
    override fun verifyEmailForEmailUpdate(params: VerifyEmailForEmailUpdateInput): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> =
        VerifyEmailForEmailUpdateFlow(apolloClient.mutation(VerifyEmailForEmailUpdateMutation(params)).toFlow()).filterNotNull()

    /**
     * NetworkOnly, so the AI transcription settings are re-read from the server on every
     * collection.
     */
    override fun aiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> =
        apolloClient
            .query(AiTranscriptionSettingsQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The wrapper's output is filtered with filterNotNull, so only non-null responses are emitted.
     */
    override fun inviteColleagues(input: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>> =
        InviteColleaguesFlow(apolloClient.mutation(InviteColleaguesMutation(input)).toFlow()).filterNotNull()

    /**
     * A query with no variables under the default fetch policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityPreferences(): Flow<ApolloResponse<EntityPreferencesQuery.Data>> =
        apolloClient.query(EntityPreferencesQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The types list is passed directly rather than through Optional, so it is always sent, even
     * when empty. NetworkOnly keeps the blocked list current.
     */
    override fun blockedInboundEndpoints(
        types: List<BlockedInboundEndpointType>
    ): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>> =
        apolloClient.query(BlockedInboundEndpointsQuery(types))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and the wrapper's flow is returned unfiltered.
     */
    override fun deleteSavedMessage(params: DeleteSavedMessageInput): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> =
        DeleteSavedMessageFlow(
            apolloClient.mutation(
                DeleteSavedMessageMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Returned unfiltered. associateAttribution and associateAttributionAndInvite are the related
     * calls.
     */
    override fun associateInvite(params: AssociateInviteInput): Flow<ApolloResponse<AssociateInviteMutation.Data>> =
        AssociateInviteFlow(apolloClient.mutation(AssociateInviteMutation(params)).toFlow())

    /**
     * markThreadsAsReadConversationDetail takes the same MarkThreadsAsReadInput but sends a
     * different mutation. markThreadsAsReadOnly uses its own input type.
     */
    override fun markThreadsAsRead(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> =
        MarkThreadsAsReadFlow(
            apolloClient.mutation(
                MarkThreadsAsReadMutation(params)
            ).toFlow()
        )

    /**
     * The inverse of associateThreadsWithEntity, built the same way and returned unfiltered.
     */
    override fun unassociateThreadsWithEntity(
        params: UnassociateThreadsWithEntityInput
    ): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> =
        UnassociateThreadsWithEntityFlow(
            apolloClient
                .mutation(
                    UnassociateThreadsWithEntityMutation(params)
                ).toFlow()
        )

    /**
     * Sends the same nine image variables as entityProfileForToken, in the same crop, width,
     * height order per size, but to EntityProfileQuery.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityProfile(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileQuery.Data>> =
        apolloClient.query(
            EntityProfileQuery(
                params.entityId,
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.width),
                Optional.presentIfNotNull(params.profileImageSpecs.profileImage.height),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.width),
                Optional.presentIfNotNull(params.profileImageSpecs.thumbnail.height),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.crop),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.width),
                Optional.presentIfNotNull(params.profileImageSpecs.smallThumbnail.height)
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Forwards all four paging values (before, after, first and last), unlike cachedMessages,
     * which forwards only before and last. The thumbnail variables come after threadId.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun focusedMessage(params: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>> =
        apolloClient.query(
            FocusedMessageQuery(
                params.messageId,
                params.threadId,
                Optional.presentIfNotNull(thumbnailSpec.crop),
                Optional.presentIfNotNull(thumbnailSpec.height),
                Optional.presentIfNotNull(thumbnailSpec.width),
                params.before,
                params.after,
                params.first,
                params.last
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input goes into CreateSavedThreadQueryMutation unchanged, and no filtering is applied.
     */
    override fun createSavedThreadQuery(params: CreateSavedThreadQueryInput): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> =
        CreateSavedThreadQueryFlow(
            apolloClient.mutation(
                CreateSavedThreadQueryMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * filterNotNull drops nulls from ModifyTwoFactorAuthTypeFlow.
     */
    override fun modifyTwoFactorAuthType(params: ModifyTwoFactorAuthTypeInput): Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> =
            ModifyTwoFactorAuthTypeFlow(
                apolloClient
                    .mutation(ModifyTwoFactorAuthTypeMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * params is a non-null type, so presentIfNotNull always yields a present value, and the input
     * is always sent even though the generated variable is optional.
     */
    override fun updatePracticePreferences(params: UpdatePracticePreferencesInput): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> =
        UpdatePracticePreferencesFlow(
            apolloClient.mutation(
                UpdatePracticePreferencesMutation(
                    Optional.presentIfNotNull(params)
                )
            ).toFlow()
        )

    /**
     * Sent with the default policy, and the wrapper's flow is returned as is.
     */
    override fun threadOpened(params: ThreadOpenedInput): Flow<ApolloResponse<ThreadOpenedMutation.Data>> =
        ThreadOpenedFlow(
            apolloClient.mutation(
                ThreadOpenedMutation(params)
            ).toFlow()
        )

    /**
     * The input is wrapped unchanged, and DeleteScheduledMessageFlow's output is returned
     * unfiltered.
     */
    override fun deleteScheduledMessage(
        params: DeleteScheduledMessageInput
    ): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> =
        DeleteScheduledMessageFlow(
            apolloClient.mutation(
                DeleteScheduledMessageMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Returned unfiltered, like updatePracticePreferences, but here the input is passed directly
     * rather than wrapped in Optional.
     */
    override fun updatePatientPreferences(params: UpdatePatientPreferencesInput): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> =
        UpdatePatientPreferencesFlow(
            apolloClient.mutation(
                UpdatePatientPreferencesMutation(params)
            ).toFlow()
        )

    /**
     * The job id is the only variable, and the default policy applies.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun aiTranscription(transcriptionJobID: String): Flow<ApolloResponse<AiTranscriptionQuery.Data>> =
        apolloClient.query(AiTranscriptionQuery(transcriptionJobID))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Sends the thumbnail spec with the input so the group's media are requested at those values.
     * The result type is the mutation's own NormeMexGroup class, not the fragment that
     * createNormeMexGroup returns.
     */
    override fun modifyNormeMexGroup(input: ModifyNormeMexGroupInput): Flow<ModifyNormeMexMutation.NormeMexGroup> =
            ModifyNormeMexFlow(
                apolloClient
                    .mutation(
                        ModifyNormeMexMutation(
                            input,
                            Optional.presentIfNotNull(thumbnailSpec.crop),
                            Optional.presentIfNotNull(thumbnailSpec.height),
                            Optional.presentIfNotNull(thumbnailSpec.width)
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly keeps a cached deletion state from being reported after it has changed on the
     * server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun scheduledDeletion(
        params: String
    ): Flow<ApolloResponse<ScheduledDeletionQuery.Data>> =
        apolloClient.query(
            ScheduledDeletionQuery(
                params,
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Six values from the supplied query object are passed positionally, and NetworkOnly makes
     * every suggestion request reach the server.
     */
    override fun threadSuggestionsForThreadCreation(
        params: ThreadSuggestionsForThreadCreationQuery
    ): Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>> =
        apolloClient.query(
            ThreadSuggestionsForThreadCreationQuery(
                params.fromEndpointAddressableValue,
                params.method,
                params.organizationID,
                params.suggestionsForOtherFromEndpointsSupported,
                params.toEndpointsAddressableValues,
                params.toNewContactValues
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The string is the only variable, and NetworkOnly prevents cached filter results.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun structuredEntityListFilter(
        params: String
    ): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>> =
        apolloClient.query(
            StructuredEntityListFilterQuery(
                params
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so the data is always fetched from the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun normeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>> =
        apolloClient.query(NormeMexDataQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns EntityDetail, as updateEntity and addEndpointToEntity do. Null emissions are
     * dropped.
     */
    override fun createEntity(params: CreateEntityInput): Flow<EntityDetail> =
            CreateEntityFlow(
                apolloClient
                    .mutation(
                        CreateEntityMutation(
                            params
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returns the Schedule fragment. updateNormeMexGroupSchedule produces the same type from a
     * different mutation.
     */
    override fun updateSchedule(params: UpdateScheduleInput): Flow<Schedule> =
        UpdateScheduleFlow(
            apolloClient.mutation(
                UpdateScheduleMutation(
                    params
                )
            ).toFlow()
        )
        .filterNotNull()

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun deleteSavedThreadQuery(
        params: DeleteSavedThreadQueryInput
    ): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> =
        DeleteSavedThreadQueryFlow(
            apolloClient.mutation(
                DeleteSavedThreadQueryMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Forwards id and organizationID in that order.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadDetail(params: ThreadDetailQuery): Flow<ApolloResponse<ThreadDetailQuery.Data>> =
        apolloClient.query(
            ThreadDetailQuery(
                params.id,
                params.organizationID
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Sends the thumbnail spec with the message input so attached media in the response are
     * requested at those values. The caller receives the PostMessage payload.
     */
    override fun postMessage(params: PostMessageInput): Flow<PostMessageMutation.PostMessage> =
            PostMessageFlow(
                apolloClient.mutation(
                    PostMessageMutation(
                        params,
                        Optional.presentIfNotNull(thumbnailSpec.crop),
                        Optional.presentIfNotNull(thumbnailSpec.height),
                        Optional.presentIfNotNull(thumbnailSpec.width)
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so the permission is always checked against the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun allowSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>> =
        apolloClient.query(AllowSelfServiceEvviViaQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so ending the interim call always reaches the server.
     */
    override fun endInterimCall(params: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>> =
        EndInterimCallFlow(
            apolloClient.mutation(EndInterimCallMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * A query with no variables under the default policy.
     */
    override fun contactFilters(): Flow<ApolloResponse<ContactFiltersQuery.Data>> =
        apolloClient.query(ContactFiltersQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the CheckVerificationCode payload, with nulls dropped.
     */
    override fun checkVerificationCode(params: CheckVerificationCodeInput): Flow<CheckVerificationCodeMutation.CheckVerificationCode> =
        CheckVerificationCodeFlow(apolloClient.mutation(CheckVerificationCodeMutation(params)).toFlow()).filterNotNull()

    /**
     * Forwards excludes then includes, positionally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedThreadQueries(
        params: SavedThreadQueriesQuery
    ): Flow<ApolloResponse<SavedThreadQueriesQuery.Data>> =
        apolloClient.query(
            SavedThreadQueriesQuery(
                params.excludes,
                params.includes
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and DeleteThreadFlow is returned unfiltered.
     */
    override fun deleteThread(params: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>> =
        DeleteThreadFlow(
            apolloClient.mutation(
                DeleteThreadMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * A query with no variables under the default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun patientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>> =
        apolloClient.query(PatientInboxQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Takes VerifyPhoneNumberInput and returns the payload type with nulls dropped.
     * verifyPhoneNumberForPhoneNumberUpdate instead returns full responses.
     */
    override fun verifyPhoneNumberForAccountCreation(params: VerifyPhoneNumberInput): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> =
        VerifyPhoneNumberForAccountCreationFlow(apolloClient.mutation(VerifyPhoneNumberForAccountCreationMutation(params)).toFlow()).filterNotNull()

    /**
     * Same input type as updateThreadMembers, but a different mutation and result.
     */
    override fun updateThread(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMutation.Data>> =
        UpdateThreadFlow(
            apolloClient.mutation(
                UpdateThreadMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Sends the thumbnail spec's crop, height and width, each omitted when null, and uses the
     * default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun autoResponders(organizationId: String): Flow<ApolloResponse<AutoRespondersQuery.Data>> =
        apolloClient.query(
            AutoRespondersQuery(
                Optional.presentIfNotNull(thumbnailSpec.crop),
                Optional.presentIfNotNull(thumbnailSpec.height),
                Optional.presentIfNotNull(thumbnailSpec.width),
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Only the id is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun visit(params: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>> =
        apolloClient.query(VisitQuery(params.id))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Only the id is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun editProfile(params: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>> =
        apolloClient.query(EditProfleQuery(params.id))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and ModifyManagedCustomFieldFlow's output is returned
     * unfiltered.
     */
    override fun modifyManagedCustomField(
        params: ModifyManagedCustomFieldInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>> =
        ModifyManagedCustomFieldFlow(
            apolloClient.mutation(
                ModifyManagedCustomFieldMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * filterNotNull drops nulls from RestoreDeletedMessageFlow.
     */
    override fun restoreDeletedMessage(params: RestoreDeletedMessageInput): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> =
            RestoreDeletedMessageFlow(
                apolloClient.mutation(
                    RestoreDeletedMessageMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so merging calls always reaches the server.
     */
    override fun mergeInterimCall(params: MergeInterimCallInput): Flow<ApolloResponse<MergeInterimCallMutation.Data>> =
        MergeInterimCallFlow(
            apolloClient.mutation(MergeInterimCallMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Returns the UpdateUserMedia payload with nulls dropped. createUserMedia and deleteUserMedia
     * have the same shape.
     */
    override fun updateUserMedia(params: UpdateUserMediaInput): Flow<UpdateUserMediaMutation.UpdateUserMedia> =
            UpdateUserMediaFlow(
                apolloClient
                    .mutation(UpdateUserMediaMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * filterNotNull drops nulls, and the caller still receives full responses.
     */
    override fun cancelSpruceSubscription(
        params: CancelSpruceSubscriptionInput
    ): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> =
            CancelSpruceSubscriptionFlow(
                apolloClient.mutation(
                    CancelSpruceSubscriptionMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Reads id and organizationID from a ContactQuery but sends the lighter ContactLightQuery.
     * contactFragment uses the same arguments to send the full ContactQuery.
     */
    override fun contactLight(params: ContactQuery): Flow<ContactLight> =
            ContactLightFlow(
                apolloClient.query(ContactLightQuery(params.id, params.organizationID))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * copy keeps every other field of the supplied query but replaces crop, height and width with
     * the thumbnail spec's values, so whatever the caller set for those three is overwritten.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun scheduledMessages(
        params: ScheduledMessagesQuery
    ): Flow<ApolloResponse<ScheduledMessagesQuery.Data>> =
        apolloClient.query(
            params.copy(
                crop = Optional.presentIfNotNull(thumbnailSpec.crop),
                height = Optional.presentIfNotNull(thumbnailSpec.height),
                width = Optional.presentIfNotNull(thumbnailSpec.width)
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The caller's query object is sent unchanged, with NetworkOnly so call data is never served
     * from cache.
     */
    override fun voiceCallData(query: VoiceCallDataQuery): Flow<ApolloResponse<VoiceCallDataQuery.Data>> =
        apolloClient.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * organizationID from the input is also passed as a separate second variable.
     */
    override fun updateProviderPreferences(params: UpdateProviderPreferencesInput): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> =
        UpdateProviderPreferencesFlow(
            apolloClient.mutation(
                UpdateProviderPreferencesMutation(params, params.organizationID)
            ).toFlow()
        )

    /**
     * The string is the only variable.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun team(params: String): Flow<ApolloResponse<TeamQuery.Data>> =
        apolloClient.query(TeamQuery(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the Setting fragment rather than a response, with nulls dropped, matching the type
     * of setting and callAvailability.
     */
    override fun modifySetting(params: ModifySettingInputType): Flow<Setting> =
            ModifySettingFlow(
                apolloClient
                    .mutation(ModifySettingMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * filterNotNull drops nulls from DeleteAITranscriptionFlow.
     */
    override fun deleteAITranscription(params: DeleteAITranscriptionInput): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> =
            DeleteAITranscriptionFlow(
                apolloClient
                    .mutation(DeleteAITranscriptionMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * The string is the only variable, and the default policy applies.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun plainEntitiesWithMembers(
        params: String
    ): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>> =
        apolloClient.query(
            PlainEntitiesWithMembersQuery(params)
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered through AssociateAttributionFlow.
     */
    override fun associateAttribution(
        params: AssociateAttributionInput
    ): Flow<ApolloResponse<AssociateAttributionMutation.Data>> =
        AssociateAttributionFlow(apolloClient.mutation(AssociateAttributionMutation(params)).toFlow())

    /**
     * Returns the ResolvePage payload with nulls dropped.
     */
    override fun resolvePage(params: ResolvePageInput): Flow<ResolvePageMutation.ResolvePage> =
        ResolvePageFlow(apolloClient.mutation(ResolvePageMutation(params)).toFlow()).filterNotNull()

    /**
     * Forwards categories, organizationID, query and searchFields positionally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entitiesSearch(params: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>> =
        apolloClient.query(
            EntitiesSearchQuery(
                params.categories,
                params.organizationID,
                params.query,
                params.searchFields,
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun updateSavedThreadQuery(params: UpdateSavedThreadQueryInput): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> =
        UpdateSavedThreadQueryFlow(
            apolloClient.mutation(UpdateSavedThreadQueryMutation(params))
                .toFlow()
        )

    /**
     * The string is the only variable.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityMembers(
        params: String
    ): Flow<ApolloResponse<EntityMembersQuery.Data>> =
        apolloClient.query(
            EntityMembersQuery(params)
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * filterNotNull drops nulls from the wrapper.
     */
    override fun updateSoftphoneDeviceChangeNotificationShown(
        params: UpdateSoftphoneDeviceChangeNotificationShownInput
    ): Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> =
            UpdateSoftphoneDeviceChangeNotificationShownFlow(
                apolloClient.mutation(UpdateSoftphoneDeviceChangeNotificationShownMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returns the UpdateSpruceSubscription payload with nulls dropped.
     */
    override fun updateSpruceSubscription(params: UpdateSpruceSubscriptionInput): Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> =
            UpdateSpruceSubscriptionFlow(
                apolloClient.mutation(
                    UpdateSpruceSubscriptionMutation(
                        params,
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, unlike callStats, which keeps the default policy.
     */
    override fun voiceCallQualityStats(params: VoiceCallQualityStatsInput): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> =
        VoiceCallQualityStatsFlow(
            apolloClient.mutation(VoiceCallQualityStatsMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * A query with no variables under the default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun userMedia(): Flow<ApolloResponse<UserMediaQuery.Data>> =
        apolloClient.query(UserMediaQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered.
     */
    override fun connectWithPractice(params: ConnectWithPracticeInput): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> =
        ConnectWithPracticeFlow(apolloClient.mutation(ConnectWithPracticeMutation(params)).toFlow())

    /**
     * filterNotNull drops nulls from SetPresenceFlow.
     */
    override fun setPresence(input: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>> =
            SetPresenceFlow(
                apolloClient
                    .mutation(SetPresenceMutation(input))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Crop, height and width come from the supplied query rather than from thumbnailSpec, so the
     * caller controls media sizing here.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun thread(params: ThreadQuery): Flow<ApolloResponse<ThreadQuery.Data>> =
        apolloClient.query(
            ThreadQuery(
                params.id,
                params.before,
                params.after,
                params.first,
                params.last,
                params.crop,
                params.height,
                params.width
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The result is reduced to a Boolean, with nulls dropped.
     */
    override fun deleteNormeMexGroup(input: DeleteNormeMexGroupInput): Flow<Boolean> =
            DeleteNormeMexFlow(
                apolloClient
                    .mutation(
                        DeleteNormeMexMutation(
                            input
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Uses its own input type, unlike the other two mark-as-read calls, which share
     * MarkThreadsAsReadInput.
     */
    override fun markThreadsAsReadOnly(params: MarkThreadsAsReadOnlyInput): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> =
        MarkThreadsAsReadOnlyFlow(
            apolloClient.mutation(
                MarkThreadsAsReadOnlyMutation(params)
            ).toFlow()
        )

    /**
     * NetworkOnly, so presence is always read from the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadPresence(threadId: String): Flow<ApolloResponse<ThreadPresenceQuery.Data>> =
        apolloClient.query(ThreadPresenceQuery(threadId))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the NormeMexGroup fragment, with thumbnail values sent alongside the input.
     */
    override fun createNormeMexGroup(input: CreateNormeMexGroupInput): Flow<NormeMexGroup> =
            NormeMexGroupFlow2(
                apolloClient
                    .mutation(
                        CreateNormeMexGroupMutation(
                            input,
                            Optional.presentIfNotNull(thumbnailSpec.crop),
                            Optional.presentIfNotNull(thumbnailSpec.height),
                            Optional.presentIfNotNull(thumbnailSpec.width)
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so transferring a call always reaches the server.
     */
    override fun transferVoipCall(params: TransferVOIPCallInput): Flow<ApolloResponse<TransferVOIPCallMutation.Data>> =
        TransferVOIPCallFlow(
            apolloClient.mutation(TransferVOIPCallMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * filterNotNull drops nulls from UpdateSelfServiceScheduledActionsFlow.
     */
    override fun updateSelfServiceScheduledActions(params: UpdateSelfServiceScheduledActionsInput): Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> =
            UpdateSelfServiceScheduledActionsFlow(
                apolloClient
                    .mutation(
                        UpdateSelfServiceScheduledActionsMutation(
                            params
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so current settings are read from the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun twoFactorAuthenticationSettings(): Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>> =
        apolloClient.query(TwoFactorAuthenticationSettingsQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered.
     */
    override fun rateResource(params: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>> =
        RateResourceFlow(apolloClient.mutation(RateResourceMutation(params)).toFlow())

    /**
     * Only filter and paginationToken are forwarded.
     */
    override fun filterEntities(
        params: FilterEntitiesQuery
    ): Flow<ApolloResponse<FilterEntitiesQuery.Data>> =
        apolloClient.query(FilterEntitiesQuery(params.filter, params.paginationToken))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Sends the thumbnail spec with the input and returns the CloneMessage payload with nulls
     * dropped.
     */
    override fun cloneMessage(params: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage> =
            CloneMessageFlow(
                apolloClient.mutation(
                    CloneMessageMutation(
                        params,
                        Optional.presentIfNotNull(thumbnailSpec.crop),
                        Optional.presentIfNotNull(thumbnailSpec.height),
                        Optional.presentIfNotNull(thumbnailSpec.width)
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Only the id is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadForComposer(params: ThreadForComposerQuery): Flow<ApolloResponse<ThreadForComposerQuery.Data>> =
        apolloClient.query(ThreadForComposerQuery(params.id))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * filterNotNull drops nulls, and full responses are returned.
     */
    override fun verifyPhoneNumberForPhoneNumberUpdate(params: VerifyPhoneNumberForPhoneNumberUpdateInput): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> =
            VerifyPhoneNumberForPhoneNumberUpdateFlow(
                apolloClient.mutation(VerifyPhoneNumberForPhoneNumberUpdateMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so current data is read from the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun twoFactorAuthTypeData(): Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> =
        apolloClient.query(TwoFactorAuthTypeDataQuery())
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * watch() keeps the flow open and emits again whenever the cached record changes. This
     * includes the optimistic write and its rollback in modifyRalriRoList, as long as both
     * resolve to the same cache record.
     */
    override fun ralriRoList(params: String): Flow<ApolloResponse<RalriRoListQuery.Data>> =
            RalriRoListFlow2(
                apolloClient.query(
                    RalriRoListQuery(params)
                )
                    .watch()
            )
        .filterNotNull()

    /**
     * Forwards entityID, query, organizationID and sortBy positionally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadsSearch(params: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>> =
        apolloClient.query(
            ThreadsSearchQuery(
                params.entityID,
                params.query,
                params.organizationID,
                params.sortBy
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Uses the default policy, unlike voiceCallQualityStats.
     */
    override fun callStats(params: CallStatsInput): Flow<ApolloResponse<CallStatsMutation.Data>> =
        CallStatsFlow(apolloClient.mutation(CallStatsMutation(params)).toFlow())

    /**
     * The caller supplies an already-built mutation, which is sent as is.
     */
    override fun associateAttributionAndInvite(params: AssociateAttributionAndInviteMutation): Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>> =
        AssociateAttributionAndInviteFlow(apolloClient.mutation(params).toFlow())

    /**
     * Returns the Schedule fragment with nulls dropped.
     */
    override fun updateNormeMexGroupSchedule(input: UpdateNormeMexGroupScheduleInput): Flow<Schedule> =
        UpdateNormeMexGroupScheduleFlow(
            apolloClient
                .mutation(
                    UpdateNormeMexGroupScheduleMutation(
                        input
                    )
                )
                .toFlow()
        )
        .filterNotNull()

    /**
     * Returned unfiltered through DeleteOrganizationFlow.
     */
    override fun deleteOrganization(params: DeleteOrganizationInput): Flow<ApolloResponse<DeleteOrganizationMutation.Data>> =
        DeleteOrganizationFlow(
            apolloClient.mutation(
                DeleteOrganizationMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * A query with no variables under the default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun inboxListOrdinals(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>> =
        apolloClient.query(InboxListOrdinalsQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Forwards id, the four paging values, and excludes and includes, with NetworkOnly so each
     * page is fetched fresh.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun inbox(params: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>> =
        apolloClient.query(
            InboxQuery(
                params.id,
                params.before,
                params.after,
                params.first,
                params.last,
                params.excludes,
                params.includes
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered.
     */
    override fun verifyPassword(params: VerifyPasswordInput): Flow<ApolloResponse<VerifyPasswordMutation.Data>> =
        VerifyPasswordFlow(apolloClient.mutation(VerifyPasswordMutation(params)).toFlow())

    /**
     * The request type is the only variable.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun portInRequestDraft(
        type: PortInContactsRequestType,
    ): Flow<ApolloResponse<PortInRequestDraftQuery.Data>> =
        apolloClient.query(
            PortInRequestDraftQuery(
                type,
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun updateThreadAssignments(params: UpdateThreadAssignmentsInput): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> =
        UpdateThreadAssignmentsFlow(
            apolloClient.mutation(
                UpdateThreadAssignmentsMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Returned unfiltered.
     */
    override fun modifyBlockedInboundEndpoints(params: ModifyBlockedInboundEndpointsInput): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> =
        ModifyBlockedInboundEndpointsFlow(apolloClient.mutation(ModifyBlockedInboundEndpointsMutation(params)).toFlow())

    /**
     * This is the watching variant of managedCustomFields: after the first response, it emits
     * again whenever the cached fields change.
     */
    override fun customFields(
        params: String
    ): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        apolloClient.query(ManagedCustomFieldsQuery(params))
            .watch()
            .mapResponseOrThrow()

    /**
     * A query with no variables under the default policy.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getCare(): Flow<ApolloResponse<GetCareQuery.Data>> =
        apolloClient.query(GetCareQuery())
            .toFlow()
            .mapResponseOrThrow()

    /**
     * filterNotNull drops nulls from UpdateThreadParticipantsFlow.
     */
    override fun updateThreadParticipants(input: UpdateThreadParticipantsInput): Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> =
            UpdateThreadParticipantsFlow(
                apolloClient.mutation(
                    UpdateThreadParticipantsMutation(input)
                ).toFlow()
            )
        .filterNotNull()

    /**
     * A mutation sent through mapResponseOrThrow directly instead of a wrapper, as
     * cancelScheduledDeletion is.
     */
    override fun updateBusinessAddress(params: UpdateBusinessAddressInput): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>> =
        apolloClient.mutation(UpdateBusinessAddressMutation(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered through CreateThreadFlow.
     */
    override fun createThread(params: CreateThreadInput): Flow<ApolloResponse<CreateThreadMutation.Data>> =
        CreateThreadFlow(
            apolloClient.mutation(CreateThreadMutation(params))
                .toFlow()
        )

    /**
     * Rebuilds a ContactQuery from the given one's id and organizationID, and returns the contact
     * fragment with nulls dropped.
     */
    override fun contactFragment(params: ContactQuery): Flow<Fragment_contact> =
            FetchContactFlow(
                apolloClient.query(ContactQuery(params.id, params.organizationID))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Returned unfiltered.
     */
    override fun createLead(params: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>> =
        CreateLeadFlow(
            apolloClient.mutation(
                CreateLeadMutation(params)
            ).toFlow()
        )

    /**
     * Forwards id, organizationID, nodeID and subkey positionally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun provisionedNumberSettingsScreen(params: ProvisionedNumberSettingsScreenQuery): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>> =
        apolloClient.query(
            ProvisionedNumberSettingsScreenQuery(
                params.id,
                params.organizationID,
                params.nodeID,
                params.subkey
            )
        )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * filterNotNull drops nulls from DismissAnnouncementFlow.
     */
    override fun dismissAnnouncement(params: DismissAnnouncementInput): Flow<ApolloResponse<DismissAnnouncementMutation.Data>> =
        DismissAnnouncementFlow(apolloClient.mutation(DismissAnnouncementMutation(params)).toFlow()).filterNotNull()

    /**
     * Same input as markThreadsAsRead but a different mutation.
     */
    override fun markThreadsAsReadConversationDetail(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> =
        MarkThreadsAsReadConversationDetailFlow(
            apolloClient.mutation(
                MarkThreadsAsReadConversationDetailMutation(params)
            ).toFlow()
        )

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun updateScheduledMessage(params: UpdateScheduledMessageInput): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> =
        UpdateScheduledMessageFlow(
            apolloClient.mutation(
                UpdateScheduledMessageMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Returns EntityDetail with nulls dropped.
     */
    override fun addEndpointToEntity(params: AddEndpointToEntityInput): Flow<EntityDetail> =
            AddEndpointToEntityFlow(
                apolloClient.mutation(
                    AddEndpointToEntityMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()

    /**
     * Returned unfiltered.
     */
    override fun deleteAccount(params: DeleteAccountInput): Flow<ApolloResponse<DeleteAccountMutation.Data>> =
        DeleteAccountFlow(apolloClient.mutation(DeleteAccountMutation(params)).toFlow())

    /**
     * This variant returns one result and then completes. Use customFields
     * when later cache changes must be seen.
     */
    override fun managedCustomFields(
        params: String
    ): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        apolloClient.query(ManagedCustomFieldsQuery(params))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered through UpdateEntityProfileFlow.
     */
    override fun updateEntityProfile(params: UpdateEntityProfileInput): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> =
        UpdateEntityProfileFlow(
            apolloClient.mutation(
                UpdateEntityProfileMutation(params)
            ).toFlow()
        )

    /**
     * Returned unfiltered.
     */
    override fun leaveThread(params: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>> =
        LeaveThreadFlow(
            apolloClient.mutation(
                LeaveThreadMutation(params)
            ).toFlow()
        )

    /**
     * Returns the UpdateProvisionedNumberSettings payload with nulls dropped.
     */
    override fun updateProvisionedNumberSettings(
        params: UpdateProvisionedNumberSettingsInput
    ): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> =
            UpdateProvisionedNumberSettingsFlow(
                apolloClient.mutation(UpdateProvisionedNumberSettingsMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * Only organizationID is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun billingInfo(params: BillingInfoQuery): Flow<ApolloResponse<BillingInfoQuery.Data>> =
        apolloClient.query(BillingInfoQuery(params.organizationID))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun createContactList(params: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>> =
        CreateContactListFlow(
            apolloClient.mutation(
                CreateContactListMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * withActions is non-null, so it is always present, and false is sent explicitly rather than
     * omitted.
     */
    override fun endpoints(withActions: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>> =
        apolloClient.query(EndpointsQuery(Optional.presentIfNotNull(withActions)))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so cancelling a warm transfer always reaches the server.
     */
    override fun cancelWarmTransfer(params: CancelWarmTransferInput): Flow<ApolloResponse<CancelWarmTransferMutation.Data>> =
        CancelWarmTransferFlow(
            apolloClient.mutation(CancelWarmTransferMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Returned unfiltered.
     */
    override fun updatePatientEntityInfo(params: UpdatePatientEntityInfoInput): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> =
        UpdatePatientEntityInfoFlow(
            apolloClient.mutation(UpdatePatientEntityInfoMutation(params))
                .toFlow()
        )

    /**
     * NetworkOnly, like modifyContactListsOrder.
     */
    override fun modifySavedThreadQueryListsOrder(params: ModifySavedThreadQueryListsOrderInput): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> =
        ModifySavedThreadQueryListsOrderFlow(
            apolloClient.mutation(ModifySavedThreadQueryListsOrderMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Only nodeID is read from the supplied query object.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun provisionedNumbersLight(
        params: ProvisionedNumbersLightQuery
    ): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>> =
        apolloClient.query(ProvisionedNumbersLightQuery(params.nodeID))
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returned unfiltered.
     */
    override fun updatePracticeLinkSettings(params: UpdatePracticeLinkSettingsInput): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> =
        UpdatePracticeLinkSettingsFlow(apolloClient.mutation(UpdatePracticeLinkSettingsMutation(params)).toFlow())

    /**
     * Returned unfiltered.
     */
    override fun modifyContactList(params: ModifyContactListInput): Flow<ApolloResponse<ModifyContactListMutation.Data>> =
        ModifyContactListFlow(
            apolloClient.mutation(ModifyContactListMutation(params))
                .toFlow()
        )

    /**
     * Returned unfiltered.
     */
    override fun createUserGroup(
        params: CreateUserGroupInput
    ): Flow<ApolloResponse<CreateUserGroupMutation.Data>> =
        CreateUserGroupFlow(apolloClient.mutation(CreateUserGroupMutation(params)).toFlow())

    /**
     * Returned unfiltered.
     */
    override fun saveMessage(params: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>> =
        SaveMessageFlow(apolloClient.mutation(SaveMessageMutation(params)).toFlow())

    /**
     * The caller's query object is sent unchanged, with NetworkOnly.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun selfServiceSchedulesResourceAssociations(
        query: SelfServiceSchedulesResourceAssociationsForResourcesQuery
    ): Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> =
        apolloClient.query(query)
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * Returns the ThreadItemDetail value with nulls dropped.
     */
    override fun threadItemDetail(params: String): Flow<ThreadItemDetailQuery.ThreadItemDetail> =
            ThreadItemDetailFlow(
                apolloClient.query(ThreadItemDetailQuery(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so whether the number is in use is always checked against the server.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun phoneNumberInUseByAccount(params: String): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>> =
        apolloClient.query(PhoneNumberInUseByAccountQuery(params))
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so the check reflects current server state.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun deleteMessageGate(params: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>> =
        apolloClient.query(
            DeleteMessageGateQuery(
                params
            )
        )
            .fetchPolicy(FetchPolicy.NetworkOnly)
            .toFlow()
            .mapResponseOrThrow()

    /**
     * NetworkOnly, so the check reflects current server state.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun restoreMessageGate(params: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>> =
        apolloClient.query(
            RestoreMessageGateQuery(params)
        )
            .fetchPolicy(
                FetchPolicy.NetworkOnly
            )
            .toFlow()
            .mapResponseOrThrow()

    /**
     * filterNotNull drops nulls. This mirrors applySelfServiceScheduleToResource.
     */
    override fun unapplySelfServiceScheduleToResource(params: UnapplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> =
            UnapplySelfServiceScheduleFlow(
                apolloClient
                    .mutation(
                        UnapplySelfServiceScheduleToResourceMutation(
                            params
                        )
                    )
                    .toFlow()
            )
        .filterNotNull()

    /**
     * NetworkOnly, so completing a warm transfer always reaches the server.
     */
    override fun completeWarmTransfer(params: CompleteWarmTransferInput): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> =
        CompleteWarmTransferFlow(
            apolloClient.mutation(CompleteWarmTransferMutation(params))
                .fetchPolicy(FetchPolicy.NetworkOnly)
                .toFlow()
        )

    /**
     * Returned unfiltered.
     */
    override fun sendSecureMessageInvite(params: SendSecureMessageInviteInput): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> =
        SendSecureMessageInviteFlow(
            apolloClient.mutation(
                SendSecureMessageInviteMutation(params)
            ).toFlow()
        )

    /**
     * Sends the string id with the thumbnail spec's values, each omitted when null.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedMessages(
        params: String
    ): Flow<ApolloResponse<SavedMessagesQuery.Data>> =
        this.apolloClient.query(
            SavedMessagesQuery(
                params,
                Optional.presentIfNotNull(thumbnailSpec.crop),
                Optional.presentIfNotNull(thumbnailSpec.width),
                Optional.presentIfNotNull(thumbnailSpec.height)
            )
        ).toFlow().mapResponseOrThrow()

    /**
     * Returns the CreateUserMedia payload with nulls dropped.
     */
    override fun createUserMedia(params: CreateUserMediaInput): Flow<CreateUserMediaMutation.CreateUserMedia> =
            CreateUserMediaFlow(
                apolloClient.mutation(CreateUserMediaMutation(params))
                    .toFlow()
            )
        .filterNotNull()

    /**
     * The input is wrapped unchanged, and no filtering is applied.
     */
    override fun modifyManagedCustomFieldsOrder(
        params: ModifyManagedCustomFieldsOrderInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> =
        ModifyManagedCustomFieldsOrderFlow(
            apolloClient.mutation(
                ModifyManagedCustomFieldsOrderMutation(
                    params
                )
            ).toFlow()
        )

    /**
     * Sends the same mutation as updateStarredForThreads, but through UpdateStarredForThreadsFlow,
     * and returns the payload type with nulls dropped.
     */
    override fun updateStarredForThreadsMutation(params: UpdateStarredForThreadsInput): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads> =
            UpdateStarredForThreadsFlow(
                apolloClient.mutation(
                    UpdateStarredForThreadsMutation(
                        params
                    )
                ).toFlow()
            )
        .filterNotNull()
}
