/*
 * Abstract Hilt fragment-scope component type that gathers the injector, component and entry-point
 * interfaces of the app's fragments. They are grouped by feature: auto replies and responders,
 * billing, clinic and call settings, contacts, conversations, dialer, inbox, number management,
 * patient settings, saved messages, team, transcription and more. Alongside them it carries Hilt's
 * FragmentComponent marker and the fragment view-model factories entry point. As a result, one
 * fragment component object can be cast to every interface listed.
 */
package com.zalrelin.messenger;

import com.zalrelin.messenger.normeMex.autoReply.AutoRepliesFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.EditLabelFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.EditMessageFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.EditSenderFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.SelectScheduleFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.SelectSchedulePeriodFragmentInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.EditConditionInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.EditFilterInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.EditTagsInjector;
import com.zalrelin.messenger.normeMex.autoReply.edit.filterRule.EditTypeInjector;
import com.zalrelin.messenger.normeMex.autoReply.view.ViewAutoReplyInjector;
import com.zalrelin.messenger.normeMex.autoReply.view.override.ManageOverrideAutoReplyInjector;
import com.zalrelin.messenger.normeMex.autoReply.view.override.OverrideAutoReplyFragmentComposeInjector;
import com.zalrelin.messenger.normeMex.autoWelcome.AutoRespondersFragmentInjector;
import com.zalrelin.messenger.normeMex.autoWelcome.edit.EditNormeMexInjector;
import com.zalrelin.messenger.autosend.AutoSendMessageInjector;
import com.zalrelin.messenger.billing.LoadingFragmentInjector;
import com.zalrelin.messenger.billing.PlanFeaturesFragmentInjector;
import com.zalrelin.messenger.billing.PlansFragmentInjector;
import com.zalrelin.messenger.billing.SubscriptionFragmentInjector;
import com.zalrelin.messenger.billing.cancel.CancelSubscriptionInjector;
import com.zalrelin.messenger.billing.cancel.CancellationReasonInjector;
import com.zalrelin.messenger.billing.compose.AddBillingInformationInjector;
import com.zalrelin.messenger.billing.compose.AddPaymentInfoInjector;
import com.zalrelin.messenger.billing.compose.BillingFragmentInjector;
import com.zalrelin.messenger.billing.compose.PlanSubscriptionInjector;
import com.zalrelin.messenger.billing.compose.UpgradePlanInjector;
import com.zalrelin.messenger.clinic.ClinicInjector;
import com.zalrelin.messenger.clinic.additionalContactsFields.EditManagedCustomFieldsInjector;
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionSettingsInjector;
import com.zalrelin.messenger.clinic.aiTranscription.AudioMessagesSettingInjector;
import com.zalrelin.messenger.clinic.aiTranscription.CallRecordingsSettingInjector;
import com.zalrelin.messenger.clinic.aiTranscription.VoicemailsSettingInjector;
import com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesInjector;
import com.zalrelin.messenger.clinic.myCallSettings.MyCallSettingsInjector;
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.MobileCallerIdDisplayInjector;
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.MobileNetworkPreferenceInjector;
import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.MobilePhoneCallSettingsInjector;
import com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallSettingsComponent;
import com.zalrelin.messenger.clinic.myCallSettings.tablets.TabletCallerIdDisplayComponent;
import com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.VoipCallSettingsComponent;
import com.zalrelin.messenger.clinic.myCallSettings.voipDeskPhones.VoipDeskPhonesComponent;
import com.zalrelin.messenger.clinic.myPreferences.DarkModeProviderPrefComponent;
import com.zalrelin.messenger.clinic.myPreferences.ProviderPreferencesComponent;
import com.zalrelin.messenger.composer.ComposerInjector;
import com.zalrelin.messenger.contacts.detail.DetailInjector;
import com.zalrelin.messenger.contacts.detail.MergeWithExistingContactInjector;
import com.zalrelin.messenger.contacts.edit.CreateNewOrEditInjector;
import com.zalrelin.messenger.contacts.edit.FrameInjector;
import com.zalrelin.messenger.contacts.invitePatient.InvitePatientFragmentComposeInjector;
import com.zalrelin.messenger.contacts.list.ContactsListEntryPoint;
import com.zalrelin.messenger.contacts.list.search.SearchEntryPoint;
import com.zalrelin.messenger.contacts.lists.create.CreateOrEditContactListEntryPoint;
import com.zalrelin.messenger.contacts.profiles.clinic.FindSpruceProfileEntryPoint;
import com.zalrelin.messenger.contacts.profiles.clinic.ProfileEntryPoint;
import com.zalrelin.messenger.contacts.profiles.clinic.edit.ClinicEditProfileInjector;
import com.zalrelin.messenger.contacts.profiles.teammates.TeammatesProfileInjector;
import com.zalrelin.messenger.contacts.profiles.teammates.edit.TeammatesEditProfileInjector;
import com.zalrelin.messenger.conversation.ConversationInjector;
import com.zalrelin.messenger.conversation.create.CreateNewConversationInjector;
import com.zalrelin.messenger.conversation.detail.ConversationDetailInjector;
import com.zalrelin.messenger.conversation.detail.matching.MultipleMatchingContactsInjector;
import com.zalrelin.messenger.conversation.detail.participants.ManageParticipantsInjector;
import com.zalrelin.messenger.conversation.detailPatient.ConversationDetailPatientInjector;
import com.zalrelin.messenger.conversation.messages.MessagesInjector;
import com.zalrelin.messenger.conversation.messages.scheduled.ScheduledMessageFragmentInjector;
import com.zalrelin.messenger.conversation.messages.scheduled.ScheduledMessagesInjector;
import com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessageInjector;
import com.zalrelin.messenger.dialpad.DialerInjector;
import com.zalrelin.messenger.dialpad.DialpadFragmentInjector;
import com.zalrelin.messenger.endpointMembers.EditInjector;
import com.zalrelin.messenger.endpointOwner.EditOwnerInjector;
import com.zalrelin.messenger.fax.FaxNumbersFragmentInjector;
import com.zalrelin.messenger.fax.configuration.FaxConfigurationInjector;
import com.zalrelin.messenger.getcare.GetCareInjector;
import com.zalrelin.messenger.inbox.InboxInjector;
import com.zalrelin.messenger.inbox.PatientInboxInjector;
import com.zalrelin.messenger.inbox.fabVideoCall.StartVideoCallInjector;
import com.zalrelin.messenger.inbox.lists.assignment.EditAssignmentInjector;
import com.zalrelin.messenger.inbox.lists.create.CreateOrEditSavedThreadQueryInjector;
import com.zalrelin.messenger.inbox.search.SearchInjector;
import com.zalrelin.messenger.inbox.threads.ThreadListInjector;
import com.zalrelin.messenger.inviteTeammate.InviteTeammateFragmentComposeInjector;
import com.zalrelin.messenger.leadForm.LeadFormInjector;
import com.zalrelin.messenger.login.LoginResendCodeEmailFragmentComposeInjector;
import com.zalrelin.messenger.login.LoginResendCodeSMSFragmentInjector;
import com.zalrelin.messenger.manageNumbers.ManageNumbersFragmentInjector;
import com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentComposeInjector;
import com.zalrelin.messenger.manageNumbers.manageRecordings.GreetingsAndPromptsFragmentComponent;
import com.zalrelin.messenger.manageNumbers.manageRecordings.RecordingDetailFragmentComponent;
import com.zalrelin.messenger.manageNumbers.manageRecordings.edit.EditRecordingFragmentComponent;
import com.zalrelin.messenger.manageNumbers.phoneSystem.PhoneSystemSettingsFragmentComposeComponent;
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentComposeComponent;
import com.zalrelin.messenger.manageNumbers.phoneTrees.SelectCallFlowInjector;
import com.zalrelin.messenger.manageNumbers.phoneTrees.SelectScheduleInjector;
import com.zalrelin.messenger.manageNumbers.phoneTrees.override.ManageOverrideInjector;
import com.zalrelin.messenger.manageNumbers.phoneTrees.override.PhoneTreeOverrideInjector;
import com.zalrelin.messenger.manageNumbers.settings.SettingsComposeInjector;
import com.zalrelin.messenger.notificationSettings.NotificationSettingsInjector;
import com.zalrelin.messenger.numberBlocking.AddBlockedEndpointInjector;
import com.zalrelin.messenger.numberBlocking.BlockedNumbersInjector;
import com.zalrelin.messenger.numberTranscription.CustomInstructionsInjector;
import com.zalrelin.messenger.numberTranscription.NumberTranscriptionInjector;
import com.zalrelin.messenger.ralriRo.addNumber.AddNumberFragmentComposeInjector;
import com.zalrelin.messenger.ralriRo.RalriRoListComposeInjector;
import com.zalrelin.messenger.ralriRo.callAvailability.CallAvailabilityComposeInjector;
import com.zalrelin.messenger.patientSettings.SettingsInjector;
import com.zalrelin.messenger.patientSettings.aboutMe.AboutMePatientInjector;
import com.zalrelin.messenger.patientSettings.myPreferences.DarkModePatientPrefComposeInjector;
import com.zalrelin.messenger.patientSettings.myPreferences.PatientPreferencesInjector;
import com.zalrelin.messenger.patientSettings.notificationSettings.PatientNotificationsInjector;
import com.zalrelin.messenger.veltaVo.NumberClaimedInjector;
import com.zalrelin.messenger.veltaVo.VoiceGreetingInjector;
import com.zalrelin.messenger.portNumber.SignUpForPlanFragmentComposeInjector;
import com.zalrelin.messenger.portNumber.gate.PortNumberGatingComposeInjector;
import com.zalrelin.messenger.practiceLinks.PracticeLinksFragmentInjector;
import com.zalrelin.messenger.practiceLinks.configuration.PracticeLinkConfigurationInjector;
import com.zalrelin.messenger.provisionNumber.AreaCodeComponent;
import com.zalrelin.messenger.referral.ReferralProgramComponent;
import com.zalrelin.messenger.savedMessage.SavedMessageComponent;
import com.zalrelin.messenger.savedMessage.SavedMessagesComponent;
import com.zalrelin.messenger.savedMessage.search.SearchComponent;
import com.zalrelin.messenger.savedRingLists.SavedRingListsInjector;
import com.zalrelin.messenger.security.SecurityFragmentInjector;
import com.zalrelin.messenger.shareClinic.ShareClinicInjector;
import com.zalrelin.messenger.status.AppStatusFragmentComposeInjector;
import com.zalrelin.messenger.team.contactgroups.ContactGroupsInjector;
import com.zalrelin.messenger.team.teammates.TeammatesInjector;
import com.zalrelin.messenger.team.usergroups.UsergroupsInjector;
import com.zalrelin.messenger.transcriptionDetail.SummaryFragmentInjector;
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListInjector;
import com.zalrelin.messenger.visits.review.ProviderSubmittedVisitReviewInjector;
import com.zalrelin.messenger.voipDeskPhone.OrderVoipDeskPhoneFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import com.zalrelin.messenger.clinic.myCallSettings.mobilePhones.AddNumberFragmentCompose_GeneratedInjector;

