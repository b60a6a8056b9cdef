/*
 * Forwards every MessengerRepository and GraphQlService call to the single GraphQlService held in
 * dataSource. Each argument is passed unchanged to the delegate method of the same name, and the
 * delegate's Flow is returned as is. No method here reads or writes other state, calls another
 * method of this class, or collects a Flow. Caching, retries, error mapping and threading are
 * therefore left to the delegate and to whoever collects. Return shapes differ by method: most
 * emit a full ApolloResponse, while some emit an unwrapped payload, a fragment, a list or a
 * Boolean. This layer requires no order of calls.
 */
package app.apollo.cache

import app.data.GraphQlService
import app.data.MessengerRepository
import app.error.DetailedException
import app.error.GraphQlErrorsException
import com.apollographql.apollo3.api.ApolloResponse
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
import com.zalrelin.messenger.domain.apollo.ContactQuery
import com.zalrelin.messenger.domain.apollo.CreateContactListMutation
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
import com.zalrelin.messenger.domain.apollo.ModifySavedThreadQueryListsOrderMutation
import com.zalrelin.messenger.domain.apollo.ModifyTwoFactorAuthTypeMutation
import com.zalrelin.messenger.domain.apollo.RalriRoListQuery
import com.zalrelin.messenger.domain.apollo.OverrideScheduleResourceAssociationActiveActionMutation
import com.zalrelin.messenger.domain.apollo.PatientInboxQuery
import com.zalrelin.messenger.domain.apollo.PhoneNumberInUseByAccountQuery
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
import com.zalrelin.messenger.domain.apollo.TransferVOIPCallMutation
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthTypeDataQuery
import com.zalrelin.messenger.domain.apollo.TwoFactorAuthenticationSettingsQuery
import com.zalrelin.messenger.domain.apollo.UnapplySelfServiceScheduleToResourceMutation
import com.zalrelin.messenger.domain.apollo.UnassociateThreadsWithEntityMutation
import com.zalrelin.messenger.domain.apollo.UpdateBusinessAddressMutation
import com.zalrelin.messenger.domain.apollo.UpdateCallHoldStatusMutation
import com.zalrelin.messenger.domain.apollo.UpdateEntityProfileMutation
import com.zalrelin.messenger.domain.apollo.UpdatePatientEntityInfoMutation
import com.zalrelin.messenger.domain.apollo.UpdatePatientPreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdatePracticeLinkSettingsMutation
import com.zalrelin.messenger.domain.apollo.UpdatePracticePreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdateProviderPreferencesMutation
import com.zalrelin.messenger.domain.apollo.UpdateProviderUserEducationMutation
import com.zalrelin.messenger.domain.apollo.UpdateProvisionedNumberSettingsMutation
import com.zalrelin.messenger.domain.apollo.UpdateSavedThreadQueryMutation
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

import kotlinx.coroutines.flow.Flow

/**
 * This repository pass-through calls it receives to its [GraphQlService] input.
 */
