/*
 * Organization variant that holds the permissions, feature gates, defaults and lists returned for
 * a provider organization. Most fields are boolean allow flags, and the class adds no methods.
 * @SuppressLint("ParcelCreator") silences lint's check that this class declare its own CREATOR.
 */
package com.zalrelin.messenger.communication.network.responses;

import android.annotation.SuppressLint;

import com.zalrelin.messenger.conversation.Avatar;
import com.zalrelin.messenger.conversation.SimpleEntity;
import com.zalrelin.messenger.domain.apollo.VoiceCallDataQuery;
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference;
import com.zalrelin.messenger.domain.apollo.type.SoftphoneCallerID;
import com.zalrelin.messenger.utils.FieldTarget;

import java.util.List;

@SuppressLint("ParcelCreator")
public class ProviderOrganization extends Organization {
    public List<Entity> defaultMembersForContacts;
    public List<Entity> defaultMembersForNotes;
    public boolean allowSearch;
    public boolean allowTeamConversations;
    public boolean allowCallAvailability;
    public boolean allowPresence;
    public boolean allowCreateThread;
    public boolean allowDialpad;

    public boolean allowCreatePhoneThread;
    public boolean allowCreateSecureThread;

    public boolean allowThreadAssignment;
    public boolean allowCreateFaxThread;
    public boolean allowCreateEmailThread;
    public boolean allowComposeBar;
    public boolean defaultComposeBarToInternalNote;
    public boolean allowDelete;
    public boolean allowRemoveTeammates;
    public boolean allowInviteTeammates;
    public boolean allowPromoteTeammates;
    public boolean allowDemoteTeammates;
    public ProviderUserEducation providerUserEducation;

    /**
     * Count of active providers, which stays 0 until it is set.
     */
    public int activeProviderCount;
    public boolean showCompleteProfileAlert;
    public boolean allowProvisionPracticeLinks;
    public boolean allowProvisionFaxNumbers;
    public boolean allowShowMessageDeletionAndRestoration;
    public boolean allowViewGroups;
    public boolean allowViewEndpointOwnersAndMembers;
    public boolean allowViewBilling;
    public EntitySearchTemplateList entitySearchTemplates;
    public VisitCategoryConnection visitCategories;
    public List<Announcement> announcements;
    /**
     * allowMergeCall, darkModePreferenceMobileTablet and organizationSoftphoneCallerIDLimit use
     * types from the domain.apollo packages. The other fields use types from this package or from
     * the conversation package.
     */
    public VoiceCallDataQuery.AllowMergeCall allowMergeCall;
    public AllowProvisionPhoneNumberPermission allowProvisionPhoneNumberPermission;
    public RalriRoList personalRalriRoList;
    public DarkModePreference darkModePreferenceMobileTablet;

    public DeleteProviderOrganizationDisallowedReason deleteDisallowedReason;

    public boolean allowCustomSecureInviteMessage;
    public boolean allowInvitePatient;
    public boolean contactMembershipEnabled;
    public boolean allowModifyContactMembershipEnabled;
    public boolean allowModifyNoteMembership;
    public String patientInviteMessage;
    public boolean allowModifyManagedCustomFields;
    public SoftphoneCallerID organizationSoftphoneCallerIDLimit;

    /**
     * Pair of flags about tags in conversation lists, one for whether the setting may be modified
     * and one for its value.
     */
    public boolean allowModifyShowTagsInConversationLists;
    public boolean showTagsInConversationLists;


    public SupportLinks supportLinks;
    public boolean allowModifyCallRouteMobile;
    public OutboundSMSStatus outboundSMSStatus;
    public SecureConversationCreationRequirement secureConversationCreationRequirement;
    public List<SavedThreadQuery> savedThreadQueries;

    /**
     * Three FeatureGate values, one each for teammate invites, outbound communication and outbound
     * SMS.
     */
    public FeatureGate inviteTeammatesFeatureGate;
    public FeatureGate outboundCommunicationFeatureGate;
    public FeatureGate outboundSMSFeatureGate;

    public AllowPortInPhoneNumberPermission allowPortInPhoneNumberPermission;
    public AllowPortInFaxNumberPermission allowPortInFaxNumberPermission;

    public List<RalriRoList> ralriRoLists;

    public String originatingPhoneNumber;

    @FieldTarget
    public List<SimpleEntity> _defaultMembersForNotes;
    @FieldTarget
    public List<SimpleEntity> _defaultMembersForContacts;
}
