package com.zalrelin.messenger.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.questionnaire.MediaSectionConfig as MediaSection
import app.questionnaire.QuestionForm
import com.zalrelin.messenger.R
import com.zalrelin.messenger.agreements.AgreementsFragment
import com.zalrelin.messenger.audioCall.AudioCallComposeActivity
import com.zalrelin.messenger.audioCall.CallGroup
import com.zalrelin.messenger.audioPlayer.AudioPlayerFragment
import com.zalrelin.messenger.communication.network.responses.Call
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.communication.network.responses.Entity
import com.zalrelin.messenger.communication.network.responses.PaymentMethod
import com.zalrelin.messenger.communication.network.responses.Visit
import com.zalrelin.messenger.contactGroups.ContactGroupsPickerFragment
import com.zalrelin.messenger.contactGroups.ContactGroupsRingListFragment
import com.zalrelin.messenger.contacts.detail.Detail
import com.zalrelin.messenger.contacts.profiles.clinic.Profile
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.conversation.detailPatient.ConversationDetailPatient
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.ThreadTypeIndicator
import com.zalrelin.messenger.feedback.FeedbackPromptFragment
import com.zalrelin.messenger.feedback.PlayStoreFeedbackFragment
import com.zalrelin.messenger.inviteTeammate.InviteTeammateFragmentCompose
import com.zalrelin.messenger.leadForm.LeadForm
import com.zalrelin.messenger.login.LoginActivity
import com.zalrelin.messenger.manageNumbers.ManageNumbersFragment
import com.zalrelin.messenger.messageDetail.MessageDetailsCompose
import com.zalrelin.messenger.normeMex.autoReply.AutoRepliesFragmentCompose
import com.zalrelin.messenger.normeMex.autoWelcome.AutoRespondersFragment
import com.zalrelin.messenger.notificationSettings.NotificationSettingsFragmentCompose
import com.zalrelin.messenger.numberBlocking.BlockedNumbersCompose
import com.zalrelin.messenger.patientSettings.aboutMe.AboutMePatient
import com.zalrelin.messenger.patientSettings.notificationSettings.PatientNotificationsFragmentCompose
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.practiceLinks.PracticeLinksFragment
import com.zalrelin.messenger.ui.fragments.EmailSetupFragment
import com.zalrelin.messenger.provisionNumber.ProvisionNumberActivity
import com.zalrelin.messenger.ralriRo.addNumber.AddNumberFragmentCompose as AddNumberFragment
import com.zalrelin.messenger.savedMessage.SavedMessageFragment
import com.zalrelin.messenger.savedMessage.SavedMessagesFragment
import com.zalrelin.messenger.savedRingLists.ringList.TorveToFragmentCompose
import com.zalrelin.messenger.security.SecurityFragmentCompose
import com.zalrelin.messenger.ui.CameraActivity
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.TransparentDialogThemeActivity
import com.zalrelin.messenger.ui.camera.CameraFragment
import com.zalrelin.messenger.ui.fragments.AutoCompleteChooserFragment
import com.zalrelin.messenger.ui.fragments.BaseDialogFragment
import com.zalrelin.messenger.ui.fragments.CarePlanFragment
import com.zalrelin.messenger.ui.fragments.CheckoutFragment
import com.zalrelin.messenger.ui.fragments.AddCreditCardFragment
import com.zalrelin.messenger.ui.fragments.ConnectConfirmationFragment
import com.zalrelin.messenger.ui.fragments.DownloadFragment
import com.zalrelin.messenger.ui.fragments.FetchAuthorizedEncryptionKeyFragment
import com.zalrelin.messenger.ui.fragments.ImageFragment
import com.zalrelin.messenger.ui.fragments.LocationAddress
import com.zalrelin.messenger.ui.fragments.MessageDialogFragment
import com.zalrelin.messenger.ui.fragments.NewTeamThreadFragment
import com.zalrelin.messenger.ui.fragments.PDFFragmentCompose
import com.zalrelin.messenger.ui.fragments.PaymentMethodFragment
import com.zalrelin.messenger.ui.fragments.PaymentRequestFragment
import com.zalrelin.messenger.ui.fragments.PostEventProgressFragment
import com.zalrelin.messenger.ui.fragments.ResetPasswordFragment
import com.zalrelin.messenger.ui.fragments.SubmissionConfirmationFragment
import com.zalrelin.messenger.ui.fragments.TwoFAFragment
import com.zalrelin.messenger.ui.fragments.TwoFANeedHelp
import com.zalrelin.messenger.ui.fragments.VideoPlayerFragment
import com.zalrelin.messenger.ui.fragments.VisitPreviewWebViewFragment
import com.zalrelin.messenger.ui.fragments.patient.NoProviderConfirmation
import com.zalrelin.messenger.ui.fragments.patient.NoProvidersFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitMediaDetailFragment
import com.zalrelin.messenger.videoCall.IncomingVideoCallActivity
import com.zalrelin.messenger.videoCall.VideoCallActivity
import com.twilio.voice.CallInvite
import com.zalrelin.messenger.team.usergroups.detail.Detail as UserGroupDetail
import com.zalrelin.messenger.contacts.profiles.teammates.Profile as TeammateProfile

