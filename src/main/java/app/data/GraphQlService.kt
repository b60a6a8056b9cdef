/*
 * Declares the data layer's contract for sending GraphQL queries and mutations through
 * Apollo-generated types, with every result delivered as a Kotlin Flow. Most methods take either a
 * caller-built query object or a generated input type and emit the whole ApolloResponse, leaving
 * the collector to check its nullable data and its errors list. A smaller group emits an unwrapped
 * payload, fragment, list or Boolean instead, and several pairs run over the same input but differ
 * only in that result shape. Many read methods carry @Throws for DetailedException and
 * GraphQlErrorsException. The interface holds no state of its own.
 */
package app.data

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
import app.error.DetailedException
import app.error.GraphQlErrorsException

import kotlinx.coroutines.flow.Flow

interface GraphQlService {

    /**
     * Methods marked like this declare DetailedException and GraphQlErrorsException. Collectors of
     * their Flows should expect these two types as well as what the ApolloResponse carries.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun savedRingLists(id: String): Flow<ApolloResponse<SavedRingListsQuery.Data>>
    /**
     * The caller builds the FetchPhoneNumbersDataQuery, so its variables are fixed before the
     * call. The emitted ApolloResponse keeps data nullable and carries any GraphQL errors in its
     * errors list, and the collector has to check both.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun fetchPhoneNumbersData(query: FetchPhoneNumbersDataQuery): Flow<ApolloResponse<FetchPhoneNumbersDataQuery.Data>>
    /**
     * This takes the same input as updateStarredForThreadsMutation, but it emits the whole
     * ApolloResponse rather than the unwrapped payload.
     */
    fun updateStarredForThreads(mutation: UpdateStarredForThreadsInput): Flow<ApolloResponse<UpdateStarredForThreadsMutation.Data>>
    /**
     * The argument is a generated BrandRegistrationContext, not the query object, so callers never
     * build BrandRegistrationQuery themselves. They pass only the context value and get back that
     * query's Data wrapped in the response.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun brandRegistration(query: BrandRegistrationContext): Flow<ApolloResponse<BrandRegistrationQuery.Data>>
    fun updateUserGroupMembership(mutation: UpdateUserGroupMembershipInput): Flow<ApolloResponse<UpdateUserGroupMembershipMutation.Data>>
    /**
     * This emits the unwrapped payload, not an ApolloResponse. An absent payload is not
     * emitted.
     */
    fun normeMexGroup(id: String): Flow<NormeMexGroupQuery.NormeMexGroup>
    /**
     * Emits the full response. deleteMessageGate and restoreMessageGate are separate queries keyed
     * by a String id, and restoreDeletedMessage is a separate mutation. Nothing in these
     * signatures links them, so a caller that checks a gate before deleting or restoring must
     * order those calls itself.
     */
    fun deleteMessage(mutation: DeleteMessageInput): Flow<ApolloResponse<DeleteMessageMutation.Data>>
    /**
     * The caller passes a prebuilt PracticeLinksQuery. provisionPracticeLink and
     * updatePracticeLinkSettings are the related mutations, and each emits its own Data type, not
     * this query's Data.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun practiceLinks(query: PracticeLinksQuery): Flow<ApolloResponse<PracticeLinksQuery.Data>>
    /**
     * Emits the full response. Its phone-number counterpart for account creation emits an
     * unwrapped payload instead, so the two verification paths are read differently by callers:
     * response.data here, the payload object there.
     */
    fun verifyEmailForAccountCreation(mutation: VerifyEmailForAccountCreationInput): Flow<ApolloResponse<VerifyEmailForAccountCreationMutation.Data>>
    /**
     * This is one of several call-control mutations: dialInterimCall, mergeInterimCall,
     * endInterimCall, switchActiveCall, updateCallHoldStatus, transferVoipCall and the
     * warm-transfer pair. Each takes its own input type and returns its own Data, and the
     * interface sets no order among them, so any required call sequence is enforced by the
     * callers.
     */
    fun createVoiceCall(mutation: CreateVoiceCallInput): Flow<ApolloResponse<CreateVoiceCallMutation.Data>>
    /**
     * This takes UpdateThreadInput, the same input type as updateThread. The two emit different
     * result types, so pick by the Data shape you need.
     */
    fun updateThreadMembers(mutation: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMembersMutation.Data>>
    /**
     * Paired with unapplySelfServiceScheduleToResource, which takes a distinct input type. Both
     * emit the full response, so success is read from response.data in each case.
     */
    fun applySelfServiceScheduleToResource(mutation: ApplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<ApplySelfServiceScheduleToResourceMutation.Data>>
    fun setDefaultOutboundEndpoint(mutation: SetDefaultOutboundEndpointInput): Flow<ApolloResponse<SetDefaultOutboundEndpointMutation.Data>>
    /**
     * This emits the payload; an absent payload is not emitted.
     */
    fun createSpruceSubscription(mutation: CreateSpruceSubscriptionInput): Flow<CreateSpruceSubscriptionMutation.CreateSpruceSubscription>
    /**
     * The result is the generated Data wrapped in the response. A caller that needs confirmation
     * reads it from response.data, which Apollo leaves null when the server returns no data.
     */
    fun reportNotificationSettings(mutation: ReportNotificationSettingsInput): Flow<ApolloResponse<ReportNotificationSettingsMutation.Data>>
    /**
     * Emits the full response. The input type is ModifyAccountContactInput and is not shared with
     * any verify method here, so this signature does not tie the change to a prior verification
     * call.
     */
    fun modifyAccountContact(mutation: ModifyAccountContactInput): Flow<ApolloResponse<ModifyAccountContactMutation.Data>>
    /**
     * Takes a prebuilt query object, so its variables decide what is requested. The response
     * reaches the collector with both data and errors intact.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun destinationSuggestions(query: DestinationSuggestionsQuery): Flow<ApolloResponse<DestinationSuggestionsQuery.Data>>
    /**
     * Scheduled messages are read back through scheduledMessages and changed through
     * updateScheduledMessage or deleteScheduledMessage. Each of these has its own input type and
     * Data.
     */
    fun scheduleMessage(mutation: ScheduleMessageInput): Flow<ApolloResponse<ScheduleMessageMutation.Data>>
    /**
     * Emits the full response. Its input type is not shared with any other method in this
     * interface.
     */
    fun overrideScheduleResourceAssociationActiveAction(mutation: OverrideScheduleResourceAssociationActiveActionInput): Flow<ApolloResponse<OverrideScheduleResourceAssociationActiveActionMutation.Data>>
    /**
     * Caller-built query. Both the data and the errors of the response reach the collector, so a
     * response can carry partial data alongside errors.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun messageStates(query: MessageStatesQuery): Flow<ApolloResponse<MessageStatesQuery.Data>>
    /**
     * The same reordering pattern appears in modifySavedThreadQueryListsOrder and
     * modifyManagedCustomFieldsOrder, each with its own input type and its own Data.
     */
    fun modifyContactListsOrder(mutation: ModifyContactListsOrderInput): Flow<ApolloResponse<ModifyContactListsOrderMutation.Data>>
    /**
     * Emits the full response. The provisioned numbers themselves are read through
     * provisionedNumbersLight or provisionedNumberSettingsScreen, which take caller-built queries.
     */
    fun provisionPhoneNumber(mutation: ProvisionPhoneNumberInput): Flow<ApolloResponse<ProvisionPhoneNumberMutation.Data>>
    /**
     * This uses the same argument as contactGroups but emits only the entity list. Use
     * contactGroups when the full response is needed.
     */
    fun contactGroupEntities(types: List<EntityType>): Flow<List<ContactGroupsQuery.Entity>>
    /**
     * Emits the full response, while createEntity, updateEntity and addEndpointToEntity emit an
     * EntityDetail directly.
     */
    fun deleteEntity(mutation: DeleteEntityInput): Flow<ApolloResponse<DeleteEntityMutation.Data>>
    /**
     * The matching read is teammates, which takes a plain String id and declares the two
     * exceptions.
     */
    fun removeTeammate(mutation: RemoveTeammateInput): Flow<ApolloResponse<RemoveTeammateMutation.Data>>
    /**
     * dialInterimCall, mergeInterimCall and endInterimCall each take their own input type. No
     * shared type carries call state between them, so the caller passes that state in each input.
     */
    fun dialInterimCall(mutation: DialInterimCallInput): Flow<ApolloResponse<DialInterimCallMutation.Data>>
    /**
     * Caller-built query. The full response is emitted, so cached and fresh results are not told
     * apart by this signature.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun cachedMessages(query: CachedMessagesQuery): Flow<ApolloResponse<CachedMessagesQuery.Data>>
    /**
     * This emits a non-null EntityDetail. No null case is modelled here.
     */
    fun updateEntity(entity: UpdateEntityInput): Flow<EntityDetail>
    /**
     * The input is EntityProfileInput from the interactor package, not a generated GraphQL input
     * type.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entityProfileForToken(input: EntityProfileInput): Flow<ApolloResponse<EntityProfileForTokenQuery.Data>>
    /**
     * Takes no argument, so callers cannot set any variables for this query.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun referralMetadata(): Flow<ApolloResponse<ReferralMetadataQuery.Data>>
    /**
     * Takes only an entity id as a String, while threadTags takes a full caller-built query
     * object.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entityTags(id: String): Flow<ApolloResponse<EntityTagsQuery.Data>>
    /**
     * threadDetail runs a separate query with its own Data type. Both take caller-built query
     * objects and declare the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadDetailPatient(query: ThreadDetailPatientQuery): Flow<ApolloResponse<ThreadDetailPatientQuery.Data>>
    /**
     * Takes no argument, so no list id is passed in. Which lists the counts cover is decided by
     * the query itself.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun stqListUnreadCounts(): Flow<ApolloResponse<STQListUnreadCountsQuery.Data>>
    /**
     * Emits the full response. The hold state is carried in UpdateCallHoldStatusInput, so each
     * call sets the state explicitly rather than toggling it.
     */
    fun updateCallHoldStatus(mutation: UpdateCallHoldStatusInput): Flow<ApolloResponse<UpdateCallHoldStatusMutation.Data>>
    /**
     * deletePortInContactsRequest and portInRequestDraft are the related calls. portInRequestDraft
     * takes a PortInContactsRequestType, and none of the three shares an input type.
     */
    fun portInContacts(mutation: PortInContactsInput): Flow<ApolloResponse<PortInContactsMutation.Data>>
    /**
     * Emits the full response for the whole ArchiveThreadsInput in a single call.
     */
    fun archiveThreads(mutation: ArchiveThreadsInput): Flow<ApolloResponse<ArchiveThreadsMutation.Data>>
    /**
     * Callers pass both the mutation input and an updatedData value of the same list type that the
     * Flow emits.
     */
    fun modifyRalriRoList(
        input: ModifyRalriRoListInput,
        updatedData: RalriRoList?
    ): Flow<RalriRoList>
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun cancelScheduledDeletion(mutation: CancelScheduledDeletionInput): Flow<ApolloResponse<CancelScheduledDeletionMutation.Data>>
    /**
     * Takes no argument and emits the full response.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun connectedOrganizationsSimple(): Flow<ApolloResponse<ConnectedOrganizationsSimpleQuery.Data>>
    /**
     * This takes no argument and emits a plain list of PhoneTree fragments rather than an
     * ApolloResponse.
     */
    fun phoneTrees(): Flow<List<PhoneTree>>
    /**
     * The managed custom fields are read through managedCustomFields or customFields, which share
     * one Data type.
     */
    fun deleteManagedCustomField(mutation: DeleteManagedCustomFieldInput): Flow<ApolloResponse<DeleteManagedCustomFieldMutation.Data>>
    /**
     * Pairs with deleteAITranscription. aiTranscription(id) reads a single transcription by String
     * id and is the only one of the three that declares exceptions.
     */
    fun restoreAITranscription(mutation: RestoreAITranscriptionInput): Flow<ApolloResponse<RestoreAITranscriptionMutation.Data>>
    /**
     * Emits the full response. practiceLinks reads the links through a caller-built query.
     */
    fun provisionPracticeLink(mutation: ProvisionPracticeLinkInput): Flow<ApolloResponse<ProvisionPracticeLinkMutation.Data>>
    /**
     * Keyed by a String id and emits the full response.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadItem(id: String): Flow<ApolloResponse<ThreadItemQuery.Data>>
    /**
     * This emits the full response for the same query that contactGroupEntities unwraps.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun contactGroups(types: List<EntityType>): Flow<ApolloResponse<ContactGroupsQuery.Data>>
    /**
     * Emits the full response. Which call becomes active is given entirely by
     * SwitchActiveCallInput.
     */
    fun switchActiveCall(mutation: SwitchActiveCallInput): Flow<ApolloResponse<SwitchActiveCallMutation.Data>>
    /**
     * Caller-built query. entityTags reads tags by String id instead.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadTags(query: ThreadTagsQuery): Flow<ApolloResponse<ThreadTagsQuery.Data>>
    /**
     * Takes no argument. A missing data field in the response must be handled by the collector.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun allowVoipDeskPhones(): Flow<ApolloResponse<AllowVoipDeskPhonesQuery.Data>>
    /**
     * Keyed by a String id and emits the full EntityQuery response. The create and update entity
     * methods emit EntityDetail directly, so code that works on both must unwrap this one first.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entity(id: String): Flow<ApolloResponse<EntityQuery.Data>>
    /**
     * createContactList, modifyContactList and modifyContactListsOrder are the other list
     * mutations. Each emits the full response.
     */
    fun deleteContactList(mutation: DeleteContactListInput): Flow<ApolloResponse<DeleteContactListMutation.Data>>
    /**
     * This emits the payload rather than an ApolloResponse.
     */
    fun updateProviderUserEducation(mutation: UpdateProviderUserEducationInput): Flow<UpdateProviderUserEducationMutation.UpdateProviderUserEducation>
    /**
     * Emits the full response. modifyManagedCustomField, deleteManagedCustomField and
     * modifyManagedCustomFieldsOrder each take their own input type.
     */
    fun createManagedCustomField(mutation: CreateManagedCustomFieldInput): Flow<ApolloResponse<CreateManagedCustomFieldMutation.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun structuredThread(query: StructuredThreadQuery): Flow<ApolloResponse<StructuredThreadQuery.Data>>
    /**
     * unassociateThreadsWithEntity takes a separate input type, and the two are not combined into
     * one call.
     */
    fun associateThreadsWithEntity(mutation: AssociateThreadsWithEntityInput): Flow<ApolloResponse<AssociateThreadsWithEntityMutation.Data>>
    /**
     * Keyed by a String id. removeTeammate is the matching mutation.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun teammates(id: String): Flow<ApolloResponse<TeammatesQuery.Data>>
    /**
     * Takes no argument and emits the full response.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun subscriptionCancellationReasons(): Flow<ApolloResponse<SubscriptionCancellationReasonsQuery.Data>>
    /**
     * Takes no argument. Writes go through updatePracticePreferences, which emits its own Data.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun clinicPreferences(): Flow<ApolloResponse<ClinicPreferencesQuery.Data>>
    /**
     * This emits the payload; an absent payload is not emitted.
     */
    fun deleteUserMedia(mutation: DeleteUserMediaInput): Flow<DeleteUserMediaMutation.DeleteUserMedia>
    /**
     * createUserGroup, updateUserGroupMembership and this call each take their own input type and
     * emit the full response.
     */
    fun deleteUserGroup(mutation: DeleteUserGroupInput): Flow<ApolloResponse<DeleteUserGroupMutation.Data>>
    /**
     * This emits the Setting fragment. modifySetting emits the same type.
     */
    fun setting(id: String): Flow<Setting>
    /**
     * Emits the node's available_to_receive_calls setting (CallAvailabilityQuery).
     */
    fun callAvailability(nodeID: String): Flow<Setting>
    /**
     * Emits the full response. It is the removal counterpart to portInContacts, and neither
     * declares exceptions.
     */
    fun deletePortInContactsRequest(mutation: DeletePortInContactsRequestInput): Flow<ApolloResponse<DeletePortInContactsRequestMutation.Data>>
    /**
     * verifyPhoneNumberForPhoneNumberUpdate is the phone counterpart for updates and also emits
     * the full response.
     */
    fun verifyEmailForEmailUpdate(mutation: VerifyEmailForEmailUpdateInput): Flow<ApolloResponse<VerifyEmailForEmailUpdateMutation.Data>>
    fun aiTranscriptionSettings(): Flow<ApolloResponse<AiTranscriptionSettingsQuery.Data>>
    /**
     * Emits the full response for all colleagues carried in one InviteColleaguesInput.
     */
    fun inviteColleagues(mutation: InviteColleaguesInput): Flow<ApolloResponse<InviteColleaguesMutation.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entityPreferences(): Flow<ApolloResponse<EntityPreferencesQuery.Data>>
    /**
     * The list picks which BlockedInboundEndpointType values are requested.
     */
    fun blockedInboundEndpoints(boundEndpointTypes: List<BlockedInboundEndpointType>): Flow<ApolloResponse<BlockedInboundEndpointsQuery.Data>>
    fun deleteSavedMessage(mutation: DeleteSavedMessageInput): Flow<ApolloResponse<DeleteSavedMessageMutation.Data>>
    /**
     * associateAttribution and associateAttributionAndInvite are the related calls. The combined
     * one takes the whole generated mutation, not an input type.
     */
    fun associateInvite(mutation: AssociateInviteInput): Flow<ApolloResponse<AssociateInviteMutation.Data>>
    /**
     * markThreadsAsReadConversationDetail takes the same MarkThreadsAsReadInput. The two differ
     * only in the mutation and result type they use.
     */
    fun markThreadsAsRead(mutation: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadMutation.Data>>
    /**
     * The reverse of associateThreadsWithEntity. Each takes its own input type.
     */
    fun unassociateThreadsWithEntity(mutation: UnassociateThreadsWithEntityInput): Flow<ApolloResponse<UnassociateThreadsWithEntityMutation.Data>>
    /**
     * The parameter is EntityProfileInput, the same type entityProfileForToken takes.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entityProfile(query: EntityProfileInput): Flow<ApolloResponse<EntityProfileQuery.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun focusedMessage(query: FocusedMessageQuery): Flow<ApolloResponse<FocusedMessageQuery.Data>>
    /**
     * savedThreadQueries reads these, and updateSavedThreadQuery and deleteSavedThreadQuery change
     * them, each with its own input type.
     */
    fun createSavedThreadQuery(mutation: CreateSavedThreadQueryInput): Flow<ApolloResponse<CreateSavedThreadQueryMutation.Data>>
    fun modifyTwoFactorAuthType(mutation: ModifyTwoFactorAuthTypeInput): Flow<ApolloResponse<ModifyTwoFactorAuthTypeMutation.Data>>
    /**
     * updateProviderPreferences and updatePatientPreferences run separate mutations with separate
     * inputs, so one preference input cannot be reused across them.
     */
    fun updatePracticePreferences(mutation: UpdatePracticePreferencesInput): Flow<ApolloResponse<UpdatePracticePreferencesMutation.Data>>
    /**
     * Emits the full response for the ThreadOpenedInput.
     */
    fun threadOpened(mutation: ThreadOpenedInput): Flow<ApolloResponse<ThreadOpenedMutation.Data>>
    /**
     * Removes a message created by scheduleMessage. Each of the two takes its own input type.
     */
    fun deleteScheduledMessage(mutation: DeleteScheduledMessageInput): Flow<ApolloResponse<DeleteScheduledMessageMutation.Data>>
    /**
     * Emits the full response.
     */
    fun updatePatientPreferences(mutation: UpdatePatientPreferencesInput): Flow<ApolloResponse<UpdatePatientPreferencesMutation.Data>>
    /**
     * Keyed by a String id and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun aiTranscription(id: String): Flow<ApolloResponse<AiTranscriptionQuery.Data>>
    /**
     * The result type comes from ModifyNormeMexMutation, while the input is
     * ModifyNormeMexGroupInput.
     */
    fun modifyNormeMexGroup(mutation: ModifyNormeMexGroupInput): Flow<ModifyNormeMexMutation.NormeMexGroup>
    /**
     * The read side of cancelScheduledDeletion. Both declare the two exceptions and are keyed
     * differently: this one by String id, the mutation by its input type.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun scheduledDeletion(id: String): Flow<ApolloResponse<ScheduledDeletionQuery.Data>>
    fun threadSuggestionsForThreadCreation(query: ThreadSuggestionsForThreadCreationQuery): Flow<ApolloResponse<ThreadSuggestionsForThreadCreationQuery.Data>>
    /**
     * Keyed by a String id and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun structuredEntityListFilter(id: String): Flow<ApolloResponse<StructuredEntityListFilterQuery.Data>>
    /**
     * Takes no argument and emits the full response, while normeMexGroup(id) reads a single group
     * and emits it unwrapped.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun normeMexData(): Flow<ApolloResponse<NormeMexDataQuery.Data>>
    /**
     * This emits a non-null EntityDetail, the same shape as updateEntity and addEndpointToEntity.
     */
    fun createEntity(input: CreateEntityInput): Flow<EntityDetail>
    /**
     * This emits a Schedule, as updateNormeMexGroupSchedule does.
     */
    fun updateSchedule(input: UpdateScheduleInput): Flow<Schedule>
    /**
     * Emits the full response.
     */
    fun deleteSavedThreadQuery(mutation: DeleteSavedThreadQueryInput): Flow<ApolloResponse<DeleteSavedThreadQueryMutation.Data>>
    /**
     * Caller-built query. threadDetailPatient is the separate query with its own Data.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadDetail(query: ThreadDetailQuery): Flow<ApolloResponse<ThreadDetailQuery.Data>>
    /**
     * This emits the PostMessage payload rather than an ApolloResponse.
     */
    fun postMessage(mutation: PostMessageInput): Flow<PostMessageMutation.PostMessage>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun allowSelfServiceEvviVia(): Flow<ApolloResponse<AllowSelfServiceEvviViaQuery.Data>>
    /**
     * Emits the full response.
     */
    fun endInterimCall(mutation: EndInterimCallInput): Flow<ApolloResponse<EndInterimCallMutation.Data>>
    fun contactFilters(): Flow<ApolloResponse<ContactFiltersQuery.Data>>
    /**
     * This emits the payload; an absent payload is not emitted.
     */
    fun checkVerificationCode(mutation: CheckVerificationCodeInput): Flow<CheckVerificationCodeMutation.CheckVerificationCode>
    /**
     * Caller-built query. The create, update, delete and reorder mutations for saved thread
     * queries all emit their own Data types.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun savedThreadQueries(query: SavedThreadQueriesQuery): Flow<ApolloResponse<SavedThreadQueriesQuery.Data>>
    /**
     * leaveThread is a separate mutation with its own input type.
     */
    fun deleteThread(mutation: DeleteThreadInput): Flow<ApolloResponse<DeleteThreadMutation.Data>>
    /**
     * Takes no argument, unlike inbox, which takes a caller-built InboxQuery. Both declare the two
     * exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun patientInbox(): Flow<ApolloResponse<PatientInboxQuery.Data>>
    /**
     * The input type is VerifyPhoneNumberInput, and the result is the payload.
     */
    fun verifyPhoneNumberForAccountCreation(mutation: VerifyPhoneNumberInput): Flow<VerifyPhoneNumberForAccountCreationMutation.VerifyPhoneNumberForAccountCreation>
    /**
     * Shares UpdateThreadInput with updateThreadMembers, so one input value can go to either
     * method. Which mutation runs depends on the method called, not on the input.
     */
    fun updateThread(mutation: UpdateThreadInput): Flow<ApolloResponse<UpdateThreadMutation.Data>>
    /**
     * Keyed by a String id and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun autoResponders(id: String): Flow<ApolloResponse<AutoRespondersQuery.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun visit(query: VisitQuery): Flow<ApolloResponse<VisitQuery.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun editProfile(query: EditProfleQuery): Flow<ApolloResponse<EditProfleQuery.Data>>
    /**
     * Emits the full response.
     */
    fun modifyManagedCustomField(mutation: ModifyManagedCustomFieldInput): Flow<ApolloResponse<ModifyManagedCustomFieldMutation.Data>>
    /**
     * Emits the full response, as deleteMessage does. restoreMessageGate(id) is a separate query.
     */
    fun restoreDeletedMessage(mutation: RestoreDeletedMessageInput): Flow<ApolloResponse<RestoreDeletedMessageMutation.Data>>
    /**
     * Emits the full response.
     */
    fun mergeInterimCall(mutation: MergeInterimCallInput): Flow<ApolloResponse<MergeInterimCallMutation.Data>>
    /**
     * Emits the payload rather than an ApolloResponse, as deleteUserMedia and createUserMedia do.
     * userMedia() is the read and emits the full response.
     */
    fun updateUserMedia(mutation: UpdateUserMediaInput): Flow<UpdateUserMediaMutation.UpdateUserMedia>
    /**
     * Emits the full response, while the subscription create and update methods emit unwrapped
     * payloads, so callers read the results of the three differently.
     */
    fun cancelSpruceSubscription(mutation: CancelSpruceSubscriptionInput): Flow<ApolloResponse<CancelSpruceSubscriptionMutation.Data>>
    /**
     * contactFragment takes the same ContactQuery but emits the Fragment_contact shape. This one
     * emits ContactLight.
     */
    fun contactLight(query: ContactQuery): Flow<ContactLight>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun scheduledMessages(query: ScheduledMessagesQuery): Flow<ApolloResponse<ScheduledMessagesQuery.Data>>
    fun voiceCallData(query: VoiceCallDataQuery): Flow<ApolloResponse<VoiceCallDataQuery.Data>>
    /**
     * Emits the full response.
     */
    fun updateProviderPreferences(mutation: UpdateProviderPreferencesInput): Flow<ApolloResponse<UpdateProviderPreferencesMutation.Data>>
    /**
     * Keyed by a String id.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun team(id: String): Flow<ApolloResponse<TeamQuery.Data>>
    /**
     * This emits a Setting, the same type that setting(id) emits.
     */
    fun modifySetting(input: ModifySettingInputType): Flow<Setting>
    /**
     * Emits the full response. restoreAITranscription is the counterpart.
     */
    fun deleteAITranscription(mutation: DeleteAITranscriptionInput): Flow<ApolloResponse<DeleteAITranscriptionMutation.Data>>
    /**
     * Keyed by organizationId and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun plainEntitiesWithMembers(organizationId: String): Flow<ApolloResponse<PlainEntitiesWithMembersQuery.Data>>
    /**
     * Emits the full response. associateAttributionAndInvite is the combined variant.
     */
    fun associateAttribution(mutation: AssociateAttributionInput): Flow<ApolloResponse<AssociateAttributionMutation.Data>>
    /**
     * This emits the ResolvePage payload.
     */
    fun resolvePage(mutation: ResolvePageInput): Flow<ResolvePageMutation.ResolvePage>
    /**
     * Caller-built query. threadsSearch is the matching method for threads.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entitiesSearch(query: EntitiesSearchQuery): Flow<ApolloResponse<EntitiesSearchQuery.Data>>
    /**
     * Emits the full response.
     */
    fun updateSavedThreadQuery(mutation: UpdateSavedThreadQueryInput): Flow<ApolloResponse<UpdateSavedThreadQueryMutation.Data>>
    /**
     * The parameter is named query, but it is a plain String.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun entityMembers(query: String): Flow<ApolloResponse<EntityMembersQuery.Data>>
    /**
     * Emits the full response.
     */
    fun updateSoftphoneDeviceChangeNotificationShown(mutation: UpdateSoftphoneDeviceChangeNotificationShownInput): Flow<ApolloResponse<UpdateSoftphoneDeviceChangeNotificationShownMutation.Data>>
    /**
     * Emits the payload rather than an ApolloResponse.
     */
    fun updateSpruceSubscription(mutation: UpdateSpruceSubscriptionInput): Flow<UpdateSpruceSubscriptionMutation.UpdateSpruceSubscription>
    /**
     * callStats is a separate stats mutation with its own input type.
     */
    fun voiceCallQualityStats(mutation: VoiceCallQualityStatsInput): Flow<ApolloResponse<VoiceCallQualityStatsMutation.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun userMedia(): Flow<ApolloResponse<UserMediaQuery.Data>>
    /**
     * Emits the full response.
     */
    fun connectWithPractice(mutation: ConnectWithPracticeInput): Flow<ApolloResponse<ConnectWithPracticeMutation.Data>>
    /**
     * threadPresence takes a String id and emits the full response. No type here connects the two.
     */
    fun setPresence(mutation: SetPresenceInput): Flow<ApolloResponse<SetPresenceMutation.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun thread(query: ThreadQuery): Flow<ApolloResponse<ThreadQuery.Data>>
    /**
     * This emits a Boolean; an absent result is not emitted.
     */
    fun deleteNormeMexGroup(mutation: DeleteNormeMexGroupInput): Flow<Boolean>
    /**
     * Takes MarkThreadsAsReadOnlyInput, not the MarkThreadsAsReadInput that markThreadsAsRead and
     * markThreadsAsReadConversationDetail share.
     */
    fun markThreadsAsReadOnly(mutation: MarkThreadsAsReadOnlyInput): Flow<ApolloResponse<MarkThreadsAsReadOnlyMutation.Data>>
    /**
     * Keyed by a String id and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadPresence(id: String): Flow<ApolloResponse<ThreadPresenceQuery.Data>>
    /**
     * This emits a NormeMexGroup fragment rather than an ApolloResponse.
     */
    fun createNormeMexGroup(mutation: CreateNormeMexGroupInput): Flow<NormeMexGroup>
    /**
     * The parameter is named command here, while the other mutations name it mutation.
     */
    fun transferVoipCall(command: TransferVOIPCallInput): Flow<ApolloResponse<TransferVOIPCallMutation.Data>>
    /**
     * Emits the full response.
     */
    fun updateSelfServiceScheduledActions(mutation: UpdateSelfServiceScheduledActionsInput): Flow<ApolloResponse<UpdateSelfServiceScheduledActionsMutation.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun twoFactorAuthenticationSettings(): Flow<ApolloResponse<TwoFactorAuthenticationSettingsQuery.Data>>
    /**
     * Emits the full response.
     */
    fun rateResource(mutation: RateResourceInput): Flow<ApolloResponse<RateResourceMutation.Data>>
    fun filterEntities(query: FilterEntitiesQuery): Flow<ApolloResponse<FilterEntitiesQuery.Data>>
    /**
     * This emits the CloneMessage payload.
     */
    fun cloneMessage(mutation: CloneMessageInput): Flow<CloneMessageMutation.CloneMessage>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadForComposer(query: ThreadForComposerQuery): Flow<ApolloResponse<ThreadForComposerQuery.Data>>
    /**
     * Takes its own input type, unlike verifyPhoneNumberForAccountCreation, which takes
     * VerifyPhoneNumberInput and emits a payload.
     */
    fun verifyPhoneNumberForPhoneNumberUpdate(mutation: VerifyPhoneNumberForPhoneNumberUpdateInput): Flow<ApolloResponse<VerifyPhoneNumberForPhoneNumberUpdateMutation.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun twoFactorAuthTypeData(): Flow<ApolloResponse<TwoFactorAuthTypeDataQuery.Data>>
    /**
     * Keyed by provisionedNumberId and emits the full response, while modifyRalriRoList emits the
     * RalriRoList fragment instead.
     */
    fun ralriRoList(provisionedNumberId: String): Flow<ApolloResponse<RalriRoListQuery.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun threadsSearch(query: ThreadsSearchQuery): Flow<ApolloResponse<ThreadsSearchQuery.Data>>
    /**
     * Emits the full response.
     */
    fun callStats(mutation: CallStatsInput): Flow<ApolloResponse<CallStatsMutation.Data>>
    /**
     * This takes the generated mutation object itself rather than an input type.
     */
    fun associateAttributionAndInvite(mutation: AssociateAttributionAndInviteMutation): Flow<ApolloResponse<AssociateAttributionAndInviteMutation.Data>>
    /**
     * This emits a Schedule, as updateSchedule does.
     */
    fun updateNormeMexGroupSchedule(mutation: UpdateNormeMexGroupScheduleInput): Flow<Schedule>
    /**
     * Emits the full response.
     */
    fun deleteOrganization(mutation: DeleteOrganizationInput): Flow<ApolloResponse<DeleteOrganizationMutation.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun inboxListOrdinals(): Flow<ApolloResponse<InboxListOrdinalsQuery.Data>>
    /**
     * Caller-built query. patientInbox is the no-argument variant.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun inbox(query: InboxQuery): Flow<ApolloResponse<InboxQuery.Data>>
    /**
     * Emits the full response.
     */
    fun verifyPassword(mutation: VerifyPasswordInput): Flow<ApolloResponse<VerifyPasswordMutation.Data>>
    /**
     * The enum argument is the only input and selects which request type is read.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun portInRequestDraft(type: PortInContactsRequestType): Flow<ApolloResponse<PortInRequestDraftQuery.Data>>
    /**
     * Emits the full response.
     */
    fun updateThreadAssignments(mutation: UpdateThreadAssignmentsInput): Flow<ApolloResponse<UpdateThreadAssignmentsMutation.Data>>
    /**
     * blockedInboundEndpoints is the read and takes a list of BlockedInboundEndpointType.
     */
    fun modifyBlockedInboundEndpoints(mutation: ModifyBlockedInboundEndpointsInput): Flow<ApolloResponse<ModifyBlockedInboundEndpointsMutation.Data>>
    /**
     * customFields emits the same ManagedCustomFieldsQuery.Data, keyed by organizationId instead.
     */
    fun managedCustomFields(id: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>>
    /**
     * Takes no argument and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun getCare(): Flow<ApolloResponse<GetCareQuery.Data>>
    /**
     * Takes its own input type, unlike updateThread and updateThreadMembers, which share
     * UpdateThreadInput.
     */
    fun updateThreadParticipants(mutation: UpdateThreadParticipantsInput): Flow<ApolloResponse<UpdateThreadParticipantsMutation.Data>>
    /**
     * Emits the full response.
     */
    fun updateBusinessAddress(mutation: UpdateBusinessAddressInput): Flow<ApolloResponse<UpdateBusinessAddressMutation.Data>>
    /**
     * Emits the full response. threadSuggestionsForThreadCreation is the related read.
     */
    fun createThread(mutation: CreateThreadInput): Flow<ApolloResponse<CreateThreadMutation.Data>>
    /**
     * This takes the same ContactQuery as contactLight but emits Fragment_contact.
     */
    fun contactFragment(query: ContactQuery): Flow<Fragment_contact>
    /**
     * Emits the full response.
     */
    fun createLead(mutation: CreateLeadInput): Flow<ApolloResponse<CreateLeadMutation.Data>>
    /**
     * Caller-built query. updateProvisionedNumberSettings writes and emits a payload.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun provisionedNumberSettingsScreen(query: ProvisionedNumberSettingsScreenQuery): Flow<ApolloResponse<ProvisionedNumberSettingsScreenQuery.Data>>
    /**
     * Emits the full response.
     */
    fun dismissAnnouncement(mutation: DismissAnnouncementInput): Flow<ApolloResponse<DismissAnnouncementMutation.Data>>
    /**
     * This takes the same input type as markThreadsAsRead but runs a different mutation.
     */
    fun markThreadsAsReadConversationDetail(mutation: MarkThreadsAsReadInput): Flow<ApolloResponse<MarkThreadsAsReadConversationDetailMutation.Data>>
    /**
     * Emits the full response.
     */
    fun updateScheduledMessage(mutation: UpdateScheduledMessageInput): Flow<ApolloResponse<UpdateScheduledMessageMutation.Data>>
    /**
     * This emits a non-null EntityDetail.
     */
    fun addEndpointToEntity(mutation: AddEndpointToEntityInput): Flow<EntityDetail>
    /**
     * deleteOrganization and deleteEntity are separate mutations with their own inputs.
     */
    fun deleteAccount(mutation: DeleteAccountInput): Flow<ApolloResponse<DeleteAccountMutation.Data>>
    /**
     * This emits the same Data type as managedCustomFields.
     */
    fun customFields(organizationId: String): Flow<ApolloResponse<ManagedCustomFieldsQuery.Data>>
    /**
     * Takes the generated UpdateEntityProfileInput, unlike entityProfile, which takes the
     * interactor's EntityProfileInput.
     */
    fun updateEntityProfile(input: UpdateEntityProfileInput): Flow<ApolloResponse<UpdateEntityProfileMutation.Data>>
    /**
     * Emits the full response.
     */
    fun leaveThread(mutation: LeaveThreadInput): Flow<ApolloResponse<LeaveThreadMutation.Data>>
    /**
     * This emits the payload rather than an ApolloResponse.
     */
    fun updateProvisionedNumberSettings(mutation: UpdateProvisionedNumberSettingsInput): Flow<UpdateProvisionedNumberSettingsMutation.UpdateProvisionedNumberSettings>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun billingInfo(query: BillingInfoQuery): Flow<ApolloResponse<BillingInfoQuery.Data>>
    /**
     * Emits the full response.
     */
    fun createContactList(mutation: CreateContactListInput): Flow<ApolloResponse<CreateContactListMutation.Data>>
    /**
     * The flag is passed through as the only argument of the endpoints request.
     */
    fun endpoints(showSystemEntities: Boolean): Flow<ApolloResponse<EndpointsQuery.Data>>
    /**
     * completeWarmTransfer is the other outcome of a warm transfer, and transferVoipCall is a
     * separate mutation.
     */
    fun cancelWarmTransfer(mutation: CancelWarmTransferInput): Flow<ApolloResponse<CancelWarmTransferMutation.Data>>
    /**
     * Emits the full response.
     */
    fun updatePatientEntityInfo(mutation: UpdatePatientEntityInfoInput): Flow<ApolloResponse<UpdatePatientEntityInfoMutation.Data>>
    /**
     * Emits the full response.
     */
    fun modifySavedThreadQueryListsOrder(mutation: ModifySavedThreadQueryListsOrderInput): Flow<ApolloResponse<ModifySavedThreadQueryListsOrderMutation.Data>>
    /**
     * Caller-built query. provisionedNumberSettingsScreen is the second read.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun provisionedNumbersLight(query: ProvisionedNumbersLightQuery): Flow<ApolloResponse<ProvisionedNumbersLightQuery.Data>>
    /**
     * Emits the full response.
     */
    fun updatePracticeLinkSettings(mutation: UpdatePracticeLinkSettingsInput): Flow<ApolloResponse<UpdatePracticeLinkSettingsMutation.Data>>
    /**
     * Emits the full response.
     */
    fun modifyContactList(mutation: ModifyContactListInput): Flow<ApolloResponse<ModifyContactListMutation.Data>>
    /**
     * Emits the full response.
     */
    fun createUserGroup(mutation: CreateUserGroupInput): Flow<ApolloResponse<CreateUserGroupMutation.Data>>
    /**
     * Emits the full response.
     */
    fun saveMessage(mutation: SaveMessageInput): Flow<ApolloResponse<SaveMessageMutation.Data>>
    /**
     * Caller-built query that declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun selfServiceSchedulesResourceAssociations(query: SelfServiceSchedulesResourceAssociationsForResourcesQuery): Flow<ApolloResponse<SelfServiceSchedulesResourceAssociationsForResourcesQuery.Data>>
    /**
     * This emits the ThreadItemDetail payload. threadItem emits the full response
     * instead.
     */
    fun threadItemDetail(id: String): Flow<ThreadItemDetailQuery.ThreadItemDetail>
    /**
     * Keyed by a String id and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun phoneNumberInUseByAccount(id: String): Flow<ApolloResponse<PhoneNumberInUseByAccountQuery.Data>>
    /**
     * A query, not a mutation, keyed by a String id. deleteMessage is the mutation.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun deleteMessageGate(id: String): Flow<ApolloResponse<DeleteMessageGateQuery.Data>>
    /**
     * A query keyed by a String id. restoreDeletedMessage is the mutation.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun restoreMessageGate(id: String): Flow<ApolloResponse<RestoreMessageGateQuery.Data>>
    /**
     * Emits the full response.
     */
    fun unapplySelfServiceScheduleToResource(mutation: UnapplySelfServiceScheduleToResourceInput): Flow<ApolloResponse<UnapplySelfServiceScheduleToResourceMutation.Data>>
    /**
     * Emits the full response.
     */
    fun completeWarmTransfer(mutation: CompleteWarmTransferInput): Flow<ApolloResponse<CompleteWarmTransferMutation.Data>>
    /**
     * Emits the full response.
     */
    fun sendSecureMessageInvite(mutation: SendSecureMessageInviteInput): Flow<ApolloResponse<SendSecureMessageInviteMutation.Data>>
    /**
     * Keyed by entityId and declares the two exceptions.
     */
    @Throws(DetailedException::class, GraphQlErrorsException::class)
    fun savedMessages(entityId: String): Flow<ApolloResponse<SavedMessagesQuery.Data>>
    /**
     * This emits the CreateUserMedia payload.
     */
    fun createUserMedia(mutation: CreateUserMediaInput): Flow<CreateUserMediaMutation.CreateUserMedia>
    /**
     * Emits the full response.
     */
    fun modifyManagedCustomFieldsOrder(mutation: ModifyManagedCustomFieldsOrderInput): Flow<ApolloResponse<ModifyManagedCustomFieldsOrderMutation.Data>>
    /**
     * This takes the same input as updateStarredForThreads but emits only the payload.
     */
    fun updateStarredForThreadsMutation(updateStarredForThreadsInput: UpdateStarredForThreadsInput): Flow<UpdateStarredForThreadsMutation.UpdateStarredForThreads>
}
