/*
 * Implements GraphQlService as a pass-through: each overridden operation hands its arguments
 * unchanged to the method of the same name on the wrapped GraphQlService and returns the Flow that
 * method produces, with no mapping, retry or error handling added. Data goes straight from the
 * delegate to the caller. The result shape of each method is fixed by the interface, not by code
 * here: either a full ApolloResponse carrying data and GraphQL errors, or an already unwrapped
 * payload, fragment, list or Boolean. Nothing here is mutated during calls, so calls can be made
 * in any order and none depends on another having run first. An ApolloStore is kept beside the
 * delegate in a private mutable property.
 */
package app.apollo.cache

import com.apollographql.apollo3.cache.normalized.ApolloStore
import app.data.GraphQlService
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
 * The delegate `api` must itself implement GraphQlService. No override collects the flow it
 * returns, so the timing of any network or store access is decided by `api` and by when the caller
 * collects. Wrapping another CachedApolloApi works the same way and adds only one more forwarding
 * hop.
 */
class CachedApolloApi(
    private val api: GraphQlService,
    private var cache: ApolloStore,
) : GraphQlService {
    /**
     * Takes a plain organization id string rather than a generated query object, so any query
     * construction for SavedRingListsQuery happens inside `api`.
     */
    override fun savedRingLists(orgId: String): Flow<ApolloResponse<SavedRingListsQuery.Data>> =
        api.savedRingLists(orgId)

    /**
     * The caller builds the FetchPhoneNumbersDataQuery with its variables, and that same object
     * reaches `api`. The full response, including any GraphQL errors, comes back to the caller.
     */
    override fun fetchPhoneNumbersData(params: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>> =
        api.fetchPhoneNumbersData(params)

    /**
     * This one returns the full ApolloResponse, so callers can see GraphQL errors next to the
     * data. updateStarredForThreadsMutation takes the same input and returns only the unwrapped
     * payload.
     */
    override fun updateStarredForThreads(
        params: UpdateStarredForThreadsInput,
    ): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>> = api.updateStarredForThreads(params)

    /**
     * The argument is a BrandRegistrationContext value, not an Input type or a query object, and
     * it is passed through exactly as given.
     */
    override fun brandRegistration(params: BrandRegistrationContext): Flow<ApolloResponse<BrandRegistrationQuery.Data>> =
        api.brandRegistration(params)

    /**
     * The result is wrapped in ApolloResponse, whose data is nullable, so a caller must check it
     * before reading the membership change.
     */
    override fun updateUserGroupMembership(params: UpdateUserGroupMembershipInput): Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>> =
        api.updateUserGroupMembership(params)

    /**
     * The group is forwarded as `api` emits it; this delegate adds no filtering.
     */
    override fun normeMexGroup(normeMexId: String): Flow<NormeMexGroupQuery.NormeMexGroup> =
        api.normeMexGroup(normeMexId)

    /**
     * The deletion outcome arrives as the full mutation response. restoreDeletedMessage and
     * deleteMessageGate are separate calls with their own argument types.
     */
    override fun deleteMessage(params: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>> =
        api.deleteMessage(params)

    /**
     * PracticeLinksQuery is built by the caller, so any variables it carries travel inside that
     * object to `api` untouched.
     */
    override fun practiceLinks(params: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>> =
        api.practiceLinks(params)

    /**
     * This email verification returns the full ApolloResponse, unlike
     * verifyPhoneNumberForAccountCreation, which emits only the bare payload.
     */
    override fun verifyEmailForAccountCreation(params: VerifyEmailForAccountCreationInput): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>> =
        api.verifyEmailForAccountCreation(params)

    /**
     * The created call arrives inside CreateVoiceCallMutation.Data. Later call actions such as
     * switchActiveCall, transferVoipCall and updateCallHoldStatus each take their own input type.
     */
    override fun createVoiceCall(params: CreateVoiceCallInput): Flow<ApolloResponse<CreateVoiceCallMutation.Data>> =
        api.createVoiceCall(params)

    /**
     * Shares UpdateThreadInput with updateThread but returns UpdateThreadMembersMutation.Data, so
     * the same input value can be passed to either, and that choice alone decides which Data type
     * comes back.
     */
    override fun updateThreadMembers(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMembersMutation.Data>> =
        api.updateThreadMembers(params)

    /**
     * Paired with unapplySelfServiceScheduleToResource, which takes its own input type. Both
     * return full responses.
     */
    override fun applySelfServiceScheduleToResource(params: ApplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>> =
        api.applySelfServiceScheduleToResource(params)

    /**
     * The full response passes through. This class does not remember the chosen endpoint after the
     * call.
     */
    override fun setDefaultOutboundEndpoint(params: SetDefaultOutboundEndpointInput): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>> =
        api.setDefaultOutboundEndpoint(params)

    /**
     * Emits the CreateSpruceSubscription payload itself rather than a response, while
     * cancelSpruceSubscription returns an ApolloResponse, so a caller handling both must read
     * their results differently.
     */
    override fun createSpruceSubscription(
        params: CreateSpruceSubscriptionInput,
    ): Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription> =
        api.createSpruceSubscription(params)

    /**
     * The caller receives ReportNotificationSettingsMutation.Data wrapped in ApolloResponse, so
     * any failure detail stays visible in its errors.
     */
    override fun reportNotificationSettings(params: ReportNotificationSettingsInput): Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>> =
        api.reportNotificationSettings(params)

    /**
     * The account contact input goes to `api` untouched, and the full response returns.
     */
    override fun modifyAccountContact(params: ModifyAccountContactInput): Flow<ApolloResponse<ModifyAccountContactMutation.Data>> =
        api.modifyAccountContact(params)

    /**
     * The caller supplies the built DestinationSuggestionsQuery. This method adds no fetch policy,
     * so how it is fetched is left to `api`.
     */
    override fun destinationSuggestions(params: DestinationSuggestionsQuery): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>> =
        api.destinationSuggestions(params)

    /**
     * scheduleMessage, updateScheduledMessage and deleteScheduledMessage use three distinct input
     * types and all return full responses. scheduledMessages is the matching read.
     */
    override fun scheduleMessage(params: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>> =
        api.scheduleMessage(params)

    /**
     * The override input is forwarded as built, and the mutation's Data comes back inside
     * ApolloResponse.
     */
    override fun overrideScheduleResourceAssociationActiveAction(params: OverrideScheduleResourceAssociationActiveActionInput): Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>> =
        api.overrideScheduleResourceAssociationActiveAction(params)

    /**
     * Takes the generated query object, so its variables are set by the caller when constructing
     * MessageStatesQuery, before this call.
     */
    override fun messageStates(params: MessageStatesQuery): Flow<ApolloResponse<MessageStatesQuery.Data>> =
        api.messageStates(params)

    /**
     * Reorders contact lists. The matching order mutations for saved thread query lists and
     * managed custom fields are modifySavedThreadQueryListsOrder and
     * modifyManagedCustomFieldsOrder.
     */
    override fun modifyContactListsOrder(params: ModifyContactListsOrderInput): Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>> =
        api.modifyContactListsOrder(params)

    /**
     * The full response is passed on. provisionedNumbersLight and provisionedNumberSettingsScreen
     * are the query counterparts for provisioned numbers.
     */
    override fun provisionPhoneNumber(params: ProvisionPhoneNumberInput): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>> =
        api.provisionPhoneNumber(params)

    /**
     * Returns the list of entities already taken out of the response, while contactGroups takes
     * the same List<EntityType> and returns the whole ApolloResponse.
     */
    override fun contactGroupEntities(params: List<EntityType>): Flow<List<ContactGroupsQuery.Entity>> =
        api.contactGroupEntities(params)

    /**
     * Returns the mutation response, whereas createEntity, updateEntity and addEndpointToEntity
     * emit the EntityDetail fragment directly.
     */
    override fun deleteEntity(params: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>> =
        api.deleteEntity(params)

    /**
     * The input and result types come straight from the generated RemoveTeammate classes, and
     * nothing is checked here before forwarding.
     */
    override fun removeTeammate(params: RemoveTeammateInput): Flow<ApolloResponse<RemoveTeammateMutation.Data>> =
        api.removeTeammate(params)

    /**
     * dialInterimCall, mergeInterimCall and endInterimCall each take their own input and return
     * full responses. This class imposes no order among them.
     */
    override fun dialInterimCall(params: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>> =
        api.dialInterimCall(params)

    /**
     * Takes a CachedMessagesQuery the caller has built. This method adds no fetch policy, so
     * whether results come from the normalized store or the network is up to `api`.
     */
    override fun cachedMessages(params: CachedMessagesQuery): Flow<ApolloResponse<CachedMessagesQuery.Data>> =
        api.cachedMessages(params)

    /**
     * Emits the EntityDetail fragment, the same type as createEntity and addEndpointToEntity, so
     * one consumer can handle all three results.
     */
    override fun updateEntity(params: UpdateEntityInput): Flow<EntityDetail> =
        api.updateEntity(params)

    /**
     * Shares EntityProfileInput with entityProfile. That type comes from the interactor package,
     * not from the generated Apollo inputs. The two methods differ only in the query Data they
     * return.
     */
    override fun entityProfileForToken(params: EntityProfileInput): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>> =
        api.entityProfileForToken(params)

    /**
     * No arguments are passed, so the scope of the referral query is not chosen by this call.
     */
    override fun referralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>> =
        api.referralMetadata()

    /**
     * The string argument, named params, is handed over as is. No trimming or blank check happens
     * here.
     */
    override fun entityTags(params: String): Flow<ApolloResponse<EntityTagsQuery.Data>> =
        api.entityTags(params)

    /**
     * Takes a caller-built ThreadDetailPatientQuery. threadDetail takes ThreadDetailQuery and
     * returns its own Data type.
     */
    override fun threadDetailPatient(params: ThreadDetailPatientQuery): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>> =
        api.threadDetailPatient(params)

    /**
     * A parameterless query. The unread counts arrive inside the full response Data.
     */
    override fun stqListUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>> =
        api.stqListUnreadCounts()

    /**
     * The parameter is named input rather than params, but it is forwarded the same way, and the
     * full response returns.
     */
    override fun updateCallHoldStatus(input: UpdateCallHoldStatusInput): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>> =
        api.updateCallHoldStatus(input)

    /**
     * The port-in input goes through unchanged. deletePortInContactsRequest and portInRequestDraft
     * take their own argument types.
     */
    override fun portInContacts(params: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>> =
        api.portInContacts(params)

    /**
     * The archive input is passed through, and the result Data is the mutation's own selection
     * inside ApolloResponse.
     */
    override fun archiveThreads(params: ArchiveThreadsInput): Flow<ApolloResponse<ArchiveThreadsMutation.Data>> =
        api.archiveThreads(params)

    /**
     * Unlike the other mutations, this one takes an optional existing RalriRoList next to the
     * input and emits the RalriRoList fragment. Both arguments go to `api` unchanged, including a
     * null list.
     */
    override fun modifyRalriRoList(params: ModifyRalriRoListInput, list: RalriRoList?): Flow<RalriRoList> =
        api.modifyRalriRoList(params, list)

    /**
     * Counterpart to scheduledDeletion, which reads by a string argument. This one takes
     * CancelScheduledDeletionInput and returns the full response.
     */
    override fun cancelScheduledDeletion(params: CancelScheduledDeletionInput): Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>> =
        api.cancelScheduledDeletion(params)

    /**
     * Takes no arguments. The organizations come wrapped in ApolloResponse.
     */
    override fun connectedOrganizationsSimple(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>> =
        api.connectedOrganizationsSimple()

    /**
     * Emits a ready List<PhoneTree>, so whatever produces that list lives in `api`. An empty list
     * is passed on like any other.
     */
    override fun phoneTrees(): Flow<List<PhoneTree>> =
        api.phoneTrees()

    /**
     * Deletes a managed custom field. Creation and change go through createManagedCustomField and
     * modifyManagedCustomField, and all three return full responses.
     */
    override fun deleteManagedCustomField(params: DeleteManagedCustomFieldInput): Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>> =
        api.deleteManagedCustomField(params)

    /**
     * Paired with deleteAITranscription. Both take dedicated input types and return full
     * responses.
     */
    override fun restoreAITranscription(params: RestoreAITranscriptionInput): Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>> =
        api.restoreAITranscription(params)

    /**
     * Returns the full response. updatePracticeLinkSettings and practiceLinks are the other
     * practice link calls.
     */
    override fun provisionPracticeLink(params: ProvisionPracticeLinkInput): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>> =
        api.provisionPracticeLink(params)

    /**
     * The id string goes straight to `api`. threadItemDetail also takes a string but emits an
     * unwrapped detail object instead of a response.
     */
    override fun threadItem(threadItemId: String): Flow<ApolloResponse<ThreadItemQuery.Data>> =
        api.threadItem(threadItemId)

    /**
     * contactGroupEntities takes the same argument and returns only the entity list.
     */
    override fun contactGroups(params: List<EntityType>): Flow<ApolloResponse<ContactGroupsQuery.Data>> =
        api.contactGroups(params)

    /**
     * Named input rather than params. The result of the switch comes back as the full response.
     */
    override fun switchActiveCall(input: SwitchActiveCallInput): Flow<ApolloResponse<SwitchActiveCallMutation.Data>> =
        api.switchActiveCall(input)

    /**
     * The caller builds ThreadTagsQuery. Compare entityTags, which takes a plain string.
     */
    override fun threadTags(params: ThreadTagsQuery): Flow<ApolloResponse<ThreadTagsQuery.Data>> =
        api.threadTags(params)

    /**
     * A parameterless query whose answer is read from the response Data.
     */
    override fun allowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>> =
        api.allowVoipDeskPhones()

    /**
     * Kotlin's non-null String rules out null at compile time, but a blank value still reaches
     * `api` unchanged.
     */
    override fun entity(params: String): Flow<ApolloResponse<EntityQuery.Data>> =
        api.entity(params)

    /**
     * Mirrors createContactList and modifyContactList, and all three return full responses.
     */
    override fun deleteContactList(params: DeleteContactListInput): Flow<ApolloResponse<DeleteContactListMutation.Data>> =
        api.deleteContactList(params)

    /**
     * Emits the UpdateProviderUserEducation payload directly, so no GraphQL errors field reaches
     * the caller through this type.
     */
    override fun updateProviderUserEducation(params: UpdateProviderUserEducationInput): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation> =
        api.updateProviderUserEducation(params)

    /**
     * Returns the mutation Data wrapped in ApolloResponse, unlike the unwrapped user media
     * mutations.
     */
    override fun createManagedCustomField(params: CreateManagedCustomFieldInput): Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>> =
        api.createManagedCustomField(params)

    /**
     * Takes a caller-built query object, while structuredEntityListFilter takes a plain string
     * instead.
     */
    override fun structuredThread(params: StructuredThreadQuery): Flow<ApolloResponse<StructuredThreadQuery.Data>> =
        api.structuredThread(params)

    /**
     * The reverse operation is unassociateThreadsWithEntity, which takes
     * UnassociateThreadsWithEntityInput.
     */
    override fun associateThreadsWithEntity(params: AssociateThreadsWithEntityInput): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>> =
        api.associateThreadsWithEntity(params)

    /**
     * The string argument reaches `api` unchanged. team also takes a string but runs TeamQuery.
     */
    override fun teammates(params: String): Flow<ApolloResponse<TeammatesQuery.Data>> =
        api.teammates(params)

    /**
     * No arguments. The reasons are inside the response Data.
     */
    override fun subscriptionCancellationReasons(): Flow<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>> =
        api.subscriptionCancellationReasons()

    /**
     * Parameterless, as entityPreferences is, and each maps to its own query.
     */
    override fun clinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>> =
        api.clinicPreferences()

    /**
     * Emits the DeleteUserMedia payload directly, while deleteUserGroup returns a full
     * ApolloResponse.
     */
    override fun deleteUserMedia(params: DeleteUserMediaInput): Flow<DeleteUserMediaMutation.DeleteUserMedia> =
        api.deleteUserMedia(params)

    /**
     * Returns the full response. createUserGroup and updateUserGroupMembership are the other user
     * group calls, each with its own input.
     */
    override fun deleteUserGroup(params: DeleteUserGroupInput): Flow<ApolloResponse<DeleteUserGroupMutation.Data>> =
        api.deleteUserGroup(params)

    /**
     * The flow is forwarded as it is; nothing here supplies a default.
     */
    override fun setting(orgId: String): Flow<Setting> =
        api.setting(orgId)

    /**
     * Also emits Setting, like setting and modifySetting, but it is keyed by a node id string
     * instead of an organization id.
     */
    override fun callAvailability(nodeID: String): Flow<Setting> =
        api.callAvailability(nodeID)

    /**
     * Returns the full response. Its input type is separate from PortInContactsInput.
     */
    override fun deletePortInContactsRequest(params: DeletePortInContactsRequestInput): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>> =
        api.deletePortInContactsRequest(params)

    /**
     * Email verification for an update. It differs from verifyEmailForAccountCreation in both
     * input and result type.
     */
    override fun verifyEmailForEmailUpdate(params: VerifyEmailForEmailUpdateInput): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>> =
        api.verifyEmailForEmailUpdate(params)

    /**
     * Parameterless. aiTranscription fetches a single job by id.
     */
    override fun aiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>> =
        api.aiTranscriptionSettings()

    /**
     * Named input. The colleague invite is forwarded unchanged, and the full response returns.
     */
    override fun inviteColleagues(input: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>> =
        api.inviteColleagues(input)

    /**
     * A parameterless preferences query, returned in full.
     */
    override fun entityPreferences(): Flow<ApolloResponse<EntityPreferencesQuery.Data>> =
        api.entityPreferences()

    /**
     * Takes a list of endpoint types. An empty list is passed through as given, and its meaning is
     * decided beyond this class.
     */
    override fun blockedInboundEndpoints(types: List<BlockedInboundEndpointType>): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>> =
        api.blockedInboundEndpoints(types)

    /**
     * The delete counterpart to saveMessage, with its own input type.
     */
    override fun deleteSavedMessage(params: DeleteSavedMessageInput): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>> =
        api.deleteSavedMessage(params)

    /**
     * Related to associateAttribution and associateAttributionAndInvite, but this one takes only
     * AssociateInviteInput.
     */
    override fun associateInvite(params: AssociateInviteInput): Flow<ApolloResponse<AssociateInviteMutation.Data>> =
        api.associateInvite(params)

    /**
     * Shares MarkThreadsAsReadInput with markThreadsAsReadConversationDetail, and the two differ
     * only in the Data type returned. markThreadsAsReadOnly takes a different input.
     */
    override fun markThreadsAsRead(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>> =
        api.markThreadsAsRead(params)

    /**
     * The reverse of associateThreadsWithEntity, with its own input type.
     */
    override fun unassociateThreadsWithEntity(params: UnassociateThreadsWithEntityInput): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>> =
        api.unassociateThreadsWithEntity(params)

    /**
     * Takes the same EntityProfileInput as entityProfileForToken and yields
     * EntityProfileQuery.Data.
     */
    override fun entityProfile(params: EntityProfileInput): Flow<ApolloResponse<EntityProfileQuery.Data>> =
        api.entityProfile(params)

    /**
     * The caller builds the FocusedMessageQuery with its variables, and it is passed through as
     * is.
     */
    override fun focusedMessage(params: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>> =
        api.focusedMessage(params)

    /**
     * Saved thread queries are created here, changed through updateSavedThreadQuery, removed
     * through deleteSavedThreadQuery and listed through savedThreadQueries.
     */
    override fun createSavedThreadQuery(params: CreateSavedThreadQueryInput): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>> =
        api.createSavedThreadQuery(params)

    /**
     * twoFactorAuthTypeData and twoFactorAuthenticationSettings are the related queries for this
     * change.
     */
    override fun modifyTwoFactorAuthType(params: ModifyTwoFactorAuthTypeInput): Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>> =
        api.modifyTwoFactorAuthType(params)

    /**
     * One of three preference updates, alongside updatePatientPreferences and
     * updateProviderPreferences, each with its own input.
     */
    override fun updatePracticePreferences(params: UpdatePracticePreferencesInput): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>> =
        api.updatePracticePreferences(params)

    /**
     * Input and Data are the ThreadOpened types. No other method is called alongside this one.
     */
    override fun threadOpened(params: ThreadOpenedInput): Flow<ApolloResponse<ThreadOpenedMutation.Data>> =
        api.threadOpened(params)

    /**
     * Removes a scheduled message using its own input type and returns the full response.
     */
    override fun deleteScheduledMessage(params: DeleteScheduledMessageInput): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>> =
        api.deleteScheduledMessage(params)

    /**
     * The patient preferences input is forwarded, and the full response returns.
     */
    override fun updatePatientPreferences(params: UpdatePatientPreferencesInput): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>> =
        api.updatePatientPreferences(params)

    /**
     * The job id string reaches `api` as given.
     */
    override fun aiTranscription(transcriptionJobID: String): Flow<ApolloResponse<AiTranscriptionQuery.Data>> =
        api.aiTranscription(transcriptionJobID)

    /**
     * The input type is ModifyNormeMexGroupInput, but the result is
     * ModifyNormeMexMutation's NormeMexGroup.
     */
    override fun modifyNormeMexGroup(input: ModifyNormeMexGroupInput): Flow<ModifyNormeMexMutation.NormeMexGroup> =
        api.modifyNormeMexGroup(input)

    /**
     * Takes a string argument and is paired with cancelScheduledDeletion.
     */
    override fun scheduledDeletion(params: String): Flow<ApolloResponse<ScheduledDeletionQuery.Data>> =
        api.scheduledDeletion(params)

    /**
     * The caller builds the suggestions query, and it reaches `api` unchanged.
     */
    override fun threadSuggestionsForThreadCreation(params: ThreadSuggestionsForThreadCreationQuery): Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>> =
        api.threadSuggestionsForThreadCreation(params)

    /**
     * String in, full response out.
     */
    override fun structuredEntityListFilter(params: String): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>> =
        api.structuredEntityListFilter(params)

    /**
     * Parameterless. normeMexGroup and the group mutations deal with single groups.
     */
    override fun normeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>> =
        api.normeMexData()

    /**
     * Emits EntityDetail directly rather than a response, like updateEntity and
     * addEndpointToEntity.
     */
    override fun createEntity(params: CreateEntityInput): Flow<EntityDetail> =
        api.createEntity(params)

    /**
     * Emits the Schedule fragment, the same type that updateNormeMexGroupSchedule emits.
     */
    override fun updateSchedule(params: UpdateScheduleInput): Flow<Schedule> =
        api.updateSchedule(params)

    /**
     * The delete counterpart to createSavedThreadQuery.
     */
    override fun deleteSavedThreadQuery(params: DeleteSavedThreadQueryInput): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>> =
        api.deleteSavedThreadQuery(params)

    /**
     * Takes a caller-built ThreadDetailQuery. threadDetailPatient returns a different Data type.
     */
    override fun threadDetail(params: ThreadDetailQuery): Flow<ApolloResponse<ThreadDetailQuery.Data>> =
        api.threadDetail(params)

    /**
     * Emits the PostMessage payload itself, so callers read the posted fields directly and receive
     * no ApolloResponse errors list through this type.
     */
    override fun postMessage(params: PostMessageInput): Flow<PostMessageMutation.PostMessage> =
        api.postMessage(params)

    /**
     * A parameterless query, returned in full.
     */
    override fun allowSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>> =
        api.allowSelfServiceEvviVia()

    /**
     * Takes EndInterimCallInput and returns the full response.
     */
    override fun endInterimCall(params: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>> =
        api.endInterimCall(params)

    /**
     * Parameterless. The filter definitions are read from the response Data.
     */
    override fun contactFilters(): Flow<ApolloResponse<ContactFiltersQuery.Data>> =
        api.contactFilters()

    /**
     * Emits the CheckVerificationCode payload directly. This type has no errors field, so how
     * GraphQL errors surface is up to `api`.
     */
    override fun checkVerificationCode(params: CheckVerificationCodeInput): Flow<CheckVerificationCodeMutation.CheckVerificationCode> =
        api.checkVerificationCode(params)

    /**
     * Takes a caller-built SavedThreadQueriesQuery, whose variables go to `api` untouched.
     */
    override fun savedThreadQueries(params: SavedThreadQueriesQuery): Flow<ApolloResponse<SavedThreadQueriesQuery.Data>> =
        api.savedThreadQueries(params)

    /**
     * The full response for a thread deletion. leaveThread takes LeaveThreadInput instead.
     */
    override fun deleteThread(params: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>> =
        api.deleteThread(params)

    /**
     * The parameterless patient inbox. inbox takes an InboxQuery built by the caller.
     */
    override fun patientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>> =
        api.patientInbox()

    /**
     * The payload is forwarded unchanged, with no ApolloResponse wrapper and no
     * error details.
     */
    override fun verifyPhoneNumberForAccountCreation(params: VerifyPhoneNumberInput): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation> =
        api.verifyPhoneNumberForAccountCreation(params)

    /**
     * Takes the same UpdateThreadInput as updateThreadMembers but returns
     * UpdateThreadMutation.Data.
     */
    override fun updateThread(params: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMutation.Data>> =
        api.updateThread(params)

    /**
     * The organization id string is forwarded. The argument is named organizationId here, but
     * orgId in savedRingLists and setting.
     */
    override fun autoResponders(organizationId: String): Flow<ApolloResponse<AutoRespondersQuery.Data>> =
        api.autoResponders(organizationId)

    /**
     * Takes a caller-built VisitQuery and returns its Data in full.
     */
    override fun visit(params: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>> =
        api.visit(params)

    /**
     * Takes EditProfleQuery, spelled as the generated class is named, and returns its Data.
     */
    override fun editProfile(params: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>> =
        api.editProfile(params)

    /**
     * Sits between createManagedCustomField and deleteManagedCustomField, and its input is
     * forwarded unchanged.
     */
    override fun modifyManagedCustomField(params: ModifyManagedCustomFieldInput): Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>> =
        api.modifyManagedCustomField(params)

    /**
     * Restores a deleted message. restoreMessageGate is a separate query that takes a string.
     */
    override fun restoreDeletedMessage(params: RestoreDeletedMessageInput): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>> =
        api.restoreDeletedMessage(params)

    /**
     * The merge input is forwarded, and the full response returns.
     */
    override fun mergeInterimCall(params: MergeInterimCallInput): Flow<ApolloResponse<MergeInterimCallMutation.Data>> =
        api.mergeInterimCall(params)

    /**
     * The emitted value is passed on without any check.
     */
    override fun updateUserMedia(params: UpdateUserMediaInput): Flow<UpdateUserMediaMutation.UpdateUserMedia> =
        api.updateUserMedia(params)

    /**
     * Returns a full ApolloResponse, unlike createSpruceSubscription and updateSpruceSubscription,
     * which emit unwrapped payloads.
     */
    override fun cancelSpruceSubscription(params: CancelSpruceSubscriptionInput): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>> =
        api.cancelSpruceSubscription(params)

    /**
     * Takes the same ContactQuery as contactFragment but emits the ContactLight fragment.
     */
    override fun contactLight(params: ContactQuery): Flow<ContactLight> =
        api.contactLight(params)

    /**
     * Takes a caller-built query for scheduled messages.
     */
    override fun scheduledMessages(params: ScheduledMessagesQuery): Flow<ApolloResponse<ScheduledMessagesQuery.Data>> =
        api.scheduledMessages(params)

    /**
     * The parameter is named query and is the generated VoiceCallDataQuery.
     */
    override fun voiceCallData(query: VoiceCallDataQuery): Flow<ApolloResponse<VoiceCallDataQuery.Data>> =
        api.voiceCallData(query)

    /**
     * The provider preferences input is forwarded, and the full response returns.
     */
    override fun updateProviderPreferences(params: UpdateProviderPreferencesInput): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>> =
        api.updateProviderPreferences(params)

    /**
     * Looks up the team by a string argument.
     */
    override fun team(params: String): Flow<ApolloResponse<TeamQuery.Data>> =
        api.team(params)

    /**
     * Emits the Setting fragment, the same type as setting and callAvailability, so the write and
     * both reads can share one consumer.
     */
    override fun modifySetting(params: ModifySettingInputType): Flow<Setting> =
        api.modifySetting(params)

    /**
     * The delete side of restoreAITranscription.
     */
    override fun deleteAITranscription(params: DeleteAITranscriptionInput): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>> =
        api.deleteAITranscription(params)

    /**
     * String in, full response out.
     */
    override fun plainEntitiesWithMembers(params: String): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>> =
        api.plainEntitiesWithMembers(params)

    /**
     * Handles attribution only. associateAttributionAndInvite covers attribution together with an
     * invite.
     */
    override fun associateAttribution(params: AssociateAttributionInput): Flow<ApolloResponse<AssociateAttributionMutation.Data>> =
        api.associateAttribution(params)

    /**
     * Emits the ResolvePage payload directly rather than a response.
     */
    override fun resolvePage(params: ResolvePageInput): Flow<ResolvePageMutation.ResolvePage> =
        api.resolvePage(params)

    /**
     * Takes a caller-built search query. threadsSearch is the search for threads.
     */
    override fun entitiesSearch(params: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>> =
        api.entitiesSearch(params)

    /**
     * The update step for saved thread queries. Its input is forwarded unchanged.
     */
    override fun updateSavedThreadQuery(params: UpdateSavedThreadQueryInput): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>> =
        api.updateSavedThreadQuery(params)

    /**
     * Looks up entity members by a string argument.
     */
    override fun entityMembers(params: String): Flow<ApolloResponse<EntityMembersQuery.Data>> =
        api.entityMembers(params)

    /**
     * Returns the full response for the softphone device-change notification update.
     */
    override fun updateSoftphoneDeviceChangeNotificationShown(params: UpdateSoftphoneDeviceChangeNotificationShownInput): Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>> =
        api.updateSoftphoneDeviceChangeNotificationShown(params)

    /**
     * Emits UpdateSpruceSubscription directly, like createSpruceSubscription.
     */
    override fun updateSpruceSubscription(params: UpdateSpruceSubscriptionInput): Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription> =
        api.updateSpruceSubscription(params)

    /**
     * The parameter is named query, but its type is VoiceCallQualityStatsInput, a mutation input.
     * It goes to `api` as given.
     */
    override fun voiceCallQualityStats(query: VoiceCallQualityStatsInput): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>> =
        api.voiceCallQualityStats(query)

    /**
     * A parameterless user media query. createUserMedia, updateUserMedia and deleteUserMedia emit
     * unwrapped payloads.
     */
    override fun userMedia(): Flow<ApolloResponse<UserMediaQuery.Data>> =
        api.userMedia()

    /**
     * The connect input is forwarded, and the full response returns.
     */
    override fun connectWithPractice(params: ConnectWithPracticeInput): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>> =
        api.connectWithPractice(params)

    /**
     * Named input. threadPresence is the per-thread presence query.
     */
    override fun setPresence(input: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>> =
        api.setPresence(input)

    /**
     * Takes a caller-built ThreadQuery and returns the full response.
     */
    override fun thread(params: ThreadQuery): Flow<ApolloResponse<ThreadQuery.Data>> =
        api.thread(params)

    /**
     * Emits a Boolean instead of a response. How that value is derived from the server result is
     * decided in `api`.
     */
    override fun deleteNormeMexGroup(input: DeleteNormeMexGroupInput): Flow<Boolean> =
        api.deleteNormeMexGroup(input)

    /**
     * Takes MarkThreadsAsReadOnlyInput, not the MarkThreadsAsReadInput used by markThreadsAsRead.
     */
    override fun markThreadsAsReadOnly(params: MarkThreadsAsReadOnlyInput): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>> =
        api.markThreadsAsReadOnly(params)

    /**
     * The thread id string is forwarded unchanged.
     */
    override fun threadPresence(threadId: String): Flow<ApolloResponse<ThreadPresenceQuery.Data>> =
        api.threadPresence(threadId)

    /**
     * Emits the NormeMexGroup fragment itself, with no wrapper.
     */
    override fun createNormeMexGroup(input: CreateNormeMexGroupInput): Flow<NormeMexGroup> =
        api.createNormeMexGroup(input)

    /**
     * The method name uses Voip, while the input and mutation classes use VOIP, and the call maps
     * one to one.
     */
    override fun transferVoipCall(params: TransferVOIPCallInput): Flow<ApolloResponse<TransferVOIPCallMutation.Data>> =
        api.transferVoipCall(params)

    /**
     * The scheduled actions input is forwarded, and the full response returns.
     */
    override fun updateSelfServiceScheduledActions(params: UpdateSelfServiceScheduledActionsInput): Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>> =
        api.updateSelfServiceScheduledActions(params)

    /**
     * A parameterless settings query, returned in full.
     */
    override fun twoFactorAuthenticationSettings(): Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>> =
        api.twoFactorAuthenticationSettings()

    /**
     * The rating input is forwarded, and the full response returns.
     */
    override fun rateResource(params: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>> =
        api.rateResource(params)

    /**
     * Takes a caller-built FilterEntitiesQuery.
     */
    override fun filterEntities(params: FilterEntitiesQuery): Flow<ApolloResponse<FilterEntitiesQuery.Data>> =
        api.filterEntities(params)

    /**
     * Emits the CloneMessage payload directly rather than a response.
     */
    override fun cloneMessage(params: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage> =
        api.cloneMessage(params)

    /**
     * Takes a caller-built composer query and returns its Data in full.
     */
    override fun threadForComposer(params: ThreadForComposerQuery): Flow<ApolloResponse<ThreadForComposerQuery.Data>> =
        api.threadForComposer(params)

    /**
     * Phone number verification for an update. It returns the full response, unlike the
     * account-creation variant.
     */
    override fun verifyPhoneNumberForPhoneNumberUpdate(params: VerifyPhoneNumberForPhoneNumberUpdateInput): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>> =
        api.verifyPhoneNumberForPhoneNumberUpdate(params)

    /**
     * A parameterless query, returned in full.
     */
    override fun twoFactorAuthTypeData(): Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>> =
        api.twoFactorAuthTypeData()

    /**
     * Takes a string and returns RalriRoListQuery.Data wrapped in a response, while
     * modifyRalriRoList emits the fragment itself.
     */
    override fun ralriRoList(params: String): Flow<ApolloResponse<RalriRoListQuery.Data>> =
        api.ralriRoList(params)

    /**
     * Takes a caller-built ThreadsSearchQuery.
     */
    override fun threadsSearch(params: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>> =
        api.threadsSearch(params)

    /**
     * Returns the full response. voiceCallQualityStats is a separate mutation.
     */
    override fun callStats(params: CallStatsInput): Flow<ApolloResponse<CallStatsMutation.Data>> =
        api.callStats(params)

    /**
     * Takes the whole AssociateAttributionAndInviteMutation object rather than an input type, so
     * the caller sets its variables. The object is passed on unchanged.
     */
    override fun associateAttributionAndInvite(params: AssociateAttributionAndInviteMutation): Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>> =
        api.associateAttributionAndInvite(params)

    /**
     * Emits Schedule, the same type as updateSchedule, but takes UpdateNormeMexGroupScheduleInput.
     */
    override fun updateNormeMexGroupSchedule(input: UpdateNormeMexGroupScheduleInput): Flow<Schedule> =
        api.updateNormeMexGroupSchedule(input)

    /**
     * The organization deletion input is forwarded, and the full response returns.
     */
    override fun deleteOrganization(params: DeleteOrganizationInput): Flow<ApolloResponse<DeleteOrganizationMutation.Data>> =
        api.deleteOrganization(params)

    /**
     * A parameterless ordinals query.
     */
    override fun inboxListOrdinals(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>> =
        api.inboxListOrdinals()

    /**
     * Takes a caller-built InboxQuery and returns the full response.
     */
    override fun inbox(params: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>> =
        api.inbox(params)

    /**
     * The password check returns the full response, so errors stay visible to the caller.
     */
    override fun verifyPassword(params: VerifyPasswordInput): Flow<ApolloResponse<VerifyPasswordMutation.Data>> =
        api.verifyPassword(params)

    /**
     * Takes a PortInContactsRequestType enum value rather than an input object.
     */
    override fun portInRequestDraft(type: PortInContactsRequestType): Flow<ApolloResponse<PortInRequestDraftQuery.Data>> =
        api.portInRequestDraft(type)

    /**
     * The assignments input is forwarded, and the full response returns.
     */
    override fun updateThreadAssignments(params: UpdateThreadAssignmentsInput): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>> =
        api.updateThreadAssignments(params)

    /**
     * Changes the list that blockedInboundEndpoints reads.
     */
    override fun modifyBlockedInboundEndpoints(params: ModifyBlockedInboundEndpointsInput): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>> =
        api.modifyBlockedInboundEndpoints(params)

    /**
     * Shares its result type with customFields. Each one forwards only to its own
     * method on `api`.
     */
    override fun managedCustomFields(params: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        api.managedCustomFields(params)

    /**
     * A parameterless query, returned in full.
     */
    override fun getCare(): Flow<ApolloResponse<GetCareQuery.Data>> =
        api.getCare()

    /**
     * Named input. It is forwarded unchanged.
     */
    override fun updateThreadParticipants(input: UpdateThreadParticipantsInput): Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>> =
        api.updateThreadParticipants(input)

    /**
     * The address input is forwarded, and the full response returns.
     */
    override fun updateBusinessAddress(params: UpdateBusinessAddressInput): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>> =
        api.updateBusinessAddress(params)

    /**
     * Creates a thread and returns the full response with CreateThreadMutation.Data.
     */
    override fun createThread(params: CreateThreadInput): Flow<ApolloResponse<CreateThreadMutation.Data>> =
        api.createThread(params)

    /**
     * Takes the same ContactQuery as contactLight but emits the Fragment_contact fragment.
     */
    override fun contactFragment(params: ContactQuery): Flow<Fragment_contact> =
        api.contactFragment(params)

    /**
     * The lead input is forwarded, and the full response returns.
     */
    override fun createLead(params: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>> =
        api.createLead(params)

    /**
     * Takes a caller-built settings screen query.
     */
    override fun provisionedNumberSettingsScreen(params: ProvisionedNumberSettingsScreenQuery): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>> =
        api.provisionedNumberSettingsScreen(params)

    /**
     * The dismissal input is forwarded, and the full response returns.
     */
    override fun dismissAnnouncement(params: DismissAnnouncementInput): Flow<ApolloResponse<DismissAnnouncementMutation.Data>> =
        api.dismissAnnouncement(params)

    /**
     * Takes the same MarkThreadsAsReadInput as markThreadsAsRead but returns the
     * ConversationDetail mutation Data.
     */
    override fun markThreadsAsReadConversationDetail(params: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>> =
        api.markThreadsAsReadConversationDetail(params)

    /**
     * Changes a scheduled message and returns the full response.
     */
    override fun updateScheduledMessage(params: UpdateScheduledMessageInput): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>> =
        api.updateScheduledMessage(params)

    /**
     * Emits EntityDetail, like createEntity and updateEntity.
     */
    override fun addEndpointToEntity(params: AddEndpointToEntityInput): Flow<EntityDetail> =
        api.addEndpointToEntity(params)

    /**
     * The account deletion input is forwarded, and the full response returns.
     */
    override fun deleteAccount(params: DeleteAccountInput): Flow<ApolloResponse<DeleteAccountMutation.Data>> =
        api.deleteAccount(params)

    /**
     * Returns the same ManagedCustomFieldsQuery.Data type as managedCustomFields, yet it calls
     * a different method on `api`. Keep the two delegations separate, because `api` may fetch them
     * in different ways.
     */
    override fun customFields(params: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>> =
        api.customFields(params)

    /**
     * The profile update returns a full response, unlike updateEntity, which emits EntityDetail.
     */
    override fun updateEntityProfile(params: UpdateEntityProfileInput): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>> =
        api.updateEntityProfile(params)

    /**
     * Takes LeaveThreadInput and returns the full response.
     */
    override fun leaveThread(params: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>> =
        api.leaveThread(params)

    /**
     * Emits the UpdateProvisionedNumberSettings payload directly rather than a response.
     */
    override fun updateProvisionedNumberSettings(params: UpdateProvisionedNumberSettingsInput): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings> =
        api.updateProvisionedNumberSettings(params)

    /**
     * Takes a caller-built BillingInfoQuery.
     */
    override fun billingInfo(params: BillingInfoQuery): Flow<ApolloResponse<BillingInfoQuery.Data>> =
        api.billingInfo(params)

    /**
     * Creates a contact list. modifyContactList and deleteContactList are its companions.
     */
    override fun createContactList(params: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>> =
        api.createContactList(params)

    /**
     * The only method that takes a Boolean, and the flag is passed through as is.
     */
    override fun endpoints(enabled: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>> =
        api.endpoints(enabled)

    /**
     * Paired with completeWarmTransfer, each with its own input.
     */
    override fun cancelWarmTransfer(params: CancelWarmTransferInput): Flow<ApolloResponse<CancelWarmTransferMutation.Data>> =
        api.cancelWarmTransfer(params)

    /**
     * The patient info input is forwarded, and the full response returns.
     */
    override fun updatePatientEntityInfo(params: UpdatePatientEntityInfoInput): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>> =
        api.updatePatientEntityInfo(params)

    /**
     * Reorders saved thread query lists and returns the full response.
     */
    override fun modifySavedThreadQueryListsOrder(params: ModifySavedThreadQueryListsOrderInput): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>> =
        api.modifySavedThreadQueryListsOrder(params)

    /**
     * Takes a caller-built ProvisionedNumbersLightQuery.
     */
    override fun provisionedNumbersLight(params: ProvisionedNumbersLightQuery): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>> =
        api.provisionedNumbersLight(params)

    /**
     * Changes practice link settings and returns the full response.
     */
    override fun updatePracticeLinkSettings(params: UpdatePracticeLinkSettingsInput): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>> =
        api.updatePracticeLinkSettings(params)

    /**
     * Changes a contact list using ModifyContactListInput.
     */
    override fun modifyContactList(params: ModifyContactListInput): Flow<ApolloResponse<ModifyContactListMutation.Data>> =
        api.modifyContactList(params)

    /**
     * Creates a user group and returns the full response.
     */
    override fun createUserGroup(params: CreateUserGroupInput): Flow<ApolloResponse<CreateUserGroupMutation.Data>> =
        api.createUserGroup(params)

    /**
     * Saves a message. savedMessages reads the saved messages by a string argument.
     */
    override fun saveMessage(params: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>> =
        api.saveMessage(params)

    /**
     * The parameter is named query. The method name is shorter than the generated query class it
     * forwards.
     */
    override fun selfServiceSchedulesResourceAssociations(query: SelfServiceSchedulesResourceAssociationsForResourcesQuery): Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>> =
        api.selfServiceSchedulesResourceAssociations(query)

    /**
     * Emits ThreadItemDetail directly, while threadItem returns a full response.
     */
    override fun threadItemDetail(params: String): Flow<ThreadItemDetailQuery.ThreadItemDetail> =
        api.threadItemDetail(params)

    /**
     * Takes a string and returns the full response.
     */
    override fun phoneNumberInUseByAccount(params: String): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>> =
        api.phoneNumberInUseByAccount(params)

    /**
     * Takes a string argument and is typed as a query, not a mutation.
     */
    override fun deleteMessageGate(params: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>> =
        api.deleteMessageGate(params)

    /**
     * Like deleteMessageGate, this takes a string and runs a query.
     */
    override fun restoreMessageGate(params: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>> =
        api.restoreMessageGate(params)

    /**
     * The reverse of applySelfServiceScheduleToResource.
     */
    override fun unapplySelfServiceScheduleToResource(params: UnapplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>> =
        api.unapplySelfServiceScheduleToResource(params)

    /**
     * Completes a warm transfer using CompleteWarmTransferInput.
     */
    override fun completeWarmTransfer(params: CompleteWarmTransferInput): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>> =
        api.completeWarmTransfer(params)

    /**
     * The invite input is forwarded, and the full response returns.
     */
    override fun sendSecureMessageInvite(params: SendSecureMessageInviteInput): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>> =
        api.sendSecureMessageInvite(params)

    /**
     * Takes a string and returns SavedMessagesQuery.Data in full.
     */
    override fun savedMessages(params: String): Flow<ApolloResponse<SavedMessagesQuery.Data>> =
        api.savedMessages(params)

    /**
     * Emits the CreateUserMedia payload directly rather than a response.
     */
    override fun createUserMedia(params: CreateUserMediaInput): Flow<CreateUserMediaMutation.CreateUserMedia> =
        api.createUserMedia(params)

    /**
     * Reorders managed custom fields and returns the full response.
     */
    override fun modifyManagedCustomFieldsOrder(params: ModifyManagedCustomFieldsOrderInput): Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>> =
        api.modifyManagedCustomFieldsOrder(params)

    /**
     * Like every method above, it returns the flow from `api` without collecting it.
     */
    override fun updateStarredForThreadsMutation(
        params: UpdateStarredForThreadsInput,
    ): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads> = api.updateStarredForThreadsMutation(params)
}