import com.zalrelin.messenger.savedRingLists.ringList.SavedRingListComponent;


/**
 * Some simple names occur in more than one package. The second MobileNetworkPreferenceInjector
 * (dialpad.networkPreference), DetailInjector (team.usergroups.detail) and EditInjector
 * (team.usergroups.edit) are therefore written fully qualified, so they do not clash with the
 * imported ones from mobile phone settings, contacts detail and endpoint members. Because the
 * class is abstract, it leaves every interface method to a concrete subclass. Casting the
 * component to an interface that is not in this list throws ClassCastException, so each new
 * fragment injector has to be added here.
 */
public abstract class ComponentMarkers implements
        AutoRepliesFragmentInjector,
        EditAutoReplyFragmentInjector, EditLabelFragmentInjector, EditMessageFragmentInjector, EditSenderFragmentInjector,
        SelectScheduleFragmentInjector, SelectSchedulePeriodFragmentInjector,
        ChannelPickerInjector,
        EditConditionInjector, EditFilterInjector, EditTagsInjector, EditTypeInjector,
        ViewAutoReplyInjector, ManageOverrideAutoReplyInjector, OverrideAutoReplyFragmentComposeInjector,

        // Auto Responders
        AutoRespondersFragmentInjector, EditNormeMexInjector,
        AutoSendMessageInjector,

        // Billing
        CancelSubscriptionInjector, CancellationReasonInjector, AddBillingInformationInjector, AddPaymentInfoInjector,
        BillingFragmentInjector, PlanSubscriptionInjector, UpgradePlanInjector,
        LoadingFragmentInjector, PlanFeaturesFragmentInjector, PlansFragmentInjector, SubscriptionFragmentInjector,

        // Clinic settings
        ClinicInjector, EditManagedCustomFieldsInjector, AiTranscriptionSettingsInjector, AudioMessagesSettingInjector,
        CallRecordingsSettingInjector, VoicemailsSettingInjector,
        ClinicPreferencesInjector, MyCallSettingsInjector, MobileCallerIdDisplayInjector, MobileNetworkPreferenceInjector,
        MobilePhoneCallSettingsInjector, TabletCallSettingsComponent, TabletCallerIdDisplayComponent, VoipCallSettingsComponent,
        VoipDeskPhonesComponent, DarkModeProviderPrefComponent, ProviderPreferencesComponent,

        // Composer
        ComposerInjector,

        // Contacts
        DetailInjector, MergeWithExistingContactInjector, CreateNewOrEditInjector, FrameInjector, InvitePatientFragmentComposeInjector,
        ContactsListEntryPoint,
        SearchEntryPoint,
        CreateOrEditContactListEntryPoint,
        FindSpruceProfileEntryPoint,
        ProfileEntryPoint, ClinicEditProfileInjector,
        TeammatesProfileInjector, TeammatesEditProfileInjector,

        // Conversation
        ConversationInjector,
        CreateNewConversationInjector,
        ConversationDetailInjector,
        MultipleMatchingContactsInjector,
        ManageParticipantsInjector,
        ConversationDetailPatientInjector,
        MessagesInjector, ScheduledMessageFragmentInjector, ScheduledMessagesInjector, EditScheduledMessageInjector,

        // Dialer
        DialerInjector, DialpadFragmentInjector, com.zalrelin.messenger.dialpad.networkPreference.MobileNetworkPreferenceInjector,

        // Endpoints
        EditInjector, EditOwnerInjector,

        // Fax
        FaxNumbersFragmentInjector, FaxConfigurationInjector,

        // Get Care
        GetCareInjector,

        // Inbox
        InboxInjector, PatientInboxInjector,
        StartVideoCallInjector,

        // Lists
        EditAssignmentInjector,
        CreateOrEditSavedThreadQueryInjector,

        // Search
        SearchInjector,

        // Thread List
        ThreadListInjector,

        // Invite Teammate
        InviteTeammateFragmentComposeInjector,

        // Lead Form
        LeadFormInjector,

        // Login
        LoginResendCodeEmailFragmentComposeInjector, LoginResendCodeSMSFragmentInjector,

        // Manage Numbers
        ManageNumbersFragmentInjector,
        PhoneConfigurationFragmentComposeInjector,
        GreetingsAndPromptsFragmentComponent, RecordingDetailFragmentComponent, EditRecordingFragmentComponent,
        PhoneSystemSettingsFragmentComposeComponent,
        ManagePhoneTreeFragmentComposeComponent, SelectCallFlowInjector, SelectScheduleInjector,
        ManageOverrideInjector, PhoneTreeOverrideInjector,
        SettingsComposeInjector, NotificationSettingsInjector,
        AddBlockedEndpointInjector, BlockedNumbersInjector,
        CustomInstructionsInjector, NumberTranscriptionInjector,
        AddNumberFragmentCompose_GeneratedInjector, AddNumberFragmentComposeInjector,
        RalriRoListComposeInjector, CallAvailabilityComposeInjector,

        // Patient Settings
        SettingsInjector,
        AboutMePatientInjector, DarkModePatientPrefComposeInjector, PatientPreferencesInjector,
        PatientNotificationsInjector,

        // Phone Setup
        NumberClaimedInjector,
        VoiceGreetingInjector,

        // Port Number
        SignUpForPlanFragmentComposeInjector,
        PortNumberGatingComposeInjector,

        // Practice Links
        PracticeLinksFragmentInjector, PracticeLinkConfigurationInjector,

        // Provision Number Flow
        AreaCodeComponent,

        // Referrals
        ReferralProgramComponent,

        // Saved Messages
        SavedMessageComponent, SavedMessagesComponent, SearchComponent,

        // Saved Ring Lists
        SavedRingListsInjector, SavedRingListComponent,

        // Security
        SecurityFragmentInjector,

        // Share Clinic
        ShareClinicInjector,

        // App Status View
        AppStatusFragmentComposeInjector,

        // Team
        TeammatesInjector, ContactGroupsInjector,

        // Usergroups
        UsergroupsInjector,
        com.zalrelin.messenger.team.usergroups.detail.DetailInjector,
        com.zalrelin.messenger.team.usergroups.edit.EditInjector,

        // Transcription Detail
        SummaryFragmentInjector,
        TranscriptsListInjector,

        // Visits
        ProviderSubmittedVisitReviewInjector,

        // Voip
        OrderVoipDeskPhoneFragmentInjector,

        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
