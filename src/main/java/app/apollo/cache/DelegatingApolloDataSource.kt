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
    override fun getSavedRingLists(orgId: String): Flow<ApolloResponse<SavedRingListsQuery.Data>> {
        return dataSource.getSavedRingLists(orgId)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun fetchPhoneNumbersData(params: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> {
        return dataSource.fetchPhoneNumbersData(params)
    }

    /**
     * This and updateStarredForThreads take the same UpdateStarredForThreadsInput and forward to
     * two different delegate methods. This one returns the whole ApolloResponse; the other returns
     * only the UpdateStarredForThreads payload. Keep both, because callers pick one by the result
     * shape they need.
     */
    override fun setStarredForThreads(
        params: UpdateStarredForThreadsInput
    ): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> {
        return dataSource.setStarredForThreads(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getBrandRegistration(
        params: BrandRegistrationContext
    ): Flow<ApolloResponse<BrandRegistrationQuery.Data>> {
        return dataSource.getBrandRegistration(params)
    }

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
    override fun getNormeMexGroup(normeMexId: String): Flow<NormeMexGroupQuery.NormeMexGroup> {
        return dataSource.getNormeMexGroup(normeMexId)
    }

    override fun deleteMessage(params: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>> {
        return dataSource.deleteMessage(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getPracticeLinks(params: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>> {
        return dataSource.getPracticeLinks(params)
    }

    override fun verifyEmailForAccountCreation(
        params: VerifyEmailForAccountCreationInput
    ): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> {
        return dataSource.verifyEmailForAccountCreation(params)
    }

    override fun createVoiceCall(
        params: CreateVoiceCallInput
    ): Flow<ApolloResponse<CreateVoiceCallMutation.Data>> {
        return dataSource.createVoiceCall(params)
    }

    /**
     * Both updateThreadMembers and updateThread take UpdateThreadInput but call different delegate
     * methods with different mutation result types. Changing the input type of one does not change
     * the other.
     */
    override fun updateThreadMembers(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> {
        return dataSource.updateThreadMembers(params)
    }

    override fun applySelfServiceScheduleToResource(
        params: ApplySelfServiceScheduleToResourceInput
    ): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> {
        return dataSource.applySelfServiceScheduleToResource(params)
    }

    override fun setDefaultOutboundEndpoint(
        params: SetDefaultOutboundEndpointInput
    ): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> {
        return dataSource.setDefaultOutboundEndpoint(params)
    }

    /**
     * This returns the CreateSpruceSubscription payload directly rather than an ApolloResponse,
     * like the other unwrapped create/update methods in this class.
     */
    override fun createSpruceSubscription(
        params: CreateSpruceSubscriptionInput
    ): Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> {
        return dataSource.createSpruceSubscription(params)
    }

    override fun reportNotificationSettings(
        params: ReportNotificationSettingsInput
    ): Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>> {
        return dataSource.reportNotificationSettings(params)
    }

    override fun modifyAccountContact(
        params: ModifyAccountContactInput
    ): Flow<ApolloResponse<ModifyAccountContactMutation.Data>> {
        return dataSource.modifyAccountContact(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getDestinationSuggestions(
        params: DestinationSuggestionsQuery
    ): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>> {
        return dataSource.getDestinationSuggestions(params)
    }

    override fun scheduleMessage(params: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>> {
        return dataSource.scheduleMessage(params)
    }

    override fun overrideScheduleResourceAssociationActiveAction(
        params: OverrideScheduleResourceAssociationActiveActionInput
    ): Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> {
        return dataSource.overrideScheduleResourceAssociationActiveAction(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getMessageStates(params: MessageStatesQuery): Flow<ApolloResponse<MessageStatesQuery.Data>> {
        return dataSource.getMessageStates(params)
    }

    override fun modifyContactListsOrder(
        params: ModifyContactListsOrderInput
    ): Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>> {
        return dataSource.modifyContactListsOrder(params)
    }

    override fun provisionPhoneNumber(
        params: ProvisionPhoneNumberInput
    ): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> {
        return dataSource.provisionPhoneNumber(params)
    }

    /**
     * This and getContactGroups take the same List<EntityType>. This one yields the entity list,
     * while getContactGroups yields the full response. An empty list is forwarded as is.
     */
    override fun getContactGroupEntities(params: List<EntityType>): Flow<List<ContactGroupsQuery.Entity>> {
        return dataSource.getContactGroupEntities(params)
    }

    override fun deleteEntity(params: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>> {
        return dataSource.deleteEntity(params)
    }

    override fun removeTeammate(params: RemoveTeammateInput): Flow<ApolloResponse<RemoveTeammateMutation.Data>> {
        return dataSource.removeTeammate(params)
    }

    override fun dialInterimCall(params: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>> {
        return dataSource.dialInterimCall(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getCachedMessages(params: CachedMessagesQuery): Flow<ApolloResponse<CachedMessagesQuery.Data>> {
        return dataSource.getCachedMessages(params)
    }

    /**
     * Entity writes here (updateEntity, createEntity, addEndpointToEntity) all return the shared
     * EntityDetail fragment rather than mutation-specific data.
     */
    override fun updateEntity(params: UpdateEntityInput): Flow<EntityDetail> {
        return dataSource.updateEntity(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntityProfileForToken(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>> {
        return dataSource.getEntityProfileForToken(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getReferralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>> {
        return dataSource.getReferralMetadata()
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntityTags(params: String): Flow<ApolloResponse<EntityTagsQuery.Data>> {
        return dataSource.getEntityTags(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadDetailPatient(
        params: ThreadDetailPatientQuery
    ): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>> {
        return dataSource.getThreadDetailPatient(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getSTQListUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>> {
        return dataSource.getSTQListUnreadCounts()
    }

    override fun updateCallHoldStatus(
        input: UpdateCallHoldStatusInput
    ): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> {
        return dataSource.updateCallHoldStatus(input)
    }

    override fun portInContacts(params: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>> {
        return dataSource.portInContacts(params)
    }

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
        return dataSource.modifyRalriRoList(params, list)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun cancelScheduledDeletion(
        params: CancelScheduledDeletionInput
    ): Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>> {
        return dataSource.cancelScheduledDeletion(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getConnectedOrganizationsSimple(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> {
        return dataSource.getConnectedOrganizationsSimple()
    }

    override fun getPhoneTrees(): Flow<List<PhoneTree>> {
        return dataSource.getPhoneTrees()
    }

    override fun deleteManagedCustomField(
        params: DeleteManagedCustomFieldInput
    ): Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> {
        return dataSource.deleteManagedCustomField(params)
    }

    override fun restoreAITranscription(
        params: RestoreAITranscriptionInput
    ): Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>> {
        return dataSource.restoreAITranscription(params)
    }

    override fun provisionPracticeLink(
        params: ProvisionPracticeLinkInput
    ): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> {
        return dataSource.provisionPracticeLink(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadItem(
        threadItemId: String
    ): Flow<ApolloResponse<ThreadItemQuery.Data>> {
        return dataSource.getThreadItem(threadItemId)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getContactGroups(
        params: List<EntityType>
    ): Flow<ApolloResponse<ContactGroupsQuery.Data>> {
        return dataSource.getContactGroups(params)
    }

    override fun switchActiveCall(
        input: SwitchActiveCallInput
    ): Flow<ApolloResponse<SwitchActiveCallMutation.Data>> {
        return dataSource.switchActiveCall(input)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadTags(params: ThreadTagsQuery): Flow<ApolloResponse<ThreadTagsQuery.Data>> {
        return dataSource.getThreadTags(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getAllowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>> {
        return dataSource.getAllowVoipDeskPhones()
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntity(params: String): Flow<ApolloResponse<EntityQuery.Data>> {
        return dataSource.getEntity(params)
    }

    override fun deleteContactList(
        params: DeleteContactListInput
    ): Flow<ApolloResponse<DeleteContactListMutation.Data>> {
        return dataSource.deleteContactList(params)
    }

    override fun updateProviderUserEducation(
        params: UpdateProviderUserEducationInput
    ): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> {
        return dataSource.updateProviderUserEducation(params)
    }

    override fun createManagedCustomField(
        params: CreateManagedCustomFieldInput
    ): Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>> {
        return dataSource.createManagedCustomField(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getStructuredThread(
        params: StructuredThreadQuery
    ): Flow<ApolloResponse<StructuredThreadQuery.Data>> {
        return dataSource.getStructuredThread(params)
    }

    override fun associateThreadsWithEntity(
        params: AssociateThreadsWithEntityInput
    ): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> {
        return dataSource.associateThreadsWithEntity(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getTeammates(params: String): Flow<ApolloResponse<TeammatesQuery.Data>> {
        return dataSource.getTeammates(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getSubscriptionCancellationReasons(): Flow<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>> {
        return dataSource.getSubscriptionCancellationReasons()
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getClinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>> {
        return dataSource.getClinicPreferences()
    }

    override fun deleteUserMedia(
        params: DeleteUserMediaInput
    ): Flow<DeleteUserMediaMutation.DeleteUserMedia> {
        return dataSource.deleteUserMedia(params)
    }

    override fun deleteUserGroup(params: DeleteUserGroupInput): Flow<ApolloResponse<DeleteUserGroupMutation.Data>> {
        return dataSource.deleteUserGroup(params)
    }

    /**
     * The orgId string is forwarded without any check, so an empty or unknown id reaches the
     * delegate as given. This holds for every String parameter in this class.
     */
    override fun getSetting(orgId: String): Flow<Setting> {
        return dataSource.getSetting(orgId)
    }

    override fun deletePortInContactsRequest(
        params: DeletePortInContactsRequestInput
    ): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> {
        return dataSource.deletePortInContactsRequest(params)
    }

    override fun verifyEmailForEmailUpdate(
        params: VerifyEmailForEmailUpdateInput
    ): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> {
        return dataSource.verifyEmailForEmailUpdate(params)
    }

    override fun getAiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> {
        return dataSource.getAiTranscriptionSettings()
    }

    override fun inviteColleagues(input: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>> {
        return dataSource.inviteColleagues(input)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntityPreferences(): Flow<ApolloResponse<EntityPreferencesQuery.Data>> {
        return dataSource.getEntityPreferences()
    }

    override fun getBlockedInboundEndpoints(
        types: List<BlockedInboundEndpointType>
    ): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>> {
        return dataSource.getBlockedInboundEndpoints(types)
    }

    override fun deleteSavedMessage(
        params: DeleteSavedMessageInput
    ): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> {
        return dataSource.deleteSavedMessage(params)
    }

    override fun associateInvite(
        params: AssociateInviteInput
    ): Flow<ApolloResponse<AssociateInviteMutation.Data>> {
        return dataSource.associateInvite(params)
    }

    /**
     * markThreadsAsRead and markThreadsAsReadConversationDetail accept the same
     * MarkThreadsAsReadInput but run different mutations. Keep the two calls separate, since their
     * result types differ.
     */
    override fun markThreadsAsRead(
        params: MarkThreadsAsReadInput
    ): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> {
        return dataSource.markThreadsAsRead(params)
    }

    override fun unassociateThreadsWithEntity(
        params: UnassociateThreadsWithEntityInput
    ): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> {
        return dataSource.unassociateThreadsWithEntity(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntityProfile(
        params: EntityProfileInput
    ): Flow<ApolloResponse<EntityProfileQuery.Data>> {
        return dataSource.getEntityProfile(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getFocusedMessage(params: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>> {
        return dataSource.getFocusedMessage(params)
    }

    override fun createSavedThreadQuery(
        params: CreateSavedThreadQueryInput
    ): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> {
        return dataSource.createSavedThreadQuery(params)
    }

    override fun modifyTwoFactorAuthType(
        params: ModifyTwoFactorAuthTypeInput
    ): Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> {
        return dataSource.modifyTwoFactorAuthType(params)
    }

    override fun updatePracticePreferences(
        params: UpdatePracticePreferencesInput
    ): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> {
        return dataSource.updatePracticePreferences(params)
    }

    override fun threadOpened(params: ThreadOpenedInput): Flow<ApolloResponse<ThreadOpenedMutation.Data>> {
        return dataSource.threadOpened(params)
    }

    override fun deleteScheduledMessage(
        params: DeleteScheduledMessageInput
    ): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> {
        return dataSource.deleteScheduledMessage(params)
    }

    override fun updatePatientPreferences(
        params: UpdatePatientPreferencesInput
    ): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> {
        return dataSource.updatePatientPreferences(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getAiTranscription(
        transcriptionJobID: String
    ): Flow<ApolloResponse<AiTranscriptionQuery.Data>> {
        return dataSource.getAiTranscription(transcriptionJobID)
    }

    override fun modifyNormeMexGroup(
        input: ModifyNormeMexGroupInput
    ): Flow<ModifyNormeMexMutation.NormeMexGroup> {
        return dataSource.modifyNormeMexGroup(input)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getScheduledDeletion(params: String): Flow<ApolloResponse<ScheduledDeletionQuery.Data>> {
        return dataSource.getScheduledDeletion(params)
    }

    override fun getThreadSuggestionsForThreadCreation(
        params: ThreadSuggestionsForThreadCreationQuery
    ): Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>> {
        return dataSource.getThreadSuggestionsForThreadCreation(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getStructuredEntityListFilter(
        params: String
    ): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>> {
        return dataSource.getStructuredEntityListFilter(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getNormeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>> {
        return dataSource.getNormeMexData()
    }

    override fun createEntity(params: CreateEntityInput): Flow<EntityDetail> {
        return dataSource.createEntity(params)
    }

    override fun updateSchedule(params: UpdateScheduleInput): Flow<Schedule> {
        return dataSource.updateSchedule(params)
    }

    override fun deleteSavedThreadQuery(
        params: DeleteSavedThreadQueryInput
    ): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> {
        return dataSource.deleteSavedThreadQuery(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadDetail(
        params: ThreadDetailQuery
    ): Flow<ApolloResponse<ThreadDetailQuery.Data>> {
        return dataSource.getThreadDetail(params)
    }

    override fun postMessage(params: PostMessageInput): Flow<PostMessageMutation.PostMessage> {
        return dataSource.postMessage(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getAllowSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>> {
        return dataSource.getAllowSelfServiceEvviVia()
    }

    override fun endInterimCall(params: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>> {
        return dataSource.endInterimCall(params)
    }

    override fun getContactFilters(): Flow<ApolloResponse<ContactFiltersQuery.Data>> {
        return dataSource.getContactFilters()
    }

    override fun checkVerificationCode(
        params: CheckVerificationCodeInput
    ): Flow<CheckVerificationCodeMutation.CheckVerificationCode> {
        return dataSource.checkVerificationCode(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getSavedThreadQueries(
        params: SavedThreadQueriesQuery
    ): Flow<ApolloResponse<SavedThreadQueriesQuery.Data>> {
        return dataSource.getSavedThreadQueries(params)
    }

    override fun deleteThread(params: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>> {
        return dataSource.deleteThread(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getPatientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>> {
        return dataSource.getPatientInbox()
    }

    override fun verifyPhoneNumberForAccountCreation(
        params: VerifyPhoneNumberInput
    ): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> {
        return dataSource.verifyPhoneNumberForAccountCreation(params)
    }

    override fun updateThread(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMutation.Data>> {
        return dataSource.updateThread(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getAutoResponders(organizationId: String): Flow<ApolloResponse<AutoRespondersQuery.Data>> {
        return dataSource.getAutoResponders(organizationId)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getVisit(params: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>> {
        return dataSource.getVisit(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEditProfile(params: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>> {
        return dataSource.getEditProfile(params)
    }

    override fun modifyManagedCustomField(
        params: ModifyManagedCustomFieldInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>> {
        return dataSource.modifyManagedCustomField(params)
    }

    override fun restoreDeletedMessage(
        params: RestoreDeletedMessageInput
    ): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> {
        return dataSource.restoreDeletedMessage(params)
    }

    override fun mergeInterimCall(
        params: MergeInterimCallInput
    ): Flow<ApolloResponse<MergeInterimCallMutation.Data>> {
        return dataSource.mergeInterimCall(params)
    }

    override fun updateUserMedia(
        params: UpdateUserMediaInput
    ): Flow<UpdateUserMediaMutation.UpdateUserMedia> {
        return dataSource.updateUserMedia(params)
    }

    override fun cancelSpruceSubscription(
        params: CancelSpruceSubscriptionInput
    ): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> {
        return dataSource.cancelSpruceSubscription(params)
    }

    /**
     * getContact and getContactFragment share ContactQuery but return different fragment types,
     * ContactLight and Fragment_contact.
     */
    override fun getContact(params: ContactQuery): Flow<ContactLight> {
        return dataSource.getContact(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getScheduledMessages(
        params: ScheduledMessagesQuery
    ): Flow<ApolloResponse<ScheduledMessagesQuery.Data>> {
        return dataSource.getScheduledMessages(params)
    }

    override fun getVoiceCallData(
        query: VoiceCallDataQuery
    ): Flow<ApolloResponse<VoiceCallDataQuery.Data>> {
        return dataSource.getVoiceCallData(query)
    }

    override fun updateProviderPreferences(
        params: UpdateProviderPreferencesInput
    ): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> {
        return dataSource.updateProviderPreferences(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getTeam(params: String): Flow<ApolloResponse<TeamQuery.Data>> {
        return dataSource.getTeam(params)
    }

    override fun modifySetting(params: ModifySettingInputType): Flow<Setting> {
        return dataSource.modifySetting(params)
    }

    override fun deleteAITranscription(
        params: DeleteAITranscriptionInput
    ): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> {
        return dataSource.deleteAITranscription(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getPlainEntitiesWithMembers(
        params: String
    ): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>> {
        return dataSource.getPlainEntitiesWithMembers(params)
    }

    override fun associateAttribution(
        params: AssociateAttributionInput
    ): Flow<ApolloResponse<AssociateAttributionMutation.Data>> {
        return dataSource.associateAttribution(params)
    }

    override fun resolvePage(params: ResolvePageInput): Flow<ResolvePageMutation.ResolvePage> {
        return dataSource.resolvePage(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun searchEntities(params: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>> {
        return dataSource.searchEntities(params)
    }

    override fun updateSavedThreadQuery(
        params: UpdateSavedThreadQueryInput
    ): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> {
        return dataSource.updateSavedThreadQuery(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getEntityMembers(params: String): Flow<ApolloResponse<EntityMembersQuery.Data>> {
        return dataSource.getEntityMembers(params)
    }

    override fun updateSoftphoneDeviceChangeNotificationShown(
        params: UpdateSoftphoneDeviceChangeNotificationShownInput
    ): Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> {
        return dataSource.updateSoftphoneDeviceChangeNotificationShown(params)
    }

    override fun updateSpruceSubscription(
        params: UpdateSpruceSubscriptionInput
    ): Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> {
        return dataSource.updateSpruceSubscription(params)
    }

    override fun updateVoiceCallQualityStats(
        query: VoiceCallQualityStatsInput
    ): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> {
        return dataSource.updateVoiceCallQualityStats(query)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getUserMedia(): Flow<ApolloResponse<UserMediaQuery.Data>> {
        return dataSource.getUserMedia()
    }

    override fun connectWithPractice(
        params: ConnectWithPracticeInput
    ): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> {
        return dataSource.connectWithPractice(params)
    }

    override fun setPresence(input: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>> {
        return dataSource.setPresence(input)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThread(params: ThreadQuery): Flow<ApolloResponse<ThreadQuery.Data>> {
        return dataSource.getThread(params)
    }

    /**
     * This yields a Boolean instead of response data. Its meaning is whatever the delegate emits.
     */
    override fun deleteNormeMexGroup(input: DeleteNormeMexGroupInput): Flow<Boolean> {
        return dataSource.deleteNormeMexGroup(input)
    }

    override fun markThreadsAsReadOnly(
        params: MarkThreadsAsReadOnlyInput
    ): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> {
        return dataSource.markThreadsAsReadOnly(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadPresence(
        threadId: String
    ): Flow<ApolloResponse<ThreadPresenceQuery.Data>> {
        return dataSource.getThreadPresence(threadId)
    }

    override fun createNormeMexGroup(input: CreateNormeMexGroupInput): Flow<NormeMexGroup> {
        return dataSource.createNormeMexGroup(input)
    }

    override fun transferVOIPCall(
        params: TransferVOIPCallInput
    ): Flow<ApolloResponse<TransferVOIPCallMutation.Data>> {
        return dataSource.transferVOIPCall(params)
    }

    override fun updateSelfServiceScheduledActions(
        params: UpdateSelfServiceScheduledActionsInput
    ): Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> {
        return dataSource.updateSelfServiceScheduledActions(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getTwoFactorAuthenticationSettings(): Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>> {
        return dataSource.getTwoFactorAuthenticationSettings()
    }

    override fun rateResource(params: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>> {
        return dataSource.rateResource(params)
    }

    override fun filterEntities(params: FilterEntitiesQuery): Flow<ApolloResponse<FilterEntitiesQuery.Data>> {
        return dataSource.filterEntities(params)
    }

    override fun cloneMessage(params: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage> {
        return dataSource.cloneMessage(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getThreadForComposer(
        params: ThreadForComposerQuery
    ): Flow<ApolloResponse<ThreadForComposerQuery.Data>> {
        return dataSource.getThreadForComposer(params)
    }

    override fun verifyPhoneNumberForPhoneNumberUpdate(
        params: VerifyPhoneNumberForPhoneNumberUpdateInput
    ): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> {
        return dataSource.verifyPhoneNumberForPhoneNumberUpdate(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getTwoFactorAuthTypeData(): Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> {
        return dataSource.getTwoFactorAuthTypeData()
    }

    override fun getRalriRoList(params: String): Flow<ApolloResponse<RalriRoListQuery.Data>> {
        return dataSource.getRalriRoList(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun searchThreads(params: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>> {
        return dataSource.searchThreads(params)
    }

    override fun callStats(params: CallStatsInput): Flow<ApolloResponse<CallStatsMutation.Data>> {
        return dataSource.callStats(params)
    }

    /**
     * The parameter is the mutation object itself, not an input type, so the caller builds
     * AssociateAttributionAndInviteMutation before calling.
     */
    override fun associateAttributionAndInvite(
        params: AssociateAttributionAndInviteMutation
    ): Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>> {
        return dataSource.associateAttributionAndInvite(params)
    }

    override fun updateNormeMexGroupSchedule(
        input: UpdateNormeMexGroupScheduleInput
    ): Flow<Schedule> {
        return dataSource.updateNormeMexGroupSchedule(input)
    }

    override fun deleteOrganization(
        params: DeleteOrganizationInput
    ): Flow<ApolloResponse<DeleteOrganizationMutation.Data>> {
        return dataSource.deleteOrganization(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getInboxListOrdinals(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>> {
        return dataSource.getInboxListOrdinals()
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getInbox(params: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>> {
        return dataSource.getInbox(params)
    }

    override fun verifyPassword(
        params: VerifyPasswordInput
    ): Flow<ApolloResponse<VerifyPasswordMutation.Data>> {
        return dataSource.verifyPassword(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getPortInRequestDraft(
        type: PortInContactsRequestType
    ): Flow<ApolloResponse<PortInRequestDraftQuery.Data>> {
        return dataSource.getPortInRequestDraft(type)
    }

    override fun updateThreadAssignments(
        params: UpdateThreadAssignmentsInput
    ): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> {
        return dataSource.updateThreadAssignments(params)
    }

    override fun modifyBlockedInboundEndpoints(
        params: ModifyBlockedInboundEndpointsInput
    ): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> {
        return dataSource.modifyBlockedInboundEndpoints(params)
    }

    /**
     * getManagedCustomFields and getManagedCustomFieldsForOrg both return ManagedCustomFieldsQuery
     * data from a String, yet call separate delegate methods.
     */
    override fun getManagedCustomFields(
        params: String
    ): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
        return dataSource.getManagedCustomFields(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getCare(): Flow<ApolloResponse<GetCareQuery.Data>> {
        return dataSource.getCare()
    }

    override fun updateThreadParticipants(
        input: UpdateThreadParticipantsInput
    ): Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> {
        return dataSource.updateThreadParticipants(input)
    }

    override fun updateBusinessAddress(
        params: UpdateBusinessAddressInput
    ): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>> {
        return dataSource.updateBusinessAddress(params)
    }

    override fun createThread(params: CreateThreadInput): Flow<ApolloResponse<CreateThreadMutation.Data>> {
        return dataSource.createThread(params)
    }

    override fun getContactFragment(params: ContactQuery): Flow<Fragment_contact> {
        return dataSource.getContactFragment(params)
    }

    override fun createLead(params: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>> {
        return dataSource.createLead(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getProvisionedNumberSettingsScreen(
        params: ProvisionedNumberSettingsScreenQuery
    ): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>> {
        return dataSource.getProvisionedNumberSettingsScreen(params)
    }

    override fun dismissAnnouncement(
        params: DismissAnnouncementInput
    ): Flow<ApolloResponse<DismissAnnouncementMutation.Data>> {
        return dataSource.dismissAnnouncement(params)
    }

    override fun markThreadsAsReadConversationDetail(
        params: MarkThreadsAsReadInput
    ): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> {
        return dataSource.markThreadsAsReadConversationDetail(params)
    }

    override fun updateScheduledMessage(
        params: UpdateScheduledMessageInput
    ): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> {
        return dataSource.updateScheduledMessage(params)
    }

    override fun addEndpointToEntity(
        params: AddEndpointToEntityInput
    ): Flow<EntityDetail> {
        return dataSource.addEndpointToEntity(params)
    }

    override fun deleteAccount(params: DeleteAccountInput): Flow<ApolloResponse<DeleteAccountMutation.Data>> {
        return dataSource.deleteAccount(params)
    }

    override fun getManagedCustomFieldsForOrg(params: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> {
        return dataSource.getManagedCustomFieldsForOrg(params)
    }

    override fun updateEntityProfile(
        params: UpdateEntityProfileInput
    ): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> {
        return dataSource.updateEntityProfile(params)
    }

    override fun leaveThread(params: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>> {
        return dataSource.leaveThread(params)
    }

    override fun updateProvisionedNumberSettings(
        params: UpdateProvisionedNumberSettingsInput
    ): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> {
        return dataSource.updateProvisionedNumberSettings(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getBillingInfo(
        params: BillingInfoQuery
    ): Flow<ApolloResponse<BillingInfoQuery.Data>> {
        return dataSource.getBillingInfo(params)
    }

    override fun createContactList(params: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>> {
        return dataSource.createContactList(params)
    }

    /**
     * The Boolean is forwarded as given. Its filtering effect lives entirely in the delegate.
     */
    override fun getEndpoints(onlyDirectoryAccountCreationEndpoints: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>> {
        return dataSource.getEndpoints(onlyDirectoryAccountCreationEndpoints)
    }

    override fun cancelWarmTransfer(
        params: CancelWarmTransferInput
    ): Flow<ApolloResponse<CancelWarmTransferMutation.Data>> {
        return dataSource.cancelWarmTransfer(params)
    }

    override fun updatePatientEntityInfo(
        params: UpdatePatientEntityInfoInput
    ): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> {
        return dataSource.updatePatientEntityInfo(params)
    }

    override fun modifySavedThreadQueryListsOrder(
        params: ModifySavedThreadQueryListsOrderInput
    ): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> {
        return dataSource.modifySavedThreadQueryListsOrder(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getProvisionedNumbersLight(
        params: ProvisionedNumbersLightQuery
    ): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>> {
        return dataSource.getProvisionedNumbersLight(params)
    }

    override fun updatePracticeLinkSettings(
        params: UpdatePracticeLinkSettingsInput
    ): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> {
        return dataSource.updatePracticeLinkSettings(params)
    }

    override fun modifyContactList(
        params: ModifyContactListInput
    ): Flow<ApolloResponse<ModifyContactListMutation.Data>> {
        return dataSource.modifyContactList(params)
    }

    override fun createUserGroup(
        params: CreateUserGroupInput
    ): Flow<ApolloResponse<CreateUserGroupMutation.Data>> {
        return dataSource.createUserGroup(params)
    }

    override fun saveMessage(params: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>> {
        return dataSource.saveMessage(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getSelfServiceSchedulesResourceAssociations(
        query: SelfServiceSchedulesResourceAssociationsForResourcesQuery
    ): Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> {
        return dataSource.getSelfServiceSchedulesResourceAssociations(query)
    }

    override fun getThreadItemDetail(
        params: String
    ): Flow<ThreadItemDetailQuery.ThreadItemDetail> {
        return dataSource.getThreadItemDetail(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getPhoneNumberInUseByAccount(
        params: String
    ): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>> {
        return dataSource.getPhoneNumberInUseByAccount(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getDeleteMessageGate(params: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>> {
        return dataSource.getDeleteMessageGate(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getRestoreMessageGate(params: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>> {
        return dataSource.getRestoreMessageGate(params)
    }

    override fun unapplySelfServiceScheduleToResource(
        params: UnapplySelfServiceScheduleToResourceInput
    ): Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> {
        return dataSource.unapplySelfServiceScheduleToResource(params)
    }

    override fun completeWarmTransfer(
        params: CompleteWarmTransferInput
    ): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> {
        return dataSource.completeWarmTransfer(params)
    }

    override fun sendSecureMessageInvite(
        params: SendSecureMessageInviteInput
    ): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> {
        return dataSource.sendSecureMessageInvite(params)
    }

    @Throws(GraphQlErrorsException::class, DetailedException::class)
    override fun getSavedMessages(params: String): Flow<ApolloResponse<SavedMessagesQuery.Data>> {
        return dataSource.getSavedMessages(params)
    }

    override fun createUserMedia(
        params: CreateUserMediaInput
    ): Flow<CreateUserMediaMutation.CreateUserMedia> {
        return dataSource.createUserMedia(params)
    }

    override fun modifyManagedCustomFieldsOrder(
        params: ModifyManagedCustomFieldsOrderInput
    ): Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> {
        return dataSource.modifyManagedCustomFieldsOrder(params)
    }

    override fun updateStarredForThreads(
        params: UpdateStarredForThreadsInput
    ): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads> {
        return dataSource.updateStarredForThreads(params)
    }
}