class DelegatingApolloDataSource(
    private val dataSource: GraphQlService
) : MessengerRepository, GraphQlService {
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedRingLists(orgId: String): Flow<ApolloResponse<SavedRingListsQuery.Data>> {
        // orgId is not trimmed or validated here. Whatever the caller passes reaches the delegate
        // unchanged, and the outcome shows up only in what the Flow emits.
        return dataSource.savedRingLists(orgId)
    }

    /**
     * The caller builds FetchPhoneNumbersDataQuery with its own variables before this call. This
     * layer passes that operation object through without reading or altering it.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun fetchPhoneNumbersData(params: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> {
        return dataSource.fetchPhoneNumbersData(params)
    }

    /**
     * This and updateStarredForThreadsMutation take the same UpdateStarredForThreadsInput and forward to
     * two different delegate methods. This one returns the whole ApolloResponse; the other returns
     * only the UpdateStarredForThreads payload. Keep both, because callers pick one by the result
     * shape they need.
     */
    override fun updateStarredForThreads(
        params: UpdateStarredForThreadsInput
    ): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
        // The Flow is returned without being collected. The mutation's result, and any GraphQL
        // errors carried in the ApolloResponse, reach only the code that collects it.
        return dataSource.updateStarredForThreads(params)
    }

    /**
     * BrandRegistrationContext is passed straight through. Kotlin's non-null parameter check makes
     * a null from a Java caller fail before the delegate is reached.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun brandRegistration(
        params: BrandRegistrationContext
    ): Flow<ApolloResponse<BrandRegistrationQuery.Data>> {
        return dataSource.brandRegistration(params)
    }

    /**
     * Returns the full ApolloResponse, so the caller must inspect its errors and data itself.
     * Nothing here turns a GraphQL error into an exception.
     */
    override fun updateUserGroupMembership(
        params: UpdateUserGroupMembershipInput
    ): Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> {
        return dataSource.updateUserGroupMembership(params)
    }

    /**
     * Unlike most methods here, this returns the NormeMexGroup object rather than an
     * ApolloResponse, so the caller never sees GraphQL errors or response metadata through this
     * path.
     */
    override fun normeMexGroup(normeMexId: String): Flow<NormeMexGroupQuery.NormeMexGroup> {
        // Only the id string is forwarded. Whether the delegate throws or filters when a response
        // carries errors is decided there, not in this method.
        return dataSource.normeMexGroup(normeMexId)
    }

    /**
     * The delete input is forwarded unchanged. Repeated calls with the same input each reach the
     * delegate, because this layer keeps no record of earlier calls.
     */
    override fun deleteMessage(params: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>> {
        return dataSource.deleteMessage(params)
    }

    /**
     * Takes the generated PracticeLinksQuery itself, so any paging or filter variables are fixed
     * by the caller before this call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun practiceLinks(params: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>> {
        return dataSource.practiceLinks(params)
    }

    /**
     * This method keeps nothing between calls. Any state linking this verification to a later step
     * lives outside this class.
     */
    override fun verifyEmailForAccountCreation(
        params: VerifyEmailForAccountCreationInput
    ): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> {
        return dataSource.verifyEmailForAccountCreation(params)
    }

    /**
     * The returned Flow is never collected here. When the call-creation request actually runs is
     * set by the delegate and the collector, not by invoking this method.
     */
    override fun createVoiceCall(
        params: CreateVoiceCallInput
    ): Flow<ApolloResponse<CreateVoiceCallMutation.Data>> {
        return dataSource.createVoiceCall(params)
    }

    /**
     * Takes UpdateThreadInput, the same input type as updateThread, but forwards to the separate
     * updateThreadMembers delegate. Picking this method selects that delegate path and the
     * UpdateThreadMembersMutation data type.
     */
    override fun updateThreadMembers(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> {
        return dataSource.updateThreadMembers(params)
    }

    /**
     * Paired with unapplySelfServiceScheduleToResource further down. The two are independent
     * forwards sharing no state, so applying and then unapplying means two separate delegate
     * calls.
     */
    override fun applySelfServiceScheduleToResource(
        params: ApplySelfServiceScheduleToResourceInput
    ): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> {
        return dataSource.applySelfServiceScheduleToResource(params)
    }

    /**
     * The input is forwarded as is. No check of the chosen endpoint is made at this layer.
     */
    override fun setDefaultOutboundEndpoint(
        params: SetDefaultOutboundEndpointInput
    ): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
        return dataSource.setDefaultOutboundEndpoint(params)
    }

    /**
     * The subscription cancel method returns an ApolloResponse, but this one and the subscription
     * update method emit the unwrapped payload type. Response errors and extensions are therefore
     * not part of what callers receive here.
     */
    override fun createSpruceSubscription(
        params: CreateSpruceSubscriptionInput
    ): Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> {
        return dataSource.createSpruceSubscription(params)
    }

    /**
     * Forwarded unchanged. If the mutation fails, nothing here retries it or catches the error.
     */
    override fun reportNotificationSettings(
        params: ReportNotificationSettingsInput
    ): Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>> {
        return dataSource.reportNotificationSettings(params)
    }

    /**
     * Only passes the account contact input along. Neither its format nor duplicates are checked
     * at this layer.
     */
    override fun modifyAccountContact(
        params: ModifyAccountContactInput
    ): Flow<ApolloResponse<ModifyAccountContactMutation.Data>> {
        return dataSource.modifyAccountContact(params)
    }

    /**
     * DestinationSuggestionsQuery arrives fully built. Each distinct query object becomes its own
     * delegate call, and nothing here deduplicates repeated ones.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun destinationSuggestions(
        params: DestinationSuggestionsQuery
    ): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>> {
        return dataSource.destinationSuggestions(params)
    }

    /**
     * Shares no state with updateScheduledMessage or deleteScheduledMessage. Each of the three
     * forwards its own input to its own delegate method.
     */
    override fun scheduleMessage(params: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>> {
        return dataSource.scheduleMessage(params)
    }

    /**
     * The override input passes through untouched, and the caller gets the full ApolloResponse for
     * this mutation.
     */
    override fun overrideScheduleResourceAssociationActiveAction(
        params: OverrideScheduleResourceAssociationActiveActionInput
    ): Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> {
        return dataSource.overrideScheduleResourceAssociationActiveAction(params)
    }

    /**
     * The caller-built MessageStatesQuery goes straight to the delegate. Message states are not
     * computed or merged locally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun messageStates(params: MessageStatesQuery): Flow<ApolloResponse<MessageStatesQuery.Data>> {
        return dataSource.messageStates(params)
    }

    /**
     * The new ordering is sent as one input. This layer neither sorts it nor checks for duplicate
     * or missing entries, so it reaches the delegate exactly as given.
     */
    override fun modifyContactListsOrder(
        params: ModifyContactListsOrderInput
    ): Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>> {
        return dataSource.modifyContactListsOrder(params)
    }

    /**
     * The provisioning input passes through untouched. A delegate failure is never swallowed here,
     * because there is no try or catch around the call.
     */
    override fun provisionPhoneNumber(
        params: ProvisionPhoneNumberInput
    ): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> {
        return dataSource.provisionPhoneNumber(params)
    }

    /**
     * This and contactGroups take the same List<EntityType>. This one yields the entity list,
     * while contactGroups yields the full response. An empty list is forwarded as is.
     */
    override fun contactGroupEntities(params: List<EntityType>): Flow<List<ContactGroupsQuery.Entity>> {
        // This layer passes the same list reference on without copying it. An empty list is
        // forwarded like any other.
        return dataSource.contactGroupEntities(params)
    }

    /**
     * Deleting an entity, an organization and an account use separate inputs and delegate methods.
     * No delete here triggers another.
     */
    override fun deleteEntity(params: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>> {
        return dataSource.deleteEntity(params)
    }

    /**
     * The removal input is forwarded unchanged. The returned response is the only signal of
     * whether the removal took effect.
     */
    override fun removeTeammate(params: RemoveTeammateInput): Flow<ApolloResponse<RemoveTeammateMutation.Data>> {
        return dataSource.removeTeammate(params)
    }

    /**
     * Dial, merge and end of an interim call are independent forwards. This class imposes no order
     * among them and holds no call state to check against.
     */
    override fun dialInterimCall(params: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>> {
        return dataSource.dialInterimCall(params)
    }

    /**
     * CachedMessagesQuery is forwarded unchanged. This class holds no cache of its own, so whether
     * results come from a cache or the network is the delegate's choice.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun cachedMessages(params: CachedMessagesQuery): Flow<ApolloResponse<CachedMessagesQuery.Data>> {
        return dataSource.cachedMessages(params)
    }

    /**
     * Emits the EntityDetail fragment rather than an ApolloResponse. createEntity and
     * addEndpointToEntity emit the same type, so callers can handle all three results alike.
     */
    override fun updateEntity(params: UpdateEntityInput): Flow<EntityDetail> {
        return dataSource.updateEntity(params)
    }

    /**
     * Shares EntityProfileInput with entityProfile but calls a different delegate method. The Flow
     * carries EntityProfileForTokenQuery data.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityProfileForToken(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>> {
        return dataSource.entityProfileForToken(params)
    }

    /**
     * Takes no arguments, so every call makes the same request of the delegate. This layer adds no
     * memoisation.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun referralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>> {
        return dataSource.referralMetadata()
    }

    /**
     * The String is forwarded as given. The delegate alone decides what identifier it must be.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityTags(params: String): Flow<ApolloResponse<EntityTagsQuery.Data>> {
        return dataSource.entityTags(params)
    }

    /**
     * The caller-built ThreadDetailPatientQuery goes straight through. threadDetail is a separate
     * method taking ThreadDetailQuery and emitting that query's data.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadDetailPatient(
        params: ThreadDetailPatientQuery
    ): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>> {
        return dataSource.threadDetailPatient(params)
    }

    /**
     * A no-argument query. The unread counts come only from the delegate's Flow, with no local
     * counting or caching.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun stqListUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>> {
        return dataSource.stqListUnreadCounts()
    }

    /**
     * Hold status changes only through this input. This class keeps no record of which call is on
     * hold.
     */
    override fun updateCallHoldStatus(
        input: UpdateCallHoldStatusInput
    ): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
        return dataSource.updateCallHoldStatus(input)
    }

    /**
     * Forwards the port-in input. deletePortInContactsRequest and portInRequestDraft handle the
     * other port-in operations, each as a separate pass-through.
     */
    override fun portInContacts(params: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>> {
        return dataSource.portInContacts(params)
    }

    /**
     * The archive input is sent as one delegate call. It is never split or batched here, however
     * many threads it names.
     */
    override fun archiveThreads(params: ArchiveThreadsInput): Flow<ApolloResponse<ArchiveThreadsMutation.Data>> {
        return dataSource.archiveThreads(params)
    }

    /**
     * The nullable list is passed through unchanged, so the delegate receives null when the caller
     * has no current RalriRoList.
     */
    override fun modifyRalriRoList(
        params: ModifyRalriRoListInput,
        list: RalriRoList?
    ): Flow<RalriRoList> {
        // The input and the current list go to the delegate in one call. The result is an
        // unwrapped RalriRoList rather than an ApolloResponse.
        return dataSource.modifyRalriRoList(params, list)
    }

    /**
     * Forwards the cancel input. The matching read is scheduledDeletion, which takes a String and
     * emits the query's ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun cancelScheduledDeletion(
        params: CancelScheduledDeletionInput
    ): Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>> {
        return dataSource.cancelScheduledDeletion(params)
    }

    /**
     * A parameterless query. The connected organizations come back inside the full ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun connectedOrganizationsSimple(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> {
        return dataSource.connectedOrganizationsSimple()
    }

    /**
     * Emits a list of PhoneTree fragments already extracted by the delegate. An emitted empty list
     * is passed on as is.
     */
    override fun phoneTrees(): Flow<List<PhoneTree>> {
        return dataSource.phoneTrees()
    }

    /**
     * Create, modify, delete and reorder of managed custom fields each forward their own input.
     * Nothing here keeps the set of fields consistent between those calls.
     */
    override fun deleteManagedCustomField(
        params: DeleteManagedCustomFieldInput
    ): Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> {
        return dataSource.deleteManagedCustomField(params)
    }

    /**
     * Restore and delete of an AI transcription are independent forwards. Calling restore without
     * an earlier delete still reaches the delegate.
     */
    override fun restoreAITranscription(
        params: RestoreAITranscriptionInput
    ): Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>> {
        return dataSource.restoreAITranscription(params)
    }

    /**
     * Forwards the practice link input. Settings of an existing link change through
     * updatePracticeLinkSettings and its own input.
     */
    override fun provisionPracticeLink(
        params: ProvisionPracticeLinkInput
    ): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {
        return dataSource.provisionPracticeLink(params)
    }

    /**
     * Takes the bare item id and emits the full ApolloResponse. threadItemDetail also takes a
     * String but emits an unwrapped ThreadItemDetail instead.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadItem(
        threadItemId: String
    ): Flow<ApolloResponse<ThreadItemQuery.Data>> {
        return dataSource.threadItem(threadItemId)
    }

    /**
     * Returns the whole ContactGroupsQuery.Data inside an ApolloResponse. Callers can read
     * response errors here that the entity-list variant does not expose.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun contactGroups(
        params: List<EntityType>
    ): Flow<ApolloResponse<ContactGroupsQuery.Data>> {
        return dataSource.contactGroups(params)
    }

    /**
     * The switch input is forwarded as is. This class holds no list of active calls to check it
     * against.
     */
    override fun switchActiveCall(
        input: SwitchActiveCallInput
    ): Flow<ApolloResponse<SwitchActiveCallMutation.Data>> {
        return dataSource.switchActiveCall(input)
    }

    /**
     * The caller-built ThreadTagsQuery passes through. The declared exceptions describe, for Java,
     * what may propagate from the delegate call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadTags(params: ThreadTagsQuery): Flow<ApolloResponse<ThreadTagsQuery.Data>> {
        return dataSource.threadTags(params)
    }

    /**
     * A no-argument flag query. Each call asks the delegate afresh.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun allowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>> {
        return dataSource.allowVoipDeskPhones()
    }

    /**
     * Looks up an entity by the given String. The EntityQuery data comes back wrapped in its
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entity(params: String): Flow<ApolloResponse<EntityQuery.Data>> {
        return dataSource.entity(params)
    }

    /**
     * Forwards the delete input. createContactList and modifyContactList are its separate
     * counterparts, each forwarding on its own.
     */
    override fun deleteContactList(
        params: DeleteContactListInput
    ): Flow<ApolloResponse<DeleteContactListMutation.Data>> {
        return dataSource.deleteContactList(params)
    }

    /**
     * Emits the unwrapped UpdateProviderUserEducation payload. updateProviderPreferences, by
     * contrast, returns the full ApolloResponse.
     */
    override fun updateProviderUserEducation(
        params: UpdateProviderUserEducationInput
    ): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
        return dataSource.updateProviderUserEducation(params)
    }

    /**
     * The new field definition passes through as is. Ordering among fields is set separately
     * through modifyManagedCustomFieldsOrder.
     */
    override fun createManagedCustomField(
        params: CreateManagedCustomFieldInput
    ): Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>> {
        return dataSource.createManagedCustomField(params)
    }

    /**
     * StructuredThreadQuery is forwarded as the caller built it. thread, threadDetail and
     * threadForComposer each take their own query type for the same kind of lookup.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun structuredThread(
        params: StructuredThreadQuery
    ): Flow<ApolloResponse<StructuredThreadQuery.Data>> {
        return dataSource.structuredThread(params)
    }

    /**
     * Associate and unassociate use separate inputs and delegate methods. This class keeps no
     * record of which threads are linked.
     */
    override fun associateThreadsWithEntity(
        params: AssociateThreadsWithEntityInput
    ): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> {
        return dataSource.associateThreadsWithEntity(params)
    }

    /**
     * The String goes straight to the delegate. team also takes a String but runs TeamQuery
     * instead.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun teammates(params: String): Flow<ApolloResponse<TeammatesQuery.Data>> {
        return dataSource.teammates(params)
    }

    /**
     * A no-argument list of cancellation reasons, returned in the full ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun subscriptionCancellationReasons(): Flow<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>> {
        return dataSource.subscriptionCancellationReasons()
    }

    /**
     * Takes no arguments. clinicPreferences and entityPreferences are separate queries with their
     * own Data types.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun clinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>> {
        return dataSource.clinicPreferences()
    }

    /**
     * Emits the unwrapped DeleteUserMedia payload. The create and update methods for user media
     * also emit unwrapped payloads, while the userMedia read returns an ApolloResponse.
     */
    override fun deleteUserMedia(
        params: DeleteUserMediaInput
    ): Flow<DeleteUserMediaMutation.DeleteUserMedia> {
        return dataSource.deleteUserMedia(params)
    }

    /**
     * Deleting a group returns the full ApolloResponse. Creating a group and changing membership
     * go through their own inputs and methods.
     */
    override fun deleteUserGroup(params: DeleteUserGroupInput): Flow<ApolloResponse<DeleteUserGroupMutation.Data>> {
        return dataSource.deleteUserGroup(params)
    }

    /**
     * Emits the Setting fragment directly. callAvailability also emits Setting but takes a node id
     * and calls a different delegate method.
     */
    override fun setting(orgId: String): Flow<Setting> {
        return dataSource.setting(orgId)
    }

    /**
     * The nodeID is forwarded unchanged. setting, callAvailability and modifySetting all emit
     * Setting, so callers can share handling across the three.
     */
    override fun callAvailability(nodeID: String): Flow<Setting> {
        return dataSource.callAvailability(nodeID)
    }

    /**
     * Removes a port-in request through its own input. The outcome arrives in the full
     * ApolloResponse.
     */
    override fun deletePortInContactsRequest(
        params: DeletePortInContactsRequestInput
    ): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> {
        return dataSource.deletePortInContactsRequest(params)
    }

    /**
     * Email verification for an update differs from the account-creation variant only in input
     * type and delegate method. Both return an ApolloResponse here.
     */
    override fun verifyEmailForEmailUpdate(
        params: VerifyEmailForEmailUpdateInput
    ): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> {
        return dataSource.verifyEmailForEmailUpdate(params)
    }

    override fun aiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
        return dataSource.aiTranscriptionSettings()
    }

    /**
     * The input is forwarded once. If it lists several colleagues, they all go to the delegate in
     * a single call.
     */
    override fun inviteColleagues(input: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>> {
        return dataSource.inviteColleagues(input)
    }

    /**
     * A no-argument preferences query, with the result wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityPreferences(): Flow<ApolloResponse<EntityPreferencesQuery.Data>> {
        return dataSource.entityPreferences()
    }

    /**
     * The list of endpoint types is forwarded as the same reference. An empty list reaches the
     * delegate unchanged and is not reinterpreted here.
     */
    override fun blockedInboundEndpoints(
        types: List<BlockedInboundEndpointType>
    ): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>> {
        return dataSource.blockedInboundEndpoints(types)
    }

    /**
     * Deletes a saved message. Saving and listing saved messages are separate methods that forward
     * on their own.
     */
    override fun deleteSavedMessage(
        params: DeleteSavedMessageInput
    ): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> {
        return dataSource.deleteSavedMessage(params)
    }

    /**
     * Associates an invite on its own. associateAttributionAndInvite sends attribution and invite
     * together in one call.
     */
    override fun associateInvite(
        params: AssociateInviteInput
    ): Flow<ApolloResponse<AssociateInviteMutation.Data>> {
        return dataSource.associateInvite(params)
    }

    /**
     * Uses the same MarkThreadsAsReadInput as markThreadsAsReadConversationDetail, but a different
     * delegate method and Data type. The caller's choice of method decides which delegate path
     * runs.
     */
    override fun markThreadsAsRead(
        params: MarkThreadsAsReadInput
    ): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> {
        return dataSource.markThreadsAsRead(params)
    }

    /**
     * The counterpart of associateThreadsWithEntity, with its own input and delegate method.
     * Nothing here ties the two calls together.
     */
    override fun unassociateThreadsWithEntity(
        params: UnassociateThreadsWithEntityInput
    ): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> {
        return dataSource.unassociateThreadsWithEntity(params)
    }

    /**
     * Takes the EntityProfileInput that entityProfileForToken also takes. This method emits
     * EntityProfileQuery data.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityProfile(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileQuery.Data>> {
        return dataSource.entityProfile(params)
    }

    /**
     * The caller supplies the complete FocusedMessageQuery. Which message is focused is therefore
     * fixed in its variables before this call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun focusedMessage(params: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>> {
        return dataSource.focusedMessage(params)
    }

    /**
     * Create, update, delete and reorder of saved thread queries are four separate pass-throughs.
     * They share no state at this layer.
     */
    override fun createSavedThreadQuery(
        params: CreateSavedThreadQueryInput
    ): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> {
        return dataSource.createSavedThreadQuery(params)
    }

    /**
     * Forwards the new two-factor type. The current settings are read through
     * twoFactorAuthTypeData or twoFactorAuthenticationSettings, not here.
     */
    override fun modifyTwoFactorAuthType(
        params: ModifyTwoFactorAuthTypeInput
    ): Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> {
        return dataSource.modifyTwoFactorAuthType(params)
    }

    /**
     * Practice, provider and patient preferences each have their own input type and delegate
     * method. This one carries practice preferences.
     */
    override fun updatePracticePreferences(
        params: UpdatePracticePreferencesInput
    ): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
        return dataSource.updatePracticePreferences(params)
    }

    /**
     * Forwards the opened-thread input. It uses ThreadOpenedInput and its own mutation, separate
     * from the mark-as-read methods.
     */
    override fun threadOpened(params: ThreadOpenedInput): Flow<ApolloResponse<ThreadOpenedMutation.Data>> {
        return dataSource.threadOpened(params)
    }

    /**
     * Deletes a scheduled message through its own input. The returned response is the only signal
     * of whether the deletion succeeded.
     */
    override fun deleteScheduledMessage(
        params: DeleteScheduledMessageInput
    ): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> {
        return dataSource.deleteScheduledMessage(params)
    }

    /**
     * The patient preference update passes through unchanged, and the caller receives the full
     * ApolloResponse.
     */
    override fun updatePatientPreferences(
        params: UpdatePatientPreferencesInput
    ): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {
        return dataSource.updatePatientPreferences(params)
    }

    /**
     * Looks up a transcription by its job id. Restoring or deleting a transcription uses separate
     * methods with their own inputs.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun aiTranscription(
        transcriptionJobID: String
    ): Flow<ApolloResponse<AiTranscriptionQuery.Data>> {
        return dataSource.aiTranscription(transcriptionJobID)
    }

    /**
     * Emits ModifyNormeMexMutation.NormeMexGroup, which is a different type from the NormeMexGroup
     * fragment that createNormeMexGroup emits. Code handling both results cannot treat them as one
     * type.
     */
    override fun modifyNormeMexGroup(
        input: ModifyNormeMexGroupInput
    ): Flow<ModifyNormeMexMutation.NormeMexGroup> {
        return dataSource.modifyNormeMexGroup(input)
    }

    /**
     * The String is forwarded as is. This read pairs with cancelScheduledDeletion, but the two
     * share nothing here.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun scheduledDeletion(params: String): Flow<ApolloResponse<ScheduledDeletionQuery.Data>> {
        return dataSource.scheduledDeletion(params)
    }

    /**
     * A caller-built suggestions query. Repeated identical query objects each become a separate
     * delegate call.
     */
    override fun threadSuggestionsForThreadCreation(
        params: ThreadSuggestionsForThreadCreationQuery
    ): Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>> {
        return dataSource.threadSuggestionsForThreadCreation(params)
    }

    /**
     * The filter String passes through unchanged, and the query data comes back wrapped in its
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun structuredEntityListFilter(
        params: String
    ): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>> {
        return dataSource.structuredEntityListFilter(params)
    }

    /**
     * A no-argument data query, wrapped in an ApolloResponse. normeMexGroup instead takes an id
     * and emits an unwrapped group.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun normeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>> {
        return dataSource.normeMexData()
    }

    /**
     * Emits the EntityDetail fragment, the same type as updateEntity. The caller receives the
     * created entity's detail rather than a response wrapper.
     */
    override fun createEntity(params: CreateEntityInput): Flow<EntityDetail> {
        return dataSource.createEntity(params)
    }

    /**
     * Emits the Schedule fragment. updateNormeMexGroupSchedule emits the same type from a
     * different input.
     */
    override fun updateSchedule(params: UpdateScheduleInput): Flow<Schedule> {
        return dataSource.updateSchedule(params)
    }

    /**
     * The delete input is forwarded unchanged, and the full ApolloResponse is returned.
     */
    override fun deleteSavedThreadQuery(
        params: DeleteSavedThreadQueryInput
    ): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> {
        return dataSource.deleteSavedThreadQuery(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadDetail(
        params: ThreadDetailQuery
    ): Flow<ApolloResponse<ThreadDetailQuery.Data>> {
        return dataSource.threadDetail(params)
    }

    /**
     * Emits the unwrapped PostMessage payload. scheduleMessage, by contrast, returns the full
     * response.
     */
    override fun postMessage(params: PostMessageInput): Flow<PostMessageMutation.PostMessage> {
        return dataSource.postMessage(params)
    }

    /**
     * A no-argument flag query, wrapped in its ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun allowSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>> {
        return dataSource.allowSelfServiceEvviVia()
    }

    /**
     * Ends the interim call through its own input. No call state is kept here to confirm the call
     * exists.
     */
    override fun endInterimCall(params: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>> {
        return dataSource.endInterimCall(params)
    }

    override fun contactFilters(): Flow<ApolloResponse<ContactFiltersQuery.Data>> {
        return dataSource.contactFilters()
    }

    /**
     * Emits the unwrapped CheckVerificationCode payload. The input is passed along without being
     * read by this layer.
     */
    override fun checkVerificationCode(
        params: CheckVerificationCodeInput
    ): Flow<CheckVerificationCodeMutation.CheckVerificationCode> {
        return dataSource.checkVerificationCode(params)
    }

    /**
     * A caller-built SavedThreadQueriesQuery. It is the read counterpart of the saved-thread-query
     * mutations in this class.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedThreadQueries(
        params: SavedThreadQueriesQuery
    ): Flow<ApolloResponse<SavedThreadQueriesQuery.Data>> {
        return dataSource.savedThreadQueries(params)
    }

    /**
     * Thread deletion is forwarded unchanged. leaveThread and archiveThreads are distinct
     * operations with their own inputs.
     */
    override fun deleteThread(params: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>> {
        return dataSource.deleteThread(params)
    }

    /**
     * Takes no arguments, whereas inbox takes a caller-built InboxQuery. Each calls its own
     * delegate method.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun patientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>> {
        return dataSource.patientInbox()
    }

    /**
     * Takes the shared VerifyPhoneNumberInput type and emits an unwrapped payload. The
     * phone-number-update variant takes its own input and returns the full ApolloResponse.
     */
    override fun verifyPhoneNumberForAccountCreation(
        params: VerifyPhoneNumberInput
    ): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> {
        return dataSource.verifyPhoneNumberForAccountCreation(params)
    }

    /**
     * Takes the same UpdateThreadInput as updateThreadMembers. This method calls the general
     * updateThread delegate and emits UpdateThreadMutation data.
     */
    override fun updateThread(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMutation.Data>> {
        return dataSource.updateThread(params)
    }

    /**
     * The organization id passes through as is, and the auto-responder data comes back in an
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun autoResponders(organizationId: String): Flow<ApolloResponse<AutoRespondersQuery.Data>> {
        return dataSource.autoResponders(organizationId)
    }

    /**
     * The caller-built VisitQuery is forwarded, and its result is wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun visit(params: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>> {
        return dataSource.visit(params)
    }

    /**
     * The generated query type is spelled EditProfleQuery and must be referenced that way. Its
     * result comes back in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun editProfile(params: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>> {
        return dataSource.editProfile(params)
    }

    /**
     * Modifies one managed custom field. The order of all fields is changed through
     * modifyManagedCustomFieldsOrder instead.
     */
    override fun modifyManagedCustomField(
        params: ModifyManagedCustomFieldInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>> {
        return dataSource.modifyManagedCustomField(params)
    }

    /**
     * The restore input passes through. The related delete and gate methods are separate, and this
     * class links none of them.
     */
    override fun restoreDeletedMessage(
        params: RestoreDeletedMessageInput
    ): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> {
        return dataSource.restoreDeletedMessage(params)
    }

    /**
     * The merge input is forwarded unchanged. Any requirement that calls already exist is checked
     * outside this class, if anywhere.
     */
    override fun mergeInterimCall(
        params: MergeInterimCallInput
    ): Flow<ApolloResponse<MergeInterimCallMutation.Data>> {
        return dataSource.mergeInterimCall(params)
    }

    /**
     * Emits the unwrapped UpdateUserMedia payload rather than an ApolloResponse.
     */
    override fun updateUserMedia(
        params: UpdateUserMediaInput
    ): Flow<UpdateUserMediaMutation.UpdateUserMedia> {
        return dataSource.updateUserMedia(params)
    }

    /**
     * Cancellation returns the full ApolloResponse, unlike the subscription create and update
     * methods, which emit unwrapped payloads.
     */
    override fun cancelSpruceSubscription(
        params: CancelSpruceSubscriptionInput
    ): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> {
        return dataSource.cancelSpruceSubscription(params)
    }

    /**
     * contactLight and contactFragment share ContactQuery but return different fragment types,
     * ContactLight and Fragment_contact.
     */
    override fun contactLight(params: ContactQuery): Flow<ContactLight> {
        // Emits the ContactLight fragment already extracted by the delegate. Response errors are
        // not part of what this Flow carries.
        return dataSource.contactLight(params)
    }

    /**
     * A caller-built ScheduledMessagesQuery, with its result wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun scheduledMessages(
        params: ScheduledMessagesQuery
    ): Flow<ApolloResponse<ScheduledMessagesQuery.Data>> {
        return dataSource.scheduledMessages(params)
    }

    override fun voiceCallData(
        query: VoiceCallDataQuery
    ): Flow<ApolloResponse<VoiceCallDataQuery.Data>> {
        return dataSource.voiceCallData(query)
    }

    /**
     * Provider preferences come back as the full response. Provider user education goes through a
     * separate method that emits an unwrapped payload.
     */
    override fun updateProviderPreferences(
        params: UpdateProviderPreferencesInput
    ): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
        return dataSource.updateProviderPreferences(params)
    }

    /**
     * Team lookup by a String. The value is not validated before it reaches the delegate.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun team(params: String): Flow<ApolloResponse<TeamQuery.Data>> {
        return dataSource.team(params)
    }

    /**
     * Emits the updated Setting fragment directly, the same type that setting emits for reads.
     */
    override fun modifySetting(params: ModifySettingInputType): Flow<Setting> {
        return dataSource.modifySetting(params)
    }

    /**
     * The delete input is forwarded. Restoring the transcription goes through
     * restoreAITranscription.
     */
    override fun deleteAITranscription(
        params: DeleteAITranscriptionInput
    ): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> {
        return dataSource.deleteAITranscription(params)
    }

    /**
     * The String passes through unchanged. entityMembers also takes a String but runs a different
     * query.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun plainEntitiesWithMembers(
        params: String
    ): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>> {
        return dataSource.plainEntitiesWithMembers(params)
    }

    /**
     * Sends attribution alone. associateAttributionAndInvite combines attribution and invite in
     * one mutation.
     */
    override fun associateAttribution(
        params: AssociateAttributionInput
    ): Flow<ApolloResponse<AssociateAttributionMutation.Data>> {
        return dataSource.associateAttribution(params)
    }

    /**
     * Emits the unwrapped ResolvePage payload rather than an ApolloResponse.
     */
    override fun resolvePage(params: ResolvePageInput): Flow<ResolvePageMutation.ResolvePage> {
        return dataSource.resolvePage(params)
    }

    /**
     * The caller-built EntitiesSearchQuery is forwarded. No search logic or filtering runs
     * locally.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entitiesSearch(params: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>> {
        return dataSource.entitiesSearch(params)
    }

    /**
     * Updates an existing saved thread query through its own input type. The result comes back in
     * an ApolloResponse.
     */
    override fun updateSavedThreadQuery(
        params: UpdateSavedThreadQueryInput
    ): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {
        return dataSource.updateSavedThreadQuery(params)
    }

    /**
     * Looks up members by a String. The result comes back in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun entityMembers(params: String): Flow<ApolloResponse<EntityMembersQuery.Data>> {
        return dataSource.entityMembers(params)
    }

    /**
     * Forwards the notification-shown input. Nothing here remembers whether the notification was
     * already shown.
     */
    override fun updateSoftphoneDeviceChangeNotificationShown(
        params: UpdateSoftphoneDeviceChangeNotificationShownInput
    ): Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
        return dataSource.updateSoftphoneDeviceChangeNotificationShown(params)
    }

    /**
     * The subscription update emits an unwrapped payload, matching the subscription create method.
     */
    override fun updateSpruceSubscription(
        params: UpdateSpruceSubscriptionInput
    ): Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
        return dataSource.updateSpruceSubscription(params)
    }

    /**
     * The parameter is named query although its type is VoiceCallQualityStatsInput. callStats is a
     * separate mutation with its own input.
     */
    override fun voiceCallQualityStats(
        query: VoiceCallQualityStatsInput
    ): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> {
        return dataSource.voiceCallQualityStats(query)
    }

    /**
     * A no-argument user media query, wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun userMedia(): Flow<ApolloResponse<UserMediaQuery.Data>> {
        return dataSource.userMedia()
    }

    /**
     * The connect input is forwarded unchanged. The full response tells the caller the outcome.
     */
    override fun connectWithPractice(
        params: ConnectWithPracticeInput
    ): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> {
        return dataSource.connectWithPractice(params)
    }

    /**
     * Sets presence through its own input. threadPresence is the read of presence for one thread.
     */
    override fun setPresence(input: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>> {
        return dataSource.setPresence(input)
    }

    /**
     * The caller-built ThreadQuery is forwarded. Thread data is not cached here.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun thread(params: ThreadQuery): Flow<ApolloResponse<ThreadQuery.Data>> {
        return dataSource.thread(params)
    }

    /**
     * Emits a Boolean rather than a response. Whatever true or false means is set by the delegate;
     * this layer only passes the value on.
     */
    override fun deleteNormeMexGroup(input: DeleteNormeMexGroupInput): Flow<Boolean> {
        return dataSource.deleteNormeMexGroup(input)
    }

    /**
     * Uses its own MarkThreadsAsReadOnlyInput, unlike the other two mark-as-read methods, which
     * share MarkThreadsAsReadInput.
     */
    override fun markThreadsAsReadOnly(
        params: MarkThreadsAsReadOnlyInput
    ): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> {
        return dataSource.markThreadsAsReadOnly(params)
    }

    /**
     * The threadId is forwarded as given. Presence is read from the delegate on each call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadPresence(
        threadId: String
    ): Flow<ApolloResponse<ThreadPresenceQuery.Data>> {
        return dataSource.threadPresence(threadId)
    }

    /**
     * Emits the NormeMexGroup fragment, which is a different type from the payload that
     * modifyNormeMexGroup emits.
     */
    override fun createNormeMexGroup(input: CreateNormeMexGroupInput): Flow<NormeMexGroup> {
        return dataSource.createNormeMexGroup(input)
    }

    /**
     * The transfer input passes through. The warm-transfer methods are separate and share no call
     * state with this one.
     */
    override fun transferVoipCall(
        params: TransferVOIPCallInput
    ): Flow<ApolloResponse<TransferVOIPCallMutation.Data>> {
        return dataSource.transferVoipCall(params)
    }

    /**
     * Forwards the scheduled-actions input. The result comes back in the full ApolloResponse.
     */
    override fun updateSelfServiceScheduledActions(
        params: UpdateSelfServiceScheduledActionsInput
    ): Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> {
        return dataSource.updateSelfServiceScheduledActions(params)
    }

    /**
     * A no-argument settings query. Its results are wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun twoFactorAuthenticationSettings(): Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>> {
        return dataSource.twoFactorAuthenticationSettings()
    }

    /**
     * The rating input is forwarded unchanged. Repeated ratings each reach the delegate.
     */
    override fun rateResource(params: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>> {
        return dataSource.rateResource(params)
    }

    override fun filterEntities(params: FilterEntitiesQuery): Flow<ApolloResponse<FilterEntitiesQuery.Data>> {
        return dataSource.filterEntities(params)
    }

    /**
     * Emits the unwrapped CloneMessage payload rather than an ApolloResponse.
     */
    override fun cloneMessage(params: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage> {
        return dataSource.cloneMessage(params)
    }

    /**
     * A caller-built query for the composer view. Its result is wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadForComposer(
        params: ThreadForComposerQuery
    ): Flow<ApolloResponse<ThreadForComposerQuery.Data>> {
        return dataSource.threadForComposer(params)
    }

    /**
     * Verifying a phone number for an update returns the full ApolloResponse, unlike the
     * account-creation variant.
     */
    override fun verifyPhoneNumberForPhoneNumberUpdate(
        params: VerifyPhoneNumberForPhoneNumberUpdateInput
    ): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
        return dataSource.verifyPhoneNumberForPhoneNumberUpdate(params)
    }

    /**
     * A no-argument read of two-factor type data. Changes go through modifyTwoFactorAuthType.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun twoFactorAuthTypeData(): Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> {
        return dataSource.twoFactorAuthTypeData()
    }

    override fun ralriRoList(params: String): Flow<ApolloResponse<RalriRoListQuery.Data>> {
        return dataSource.ralriRoList(params)
    }

    /**
     * The caller-built ThreadsSearchQuery is forwarded. Its search variables are fixed before this
     * call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun threadsSearch(params: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>> {
        return dataSource.threadsSearch(params)
    }

    /**
     * Forwards call statistics through CallStatsInput. voiceCallQualityStats carries its own input
     * to a separate mutation.
     */
    override fun callStats(params: CallStatsInput): Flow<ApolloResponse<CallStatsMutation.Data>> {
        return dataSource.callStats(params)
    }

    /**
     * Takes the mutation object itself rather than an input type. The caller sets both the
     * attribution and the invite variables when constructing it.
     */
    override fun associateAttributionAndInvite(
        params: AssociateAttributionAndInviteMutation
    ): Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>> {
        return dataSource.associateAttributionAndInvite(params)
    }

    /**
     * Emits the Schedule fragment, the same type as updateSchedule, but built from the
     * group-schedule input.
     */
    override fun updateNormeMexGroupSchedule(
        input: UpdateNormeMexGroupScheduleInput
    ): Flow<Schedule> {
        return dataSource.updateNormeMexGroupSchedule(input)
    }

    /**
     * Deleting an organization is a single forward. Any further effects happen outside this class.
     */
    override fun deleteOrganization(
        params: DeleteOrganizationInput
    ): Flow<ApolloResponse<DeleteOrganizationMutation.Data>> {
        return dataSource.deleteOrganization(params)
    }

    /**
     * A no-argument query. The ordinals come back wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun inboxListOrdinals(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>> {
        return dataSource.inboxListOrdinals()
    }

    /**
     * The caller-built InboxQuery is forwarded. Its paging or filter variables are fixed before
     * this call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun inbox(params: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>> {
        return dataSource.inbox(params)
    }

    /**
     * The password input is passed along unread. This class neither logs nor stores it.
     */
    override fun verifyPassword(
        params: VerifyPasswordInput
    ): Flow<ApolloResponse<VerifyPasswordMutation.Data>> {
        return dataSource.verifyPassword(params)
    }

    /**
     * Forwards the request type value unchanged. Each type value leads to its own delegate call.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun portInRequestDraft(
        type: PortInContactsRequestType
    ): Flow<ApolloResponse<PortInRequestDraftQuery.Data>> {
        return dataSource.portInRequestDraft(type)
    }

    /**
     * The assignment input is forwarded as one call, whatever number of threads it names.
     */
    override fun updateThreadAssignments(
        params: UpdateThreadAssignmentsInput
    ): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> {
        return dataSource.updateThreadAssignments(params)
    }

    /**
     * Changes blocked endpoints through its own input. blockedInboundEndpoints is the matching
     * read.
     */
    override fun modifyBlockedInboundEndpoints(
        params: ModifyBlockedInboundEndpointsInput
    ): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {
        return dataSource.modifyBlockedInboundEndpoints(params)
    }

    /**
     * managedCustomFields and customFields both return ManagedCustomFieldsQuery
     * data from a String, yet call separate delegate methods.
     */
    override fun managedCustomFields(
        params: String
    ): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
        // The String is forwarded unchanged. The result type is the same ManagedCustomFieldsQuery
        // data that customFields returns.
        return dataSource.managedCustomFields(params)
    }

    /**
     * A no-argument query, with its result wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getCare(): Flow<ApolloResponse<GetCareQuery.Data>> {
        return dataSource.getCare()
    }

    /**
     * The parameter is named input. Participants are updated through
     * UpdateThreadParticipantsInput, separate from the members and assignment methods.
     */
    override fun updateThreadParticipants(
        input: UpdateThreadParticipantsInput
    ): Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> {
        return dataSource.updateThreadParticipants(input)
    }

    /**
     * The address input passes through without any formatting or checks.
     */
    override fun updateBusinessAddress(
        params: UpdateBusinessAddressInput
    ): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>> {
        return dataSource.updateBusinessAddress(params)
    }

    /**
     * Thread creation returns the full ApolloResponse, so the caller reads the new thread from its
     * data.
     */
    override fun createThread(params: CreateThreadInput): Flow<ApolloResponse<CreateThreadMutation.Data>> {
        return dataSource.createThread(params)
    }

    /**
     * Emits Fragment_contact from the same ContactQuery type that contactLight accepts. It calls a
     * different delegate method.
     */
    override fun contactFragment(params: ContactQuery): Flow<Fragment_contact> {
        return dataSource.contactFragment(params)
    }

    /**
     * The lead input is forwarded unchanged. The result comes back in an ApolloResponse.
     */
    override fun createLead(params: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>> {
        return dataSource.createLead(params)
    }

    /**
     * A caller-built query for the number settings screen. Its result is wrapped in an
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun provisionedNumberSettingsScreen(
        params: ProvisionedNumberSettingsScreenQuery
    ): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>> {
        return dataSource.provisionedNumberSettingsScreen(params)
    }

    /**
     * Dismissing an announcement is a plain forward. Dismissed state is not remembered here.
     */
    override fun dismissAnnouncement(
        params: DismissAnnouncementInput
    ): Flow<ApolloResponse<DismissAnnouncementMutation.Data>> {
        return dataSource.dismissAnnouncement(params)
    }

    /**
     * Shares MarkThreadsAsReadInput with markThreadsAsRead but calls its own delegate method and
     * emits its own Data type.
     */
    override fun markThreadsAsReadConversationDetail(
        params: MarkThreadsAsReadInput
    ): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
        return dataSource.markThreadsAsReadConversationDetail(params)
    }

    /**
     * Updates a scheduled message. Creating and deleting scheduled messages are separate
     * pass-throughs.
     */
    override fun updateScheduledMessage(
        params: UpdateScheduledMessageInput
    ): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> {
        return dataSource.updateScheduledMessage(params)
    }

    /**
     * Emits EntityDetail, the same fragment type that createEntity and updateEntity emit.
     */
    override fun addEndpointToEntity(
        params: AddEndpointToEntityInput
    ): Flow<EntityDetail> {
        return dataSource.addEndpointToEntity(params)
    }

    /**
     * Account deletion is a single forward. Nothing here signs out the user or clears local state.
     */
    override fun deleteAccount(params: DeleteAccountInput): Flow<ApolloResponse<DeleteAccountMutation.Data>> {
        return dataSource.deleteAccount(params)
    }

    /**
     * Returns ManagedCustomFieldsQuery data like managedCustomFields, but through a separate
     * delegate method. The two may differ in how the delegate runs them.
     */
    override fun customFields(params: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
        return dataSource.customFields(params)
    }

    /**
     * Returns the full ApolloResponse, whereas updateEntity emits the EntityDetail fragment from
     * UpdateEntityInput.
     */
    override fun updateEntityProfile(
        params: UpdateEntityProfileInput
    ): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> {
        return dataSource.updateEntityProfile(params)
    }

    /**
     * Leaving a thread is forwarded unchanged. It is separate from deleting or archiving a thread.
     */
    override fun leaveThread(params: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>> {
        return dataSource.leaveThread(params)
    }

    /**
     * Emits the unwrapped UpdateProvisionedNumberSettings payload rather than an ApolloResponse.
     */
    override fun updateProvisionedNumberSettings(
        params: UpdateProvisionedNumberSettingsInput
    ): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
        return dataSource.updateProvisionedNumberSettings(params)
    }

    /**
     * The caller-built BillingInfoQuery is forwarded, and its result is wrapped in an
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun billingInfo(
        params: BillingInfoQuery
    ): Flow<ApolloResponse<BillingInfoQuery.Data>> {
        return dataSource.billingInfo(params)
    }

    /**
     * Creates a contact list. Its modify, reorder and delete counterparts each forward on their
     * own.
     */
    override fun createContactList(params: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>> {
        return dataSource.createContactList(params)
    }

    /**
     * The Boolean is a primitive, so no null check applies. For example, endpoints(true) calls the
     * delegate with true and endpoints(false) with false.
     */
    override fun endpoints(onlyDirectoryAccountCreationEndpoints: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>> {
        return dataSource.endpoints(onlyDirectoryAccountCreationEndpoints)
    }

    /**
     * Cancels a warm transfer through its own input. completeWarmTransfer is the separate
     * completing path.
     */
    override fun cancelWarmTransfer(
        params: CancelWarmTransferInput
    ): Flow<ApolloResponse<CancelWarmTransferMutation.Data>> {
        return dataSource.cancelWarmTransfer(params)
    }

    /**
     * Patient entity info is forwarded unchanged. The full ApolloResponse is returned.
     */
    override fun updatePatientEntityInfo(
        params: UpdatePatientEntityInfoInput
    ): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {
        return dataSource.updatePatientEntityInfo(params)
    }

    /**
     * The reorder input is sent as given. It is not sorted or checked for duplicates here.
     */
    override fun modifySavedThreadQueryListsOrder(
        params: ModifySavedThreadQueryListsOrderInput
    ): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> {
        return dataSource.modifySavedThreadQueryListsOrder(params)
    }

    /**
     * A caller-built query for a lighter listing of provisioned numbers. Its result comes back in
     * an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun provisionedNumbersLight(
        params: ProvisionedNumbersLightQuery
    ): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>> {
        return dataSource.provisionedNumbersLight(params)
    }

    /**
     * Updates settings of an existing practice link. provisionPracticeLink is the separate
     * creating path.
     */
    override fun updatePracticeLinkSettings(
        params: UpdatePracticeLinkSettingsInput
    ): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {
        return dataSource.updatePracticeLinkSettings(params)
    }

    /**
     * Modifies one contact list. Reordering lists goes through modifyContactListsOrder.
     */
    override fun modifyContactList(
        params: ModifyContactListInput
    ): Flow<ApolloResponse<ModifyContactListMutation.Data>> {
        return dataSource.modifyContactList(params)
    }

    /**
     * Creates a user group. Membership changes use updateUserGroupMembership.
     */
    override fun createUserGroup(
        params: CreateUserGroupInput
    ): Flow<ApolloResponse<CreateUserGroupMutation.Data>> {
        return dataSource.createUserGroup(params)
    }

    /**
     * Saving a message returns the full response. deleteSavedMessage and savedMessages are
     * separate methods.
     */
    override fun saveMessage(params: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>> {
        return dataSource.saveMessage(params)
    }

    /**
     * The method name is shorter than the query type it takes. The caller-built query is forwarded
     * unchanged.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun selfServiceSchedulesResourceAssociations(
        query: SelfServiceSchedulesResourceAssociationsForResourcesQuery
    ): Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> {
        return dataSource.selfServiceSchedulesResourceAssociations(query)
    }

    /**
     * Emits the unwrapped ThreadItemDetail, whereas threadItem returns the full ApolloResponse for
     * a String id.
     */
    override fun threadItemDetail(
        params: String
    ): Flow<ThreadItemDetailQuery.ThreadItemDetail> {
        return dataSource.threadItemDetail(params)
    }

    /**
     * The phone number String is forwarded as given. It is not formatted or normalised here.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun phoneNumberInUseByAccount(
        params: String
    ): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>> {
        return dataSource.phoneNumberInUseByAccount(params)
    }

    /**
     * A query, not a mutation, keyed by a String. The result comes back wrapped in an
     * ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun deleteMessageGate(params: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>> {
        return dataSource.deleteMessageGate(params)
    }

    /**
     * The counterpart of deleteMessageGate, also keyed by a String. The two share nothing at this
     * layer.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun restoreMessageGate(params: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>> {
        return dataSource.restoreMessageGate(params)
    }

    /**
     * The unapply input is forwarded unchanged. It is independent of
     * applySelfServiceScheduleToResource at this layer.
     */
    override fun unapplySelfServiceScheduleToResource(
        params: UnapplySelfServiceScheduleToResourceInput
    ): Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> {
        return dataSource.unapplySelfServiceScheduleToResource(params)
    }

    /**
     * Completes a warm transfer. cancelWarmTransfer is the alternative path with its own input.
     */
    override fun completeWarmTransfer(
        params: CompleteWarmTransferInput
    ): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> {
        return dataSource.completeWarmTransfer(params)
    }

    /**
     * The invite input passes through unread. The full response is returned.
     */
    override fun sendSecureMessageInvite(
        params: SendSecureMessageInviteInput
    ): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
        return dataSource.sendSecureMessageInvite(params)
    }

    /**
     * Saved messages are looked up by a String, with the result wrapped in an ApolloResponse.
     */
    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun savedMessages(params: String): Flow<ApolloResponse<SavedMessagesQuery.Data>> {
        return dataSource.savedMessages(params)
    }

    /**
     * Emits the unwrapped CreateUserMedia payload, matching the other user media mutations.
     */
    override fun createUserMedia(
        params: CreateUserMediaInput
    ): Flow<CreateUserMediaMutation.CreateUserMedia> {
        return dataSource.createUserMedia(params)
    }

    /**
     * The field order input is sent as given. This layer does not check it against the existing
     * fields.
     */
    override fun modifyManagedCustomFieldsOrder(
        params: ModifyManagedCustomFieldsOrderInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> {
        return dataSource.modifyManagedCustomFieldsOrder(params)
    }

    /**
     * Calls the delegate's updateStarredForThreadsMutation, not updateStarredForThreads, and emits
     * only the UpdateStarredForThreads payload.
     */
    override fun updateStarredForThreadsMutation(
        params: UpdateStarredForThreadsInput
    ): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads> {
        return dataSource.updateStarredForThreadsMutation(params)
    }
}