/**
 * The app's screen intents (also read as ScreenIntents). A FrameActivity intent names its
 * fragment ("fragment_class") and window theme ("theme"); its other extras become the fragment's
 * arguments. The factories of utils/NavigationIntents are not repeated here.
 */
object IntentFactory {

    private fun frameIntent(context: Context?, fragmentClass: Class<*>, theme: Int) =
        Intent(context, FrameActivity::class.java).apply {
            putExtra("theme", theme)
            putExtra("fragment_class", fragmentClass.name)
        }

    /** A dialog fragment over the screen below, in the transparent dialog host. */
    private fun dialogIntent(context: Context?, fragmentClass: Class<*>) =
        Intent(context, TransparentDialogThemeActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            putExtra("fragment_class", fragmentClass.name)
        }

    // The program's start ////////////////////////////////////////////////////////////////////////

    /** The entry activity, which routes to sign-in, onboarding or home. */
    @JvmStatic
    fun mainActivityIntent(context: Context?) = Intent(context, MainActivity::class.java)

    /** Home after signing in: the entry activity as the only screen of the task. */
    @JvmStatic
    fun homeIntent(context: Context?) = mainActivityIntent(context).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** Starts the app over from its entry activity, dropping every screen above it. */
    @JvmStatic
    fun restartAppIntent(context: Context?) = homeIntent(context)

    /** Sign-in; with clearTask the sign-in screen becomes the only screen of the task. */
    @JvmStatic
    fun loginIntent(context: Context?, clearTask: Boolean) =
        Intent(context, LoginActivity::class.java).apply {
            if (clearTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    /** Marks an intent the app builds for itself as internal (not an outside link). */
    @JvmStatic
    fun wrapIntent(context: Context?, intent: Intent): Intent =
        intent.putExtra("com.zalrelin.messenger.INTERNAL", true)

    /** An intent handed on from a running screen starts its own task. */
    @JvmStatic
    fun prepareForNewTask(intent: Intent): Intent =
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * The unlock screen, which fetches the encryption key again; the intent that was being opened
     * ("NEXT_INTENT") follows once the key is back.
     */
    @JvmStatic
    fun fetchEncryptionKeyIntent(context: Context?, nextIntent: Intent?) =
        frameIntent(context, FetchAuthorizedEncryptionKeyFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("NEXT_INTENT", nextIntent)
        }

    @JvmStatic
    fun resetPasswordIntent(context: Context?) =
        frameIntent(context, ResetPasswordFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /**
     * Security settings (biometric unlock); with autoCreateNewKey the screen sets up the biometric
     * key as soon as it opens (the user already chose it during onboarding).
     */
    @JvmStatic
    fun securityIntent(context: Context?, autoCreateNewKey: Boolean) =
        frameIntent(context, SecurityFragmentCompose::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("auto_create_new_key", autoCreateNewKey)
        }

    /** The two-factor code screen after email and password were accepted. */
    @JvmStatic
    fun getVerificationIntent(
        context: Context?,
        email: String?,
        password: String?,
        token: String?,
        phoneNumberLastDigits: String?,
    ) = frameIntent(context, TwoFAFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("email", email)
        putExtra("password", password)
        putExtra("token", token)
        putExtra("phoneNumberLastDigits", phoneNumberLastDigits)
    }

    /** Help when the two-factor code doesn't arrive (the caller adds the credentials). */
    @JvmStatic
    fun createTwoFaHelpIntent(context: Context?) =
        frameIntent(context, TwoFANeedHelp::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** The practice's details for a new provider's sign-up. */
    @JvmStatic
    fun leadFormIntent(context: Context?) =
        frameIntent(context, LeadForm::class.java, R.style.AppThemeLightning_WhiteWindow)

    // System settings, store, browser and mail ///////////////////////////////////////////////////

    /** The system's page for this app (permissions and the rest). */
    @JvmStatic
    fun appDetailsSettingsIntent(context: Context?) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context?.packageName, null))

    /** The system's notification settings for this app. */
    @JvmStatic
    fun appNotificationSettingsIntent(context: Context?) =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
        }

    /** The system's settings of one of the app's notification channels. */
    @JvmStatic
    fun channelNotificationSettingsIntent(context: Context?, channelId: String?) =
        Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        }

    /** Opens a link outside the app (the browser, or whatever app handles it). */
    @JvmStatic
    fun buildBrowserIntent(uri: Uri?) = Intent(Intent.ACTION_VIEW, uri)

    @JvmStatic
    fun viewUrlIntent(url: String?) = buildBrowserIntent(Uri.parse(url ?: ""))

    /** A chooser of mail apps with a new mail to the address. */
    @JvmStatic
    fun emailChooserIntent(
        to: String?,
        messageSubject: String?,
        messageBody: String?,
        chooserTitle: String?,
    ): Intent {
        val mail = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", to ?: "", null)).apply {
            if (messageSubject != null) putExtra(Intent.EXTRA_SUBJECT, messageSubject)
            if (messageBody != null) putExtra(Intent.EXTRA_TEXT, messageBody)
        }
        return Intent.createChooser(mail, chooserTitle)
    }

    /** Asks how the app is doing; a yes leads to the store page. */
    @JvmStatic
    fun feedbackPromptIntent(context: Context?) = dialogIntent(context, FeedbackPromptFragment::class.java)

    /** Asks for a rating on the store page. */
    @JvmStatic
    fun rateAppIntent(context: Context?) = dialogIntent(context, PlayStoreFeedbackFragment::class.java)

    /** A message with one button, over whatever is showing (also from a service). */
    @JvmStatic
    fun messageDialogIntent(
        context: Context?,
        title: CharSequence?,
        message: CharSequence?,
        positiveButton: CharSequence?,
        negativeButton: CharSequence?,
    ) = dialogIntent(context, MessageDialogFragment::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(BaseDialogFragment.title, title)
        putExtra(BaseDialogFragment.message, message)
        putExtra(BaseDialogFragment.positiveButton, positiveButton)
        putExtra(BaseDialogFragment.negativeButton, negativeButton)
    }

    // Threads and messages ///////////////////////////////////////////////////////////////////////

    /**
     * A thread (ConversationActivity), optionally scrolled to one message; the title shows until
     * the thread has loaded.
     */
    @JvmStatic
    @JvmOverloads
    fun threadIntent(
        context: Context?,
        title: String? = null,
        organizationId: String? = null,
        threadId: String?,
        focusedMessageId: String? = null,
        typeIndicator: ThreadTypeIndicator = ThreadTypeIndicator.UNKNOWN__,
    ) = Intent(context, ConversationActivity::class.java).apply {
        putExtra("title", title)
        putExtra("organization_id", organizationId)
        putExtra("thread_id", threadId)
        putExtra("focused_message_id", focusedMessageId)
        putExtra("type_indicator", typeIndicator.rawValue)
    }

    /** A thread from the inbox, with its subject. */
    @JvmStatic
    fun conversationIntent(
        context: Context?,
        title: String?,
        subject: String?,
        organizationId: String?,
        threadId: String?,
        focusedMessageId: String?,
        typeIndicator: ThreadTypeIndicator,
    ) = threadIntent(context, title, organizationId, threadId, focusedMessageId, typeIndicator).apply {
        putExtra("subject", subject)
    }

    /** A thread just created; animate says whether the thread screen slides in. */
    @JvmStatic
    @JvmOverloads
    fun newThreadIntent(
        context: Context?,
        title: String?,
        organizationId: String?,
        threadId: String?,
        animate: Boolean = true,
    ) = threadIntent(context, title, organizationId, threadId).apply {
        putExtra("animate", animate)
    }

    /** A thread's details (members, settings). */
    @JvmStatic
    fun threadDetailsIntent(context: Context?, threadId: String?) =
        frameIntent(context, ConversationDetail::class.java, R.style.AppThemeLightning_GrayWindow).apply {
            putExtra("thread_id", threadId)
        }

    /** A patient's view of a thread's details: its subject and care team. */
    @JvmStatic
    fun patientThreadDetailsIntent(context: Context?, threadId: String?) =
        frameIntent(context, ConversationDetailPatient::class.java, R.style.AppThemeLightning_GrayWindow).apply {
            putExtra("thread_id", threadId)
        }

    /** A thread's details, after archiving it from the list. */
    @JvmStatic
    fun conversationDetailIntent(context: Context?, threadId: String?, lastMessageTimestamp: Any?) =
        threadDetailsIntent(context, threadId).apply {
            putExtra("last_message_timestamp", lastMessageTimestamp?.toString())
        }

    /** A new team thread. */
    @JvmStatic
    fun teamConversation(context: Context?) =
        frameIntent(context, NewTeamThreadFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** Who read a message and when. */
    @JvmStatic
    fun messageDetails(context: Context?, threadItemId: String?) =
        frameIntent(context, MessageDetailsCompose::class.java, R.style.AppThemeLightning_GrayWindow).apply {
            putExtra("thread_item_id", threadItemId)
        }

    /** Saves a message of a thread as a saved message. */
    @JvmStatic
    fun saveMessage(context: Context?, organizationId: String?, sourceMessageId: String?, threadId: String?) =
        frameIntent(context, SavedMessageFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("organizationID", organizationId)
            putExtra("sourceMessageID", sourceMessageId)
            putExtra("thread_id", threadId)
        }

    /**
     * The saved messages; opened from a thread's composer, picking one sends its id back
     * ("sourceMessageID").
     */
    @JvmStatic
    @JvmOverloads
    fun savedMessagesIntent(context: Context?, threadId: String? = null) =
        frameIntent(context, SavedMessagesFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("thread_id", threadId)
        }

    // Contacts, profiles and teams ///////////////////////////////////////////////////////////////

    /** A contact's details. */
    @JvmStatic
    @JvmOverloads
    fun entityDetailIntent(
        context: Context?,
        entity: SimpleEntity?,
        showMessage: Boolean = true,
        showBack: Boolean = true,
        modal: Boolean = false,
    ) = frameIntent(context, Detail::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("entity", entity)
        putExtra("showEdit", true)
        putExtra("showMessage", showMessage)
        putExtra("showBack", showBack)
        putExtra("modal", modal)
    }

    /** A contact's details by id; the screen loads the rest. */
    @JvmStatic
    fun entityDetailByIdIntent(context: Context?, entityId: String?) =
        entityDetailIntent(context, SimpleEntity(id = entityId ?: ""))

    /** A team (user group) and its members. */
    @JvmStatic
    fun buildUserGroupDetailIntent(context: Context?, entity: SimpleEntity?) =
        frameIntent(context, UserGroupDetail::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("entity", entity)
        }

    /** A teammate's profile. */
    @JvmStatic
    fun teammateProfileIntent(context: Context?, entityId: String?) =
        frameIntent(context, TeammateProfile::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("entityId", entityId)
        }

    /** A clinic's (or another entity's) public profile. */
    @JvmStatic
    fun entityProfileIntent(context: Context?, entityId: String?) =
        frameIntent(context, Profile::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("entityId", entityId)
        }

    @JvmStatic
    fun entityProfileIntent(context: Context?, entity: Entity) = entityProfileIntent(context, entity.id)

    /** A public profile found by its token (a profile link or an invite). */
    @JvmStatic
    @JvmOverloads
    fun tokenProfileIntent(context: Context?, token: String?, showSelect: Boolean = false) =
        frameIntent(context, Profile::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("tokenForEntityProfile", token)
            putExtra("showSelect", showSelect)
        }

    /** A patient's invite to connect with a practice. */
    @JvmStatic
    fun invite(context: Context?, inviteCode: String?) =
        frameIntent(context, ConnectConfirmationFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("invite_code", inviteCode)
            putExtra("stand_alone", true)
        }

    /** Invites a teammate to the organization. */
    @JvmStatic
    fun inviteTeammateIntent(context: Context?) =
        frameIntent(context, InviteTeammateFragmentCompose::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** No practice was found near the patient; the screen offers to tell them when one joins. */
    @JvmStatic
    fun createNoPracticesIntent(context: Context?, location: LocationAddress?) =
        frameIntent(context, NoProvidersFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("geo_coded_location", location)
        }

    @JvmStatic
    fun notifyConfirmationIntent(context: Context?) =
        frameIntent(context, NoProviderConfirmation::class.java, R.style.AppThemeLightning_WhiteWindow)

    // Calls and numbers //////////////////////////////////////////////////////////////////////////

    /** The call screen of a call group (ongoing or outgoing). */
    @JvmStatic
    fun audioCallIntent(context: Context?, callGroup: CallGroup?) =
        Intent(context, AudioCallComposeActivity::class.java).apply {
            putExtra("call_group", callGroup)
        }

    /** Rings for an incoming VoIP call; action is the notification button tapped (-1: none). */
    @JvmStatic
    fun incomingAudioCallIntent(
        context: Context?,
        twilioCallSid: String?,
        caller: String?,
        action: Int,
        callInvite: CallInvite?,
    ) = Intent(context, AudioCallComposeActivity::class.java).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra("twilio_call_sid", twilioCallSid)
        putExtra("message", caller)
        putExtra("action", action)
        putExtra("call_invite", callInvite)
    }

    /** Rings for an incoming video call; action is the notification button tapped (-1: none). */
    @JvmStatic
    fun incomingVideoCallIntent(context: Context?, callId: String?, message: String?, action: Int) =
        Intent(context, IncomingVideoCallActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("call", callId)
            putExtra("message", message)
            putExtra("action", action)
        }

    /** The video call screen of a call. */
    @JvmStatic
    fun videoCallIntent(context: Context?, call: Call?) =
        Intent(context, VideoCallActivity::class.java).apply {
            putExtra("call", call)
        }

    /** Number provisioning when allowed, else the screen that says why not. */
    @JvmStatic
    fun numberGatingIntent(context: Context?, numberType: NumberType?) =
        frameIntent(context, com.zalrelin.messenger.veltaVo.gate.ProvisionNumberGatingCompose::class.java, R.style.AppTheme_LightGrayWindow).apply {
            if (numberType != null) putExtra("NumberType", numberType)
        }

    /** Claims a phone number (area code first). */
    @JvmStatic
    fun veltaVoIntent(context: Context?) =
        Intent(context, ProvisionNumberActivity::class.java).apply {
            putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
            putExtra("is_fax", false)
        }

    /** Claims a fax number. */
    @JvmStatic
    fun faxProvisionIntent(context: Context?) = veltaVoIntent(context).apply {
        putExtra("is_fax", true)
    }

    /** The organization's phone numbers. */
    @JvmStatic
    fun manageNumbersIntent(context: Context?) =
        frameIntent(context, ManageNumbersFragment::class.java, R.style.AppTheme_LightGrayWindow)

    /** Blocked numbers (or addresses) of one kind. */
    @JvmStatic
    fun blockedNumbersIntent(context: Context?, type: BlockedInboundEndpointType) =
        frameIntent(context, BlockedNumbersCompose::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra(BlockedNumbersCompose.ENDPOINT_TYPE_ARG, type)
        }

    /** Picks teammates, teams or desk phones for a ring list. */
    @JvmStatic
    fun buildContactGroupsPickerFragmentIntent(
        context: Context?,
        ringListId: String?,
        entityTypes: java.util.ArrayList<*>?,
        toolbarTitle: String?,
        hideSelfOrg: Boolean,
    ) = frameIntent(context, ContactGroupsPickerFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("ring_list_id", ringListId)
        putExtra("entityID", ringListId) // the picker's view model reads the list under this key (to leave out who already rings)
        putExtra("entityTypes", entityTypes)
        putExtra("toolbarTitle", toolbarTitle)
        putExtra("hideSelfOrg", hideSelfOrg)
    }

    /** A ring list's numbers (contact groups). */
    @JvmStatic
    fun createRingListIntent(context: Context?, ringListId: String?, title: String?) =
        frameIntent(context, ContactGroupsRingListFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("ring_list_id", ringListId)
            putExtra("title", title)
        }

    /** A saved ring list's entries. */
    @JvmStatic
    fun torveToIntent(context: Context?, ringListId: String?, title: String?) =
        frameIntent(context, TorveToFragmentCompose::class.java, R.style.AppTheme_LightGrayWindow).apply {
            putExtra("ring_list_id", ringListId)
            putExtra("title", title)
        }

    /** Adds a number to a ring list. */
    @JvmStatic
    fun addNumberToRingListIntent(
        context: Context?,
        ringListId: String?,
        hasMore: Boolean,
        entityTypes: java.util.ArrayList<*>?,
    ) = frameIntent(context, AddNumberFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("number_to_ring_list_id", ringListId)
        putExtra("has_more", hasMore)
        putExtra("entityTypes", entityTypes)
    }

    // Media ////////////////////////////////////////////////////////////////////////////////////

    /** Downloads an attachment and opens it with an app that can show it. */
    @JvmStatic
    fun attachmentIntent(context: Context?, uri: Uri?, args: Bundle?) =
        frameIntent(context, DownloadFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            if (args != null) putExtras(args)
            putExtra("uri", uri)
        }

    /**
     * One image full screen, from a url (with a thumbnail) or a local uri; with select, the
     * screen ends with OK (keep) or CANCELED.
     */
    @JvmStatic
    fun imageViewerWithOptionsIntent(
        context: Context?,
        title: String?,
        uri: Uri?,
        url: String?,
        thumbnailUrl: String?,
        select: Boolean,
    ) = frameIntent(context, ImageFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("title", title)
        putExtra("uri", uri)
        putExtra("url", url)
        putExtra("thumbnailUrl", thumbnailUrl)
        putExtra("select", select)
    }

    @JvmStatic
    fun imageViewerIntent(context: Context?, title: String?, uri: Uri?) =
        imageViewerWithOptionsIntent(context, title, uri, null, null, false)

    @JvmStatic
    fun imageViewerIntent(context: Context?, title: String?, url: String?) =
        imageViewerWithOptionsIntent(context, title, null, url, null, false)

    /** One video; with select, the screen ends with OK (keep) or CANCELED. */
    @JvmStatic
    @JvmOverloads
    fun videoIntent(context: Context?, videoUrl: String?, thumbnail: String?, select: Boolean = false) =
        frameIntent(context, VideoPlayerFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("video_url", videoUrl)
            putExtra("thumbnail", thumbnail)
            putExtra("select", select)
        }

    @JvmStatic
    fun audioPlayerIntent(context: Context?, audioUrl: String?) =
        frameIntent(context, AudioPlayerFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("audio_url", audioUrl)
        }

    @JvmStatic
    fun pdfIntent(context: Context?, filePath: String?, title: String?) =
        frameIntent(context, PDFFragmentCompose::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("file_path", filePath)
            putExtra("title", title)
        }

    /** The camera, for photos, videos or both. */
    @JvmStatic
    fun cameraIntent(context: Context?, allowPhoto: Boolean, allowVideo: Boolean) =
        Intent(context, CameraActivity::class.java).apply {
            putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
            putExtra("fragment_class", CameraFragment::class.java.name)
            putExtra(CameraFragment.ALLOW_PHOTO, allowPhoto)
            putExtra(CameraFragment.ALLOW_VIDEO, allowVideo)
        }

    /**
     * A visit's photo (or the photo being taken, pendingUri) in its slot; withRetake offers to
     * remove or retake it.
     */
    @JvmStatic
    fun mediaDetailIntent(
        context: Context?,
        slotName: String?,
        withRetake: Boolean,
        uri: Uri?,
        pendingUri: Uri?,
        mediaSlotType: MediaSection.MediaSlot.MediaSlotType,
    ) = frameIntent(context, VisitMediaDetailFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("name", slotName)
        putExtra("allow_removal", withRetake)
        putExtra("uri", uri)
        putExtra("thumb_uri", pendingUri)
        putExtra("type", mediaSlotType.number)
    }

    /** A visit's video in its slot. */
    @JvmStatic
    fun videoMediaDetailIntent(
        context: Context?,
        slotName: String?,
        withRetake: Boolean,
        uri: Uri?,
        mediaSlotType: MediaSection.MediaSlot.MediaSlotType,
    ) = frameIntent(context, VisitMediaDetailFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
        putExtra("name", slotName)
        putExtra("allow_removal", withRetake)
        putExtra("video_url", uri?.toString())
        putExtra("type", mediaSlotType.number)
    }

    // Visits, care plans and payments ////////////////////////////////////////////////////////////

    @JvmStatic
    fun visitIntent(context: Context?, visitId: String?, threadId: String?) =
        frameIntent(context, VisitFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("visit_id", visitId)
            putExtra("thread_id", threadId)
        }

    @JvmStatic
    fun submissionConfirmationIntent(context: Context?, confirmation: Visit.SubmissionConfirmation?) =
        frameIntent(context, SubmissionConfirmationFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("confirmation", confirmation)
        }

    /** A visit's web preview. */
    @JvmStatic
    fun visitPreviewWebIntent(context: Context?, visitUrl: String?, name: String?) =
        frameIntent(context, VisitPreviewWebViewFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("visit_url", visitUrl)
            putExtra("name", name)
        }

    /** Picks an answer of a visit's auto-complete question. */
    @JvmStatic
    fun autoCompleteChooserIntent(context: Context?, question: QuestionForm, title: String?) =
        frameIntent(context, AutoCompleteChooserFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("question", question.toByteArray())
            putExtra("title", title)
        }

    @JvmStatic
    fun carePlanIntent(context: Context?, carePlanId: String?) =
        frameIntent(context, CarePlanFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("id", carePlanId)
        }

    /** Pays a payment request. */
    @JvmStatic
    fun checkoutIntent(context: Context?, paymentRequestId: String?) =
        frameIntent(context, CheckoutFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("payment_request_id", paymentRequestId)
        }

    /** Picks a payment method; the current one is preselected. */
    @JvmStatic
    fun paymentMethodIntent(context: Context?, paymentMethod: PaymentMethod?) =
        frameIntent(context, PaymentMethodFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("payment_method", paymentMethod)
        }

    /** Adds a card; the new card comes back as "payment_method". */
    @JvmStatic
    fun addCreditCardIntent(context: Context?) =
        frameIntent(context, AddCreditCardFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** Requests a payment in a thread; the request comes back as "payment_request". */
    @JvmStatic
    fun getRequestPaymentIntent(context: Context?) =
        frameIntent(context, PaymentRequestFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** The progress of a server-side event (a link the server sent). */
    @JvmStatic
    fun postEventProgressIntent(context: Context?, uri: Uri?) =
        frameIntent(context, PostEventProgressFragment::class.java, R.style.AppThemeLightning_WhiteWindow).apply {
            putExtra("uri", uri)
        }

    // Settings /////////////////////////////////////////////////////////////////////////////////

    @JvmStatic
    fun agreementsIntent(context: Context?) =
        frameIntent(context, AgreementsFragment::class.java, R.style.AppThemeLightning_WhiteWindow)

    /** The auto-replies. */
    @JvmStatic
    fun autoRepliesIntent(context: Context?) =
        frameIntent(context, AutoRepliesFragmentCompose::class.java, R.style.AppThemeLightning_GrayWindow)

    /** The auto-welcome messages. */
    @JvmStatic
    fun autoRespondersIntent(context: Context?) =
        frameIntent(context, AutoRespondersFragment::class.java, R.style.AppThemeLightning_GrayWindow).apply {
            putExtra("AUTO_WELCOME", true)
        }

    /** The email channel: the setup pager opened at fragmentClass, domain creation (no address yet) or the address's page. */
    @JvmStatic
    fun emailSetupIntent(context: Context?, fragmentClass: String, email: String?) =
        Intent(context, FrameActivity::class.java).apply {
            putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
            putExtra("fragment_class", EmailSetupFragment::class.java.name)
            putExtra("selected_page", fragmentClass)
            putExtra("email", email)
        }

    /** The patient's own details. */
    @JvmStatic
    fun aboutMeIntent(context: Context?) =
        frameIntent(context, AboutMePatient::class.java, R.style.AppThemeLightning_WhiteWindow)

    @JvmStatic
    fun notificationSettingsIntent(context: Context?) =
        frameIntent(context, NotificationSettingsFragmentCompose::class.java, R.style.AppThemeLightning_GrayWindow)

    @JvmStatic
    fun patientNotificationSettingsIntent(context: Context?) =
        frameIntent(context, PatientNotificationsFragmentCompose::class.java, R.style.AppThemeLightning_GrayWindow)

    /** The practice's links (secure messaging). */
    @JvmStatic
    fun practiceLinksIntent(context: Context?) =
        frameIntent(context, PracticeLinksFragment::class.java, R.style.AppThemeLightning_GrayWindow)
}
