/*
 * Builds the Android Intents that open the app's screens, plus a few helpers that launch phone
 * calls and settings pages. Most builders target FrameActivity and pass the fragment class name
 * under "fragment_class", usually with a style resource under "theme". Multi-step flows go to
 * NavHostActivity with a route object under "navGraph", and a few screens have their own
 * activities. createPortNumberIntent and callPhoneNumber make decisions: the first picks one of
 * three port screens from the organization's permission, and the second tries call intents in turn
 * and shows a dialog when none starts. The object keeps no state; each function reads only its
 * arguments and the Session lookups it calls, and extras can only be found again under the exact
 * string keys used here.
 */
package com.zalrelin.messenger.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.accountManagement.AccountGraph.RemoveTeammate as AccountEntityRoute
import com.zalrelin.messenger.accountManagement.AccountGraph.AccountRestoration as AccountTokenRoute
import com.zalrelin.messenger.accountManagement.AccountGraph.DeleteOrganization as AlternateAccountFlowRoute
import com.zalrelin.messenger.accountManagement.NavHostActivity
import com.zalrelin.messenger.accountManagement.AccountGraph.DeleteAccount as OtherAccountFlowRoute
import com.zalrelin.messenger.accountManagement.AccountGraph.DeleteOrDeactivateAccount as ProviderDeletionConfirmRoute
import com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentCompose
import com.zalrelin.messenger.autosend.AutoSendMessage
import com.zalrelin.messenger.billing.cancel.CancelSubscriptionFragmentCompose
import com.zalrelin.messenger.billing.compose.AddBillingInformationFragmentCompose
import com.zalrelin.messenger.billing.compose.BillingFragmentCompose
import com.zalrelin.messenger.billing.compose.MessengerPlan
import com.zalrelin.messenger.billing.compose.PlanSubscriptionFragmentCompose
import com.zalrelin.messenger.billing.compose.UpgradePlanFragmentCompose
import com.zalrelin.messenger.clinic.additionalContactsFields.EditManagedCustomFields
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionSettingsFragment
import com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferences
import com.zalrelin.messenger.clinic.myCallSettings.MyCallSettingsFragmentCompose
import com.zalrelin.messenger.clinic.myPreferences.ProviderPreferences
import com.zalrelin.messenger.communication.network.responses.ChannelType
import com.zalrelin.messenger.communication.network.responses.DisallowPortInPhoneNumberReason
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.contacts.invitePatient.InvitePatientFragmentCompose
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.lists.create.CreateOrEditContactList
import com.zalrelin.messenger.contacts.profiles.clinic.FindSpruceProfile
import com.zalrelin.messenger.contacts.profiles.clinic.edit.EditProfile
import com.zalrelin.messenger.conversation.SimpleEntity
import com.zalrelin.messenger.conversation.carousel.CarouselActivity
import com.zalrelin.messenger.conversation.create.CreateNewConversation
import com.zalrelin.messenger.conversation.detail.matching.MultipleMatchingContacts
import com.zalrelin.messenger.conversation.messages.scheduled.ScheduledMessagesFragment
import com.zalrelin.messenger.dialpad.DialpadFragment
import com.zalrelin.messenger.dialpad.networkPreference.MobileNetworkPreferenceFragmentCompose
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.domain.apollo.type.CallRoute
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.fax.FaxNumbersFragment
import com.zalrelin.messenger.inbox.fabVideoCall.StartVideoCall
import com.zalrelin.messenger.inbox.lists.create.CreateOrEditSavedThreadQuery
import com.zalrelin.messenger.inbox.search.Search
import com.zalrelin.messenger.manageNumbers.evviVia.EvviViaFragmentCompose
import com.zalrelin.messenger.manageNumbers.callRecording.CallRecordingFragmentCompose
import com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentCompose
import com.zalrelin.messenger.manageNumbers.manageRecordings.GreetingsAndPromptsFragment
import com.zalrelin.messenger.manageNumbers.manageRecordings.RecordingDetailFragment
import com.zalrelin.messenger.manageNumbers.phoneSystem.PhoneSystemSettingsFragmentCompose
import com.zalrelin.messenger.manageNumbers.settings.PhoneSMSSettingsCompose
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import com.zalrelin.messenger.numberTranscription.AudioType
import com.zalrelin.messenger.numberTranscription.NumberTranscriptionFragment
import com.zalrelin.messenger.ralriRo.addNumber.AddNumberFragmentCompose
import com.zalrelin.messenger.ralriRo.addToNTRList.AddToNTRListFragmentCompose
import com.zalrelin.messenger.nux.CreateAccountActivity
import com.zalrelin.messenger.patientSettings.myPreferences.PatientPreferences
import com.zalrelin.messenger.veltaVo.SimpleVoicemailSetting
import com.zalrelin.messenger.veltaVo.VoiceGreetingNew
import com.zalrelin.messenger.portNumber.NumberType
import com.zalrelin.messenger.portNumber.SignUpForPlanFragmentCompose
import com.zalrelin.messenger.portNumber.gate.PortNumberGatingCompose
import com.zalrelin.messenger.referral.ReferralProgramFragmentCompose
import com.zalrelin.messenger.savedRingLists.SavedRingListsFragmentCompose
import com.zalrelin.messenger.schedules.SchedulesFragmentCompose
import com.zalrelin.messenger.search.SearchActivity
import com.zalrelin.messenger.search.SearchSelection
import com.zalrelin.messenger.shareClinic.ShareClinic
import com.zalrelin.messenger.status.AppStatusFragmentCompose
import com.zalrelin.messenger.team.teammates.Teammates
import com.zalrelin.messenger.team.usergroups.Usergroups
import com.zalrelin.messenger.transcriptionDetail.SummaryTranscriptDetailFragment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListFragment
import com.zalrelin.messenger.transcriptionDetail.TranscriptsListViewModel
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.FrameActivityWithCallBar
import com.zalrelin.messenger.ui.TransparentDialogThemeActivity
import com.zalrelin.messenger.visits.review.ProviderSubmittedVisitReview
import com.zalrelin.messenger.voipDeskPhone.OrderVoipDeskPhoneFragment
import com.zalrelin.messenger.web.FragmentWebView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import timber.log.Timber
import app.portnumber.nav.PortNumberGraph.PortInNumbers

/**
 * A stateless singleton, so any caller can use these builders without holding an instance. Each
 * builder returns an Intent but does not start it; the caller still has to pass it to
 * startActivity or startActivitySafely.
 */
object NavigationIntents {

  /**
   * Opens the port flow when porting is allowed (or only needs phone registration), the plan
   * sign-up when a subscription is required, and the gating screen otherwise.
   */
  fun createPortNumberIntent(context: Context, numberType: NumberType): Intent {
    // Reads the fax or the phone port-in permission, depending on the number type. If
    // getProviderOrganization() returns null, the safe call gives a null permission, every check
    // below is false, and the user lands on the gating screen.
    val permission =
      when (numberType) {
        // Fax numbers have their own permission object on the organization, separate from the
        // phone one.
        NumberType.FAX -> SessionUtils.getProviderOrganization()?.allowPortInFaxNumberPermission
        NumberType.PHONE ->
          SessionUtils.getProviderOrganization()?.allowPortInPhoneNumberPermission
      }
    // Porting is allowed outright, or is blocked only by phone registration (either the REQUIRED
    // or the STATUS reason). Both registration cases still open the port flow instead of a block
    // screen.
    val canPortNumber =
      permission?.allow == true ||
        permission?.disallowReason == DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_REQUIRED ||
        permission?.disallowReason == DisallowPortInPhoneNumberReason.PHONE_REGISTRATION_STATUS
    // A missing plan subscription is the one disallow reason that gets its own screen: the plan
    // sign-up.
    val portNumberZeroQualified =
      permission?.disallowReason == DisallowPortInPhoneNumberReason.PLAN_SUBSCRIPTION_REQUIRED

    // The branches are checked in order, so canPortNumber wins if both flags hold. Examples:
    // allow=false with PLAN_SUBSCRIPTION_REQUIRED gives the sign-up intent; allow=false with any
    // reason not listed above gives the gating intent; a null permission also gives the gating
    // intent.
    return when {
      canPortNumber -> createPortNumberNavIntent(context, numberType)
      portNumberZeroQualified -> createSignUpForPlanIntent(context, numberType)
      else -> createPortNumberGatingIntent(context, numberType)
    }
  }

  /**
   * The port flow runs inside NavHostActivity and starts at the PortInNumbers graph. isEditing
   * defaults to false, and createPortNumberIntent never sets it, so only direct callers can start
   * the flow in editing mode.
   */
  fun createPortNumberNavIntent(
    context: Context,
    numberType: NumberType,
    isEditing: Boolean = false,
  ): Intent {
    return Intent(context, NavHostActivity::class.java).apply {
      putExtra("NumberType", numberType)
      // Locks the host activity to portrait for the whole port flow.
      putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
      putExtra("editing", isEditing)
      putExtra("navGraph", PortInNumbers)
    }
  }

  /**
   * The gating screen gets the same NumberType extra as the port flow, shown in the light gray
   * window theme.
   */
  private fun createPortNumberGatingIntent(context: Context, numberType: NumberType): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("NumberType", numberType)
      putExtra(
        "fragment_class",
        PortNumberGatingCompose::class.java.name,
      )
    }

  /**
   * Built exactly like the gating intent except for the fragment class. Only
   * createPortNumberIntent reaches it, on the plan-subscription-required reason.
   */
  private fun createSignUpForPlanIntent(context: Context, numberType: NumberType): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("NumberType", numberType)
      putExtra(
        "fragment_class",
        SignUpForPlanFragmentCompose::class.java.name,
      )
    }

  /**
   * Hands the voicemail setting object to the greeting screen under "voicemail_setting".
   */
  fun createVoiceGreetingIntent(context: Context, voicemailSetting: SimpleVoicemailSetting) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("fragment_class", VoiceGreetingNew::class.java.name)
      putExtra("voicemail_setting", voicemailSetting)
    }

  /**
   * Returns true only when some activity was started for the number. Returns false after logging
   * when a provider passes an unmasked number. Returns false after showing an error dialog when
   * nothing could handle the call.
   */
  fun callPhoneNumber(context: Context, phoneNumber: String, useMaskedNumber: Boolean): Boolean {
    // Providers may only call with the masked number. An unmasked attempt stops here before any
    // intent is built, and the user sees no dialog; only a debug log and a Bugsnag breadcrumb are
    // left.
    if (Session.isProvider() && !useMaskedNumber) {
      val errorMessage = "Provider should use masked number"
      Timber.d("Provider should use masked number for call")
      Bugsnag.leaveBreadcrumb(
        errorMessage,
        mapOf("maskedNumber" to useMaskedNumber),
        BreadcrumbType.LOG,
      )
      return false
    }

    // ACTION_CALL without the CALL_PHONE permission throws a SecurityException.
    // startActivitySafely does not catch that, so the permission is checked first and the direct
    // call is skipped when it is missing.
    val canLaunchCallIntent = hasCallPhonePermission(context)

    // A fallback chain: place the call directly, then open the dialer with the number filled in,
    // then send a generic VIEW of the tel: URI. Each step runs only if the one before returned
    // false. Example: without the permission, && short-circuits, ACTION_CALL is never tried, and
    // ACTION_DIAL goes first.
    if (canLaunchCallIntent && context.startActivitySafely(createCallIntent(phoneNumber))) {
      return true
    } else if (context.startActivitySafely(createDialIntentWithAction(phoneNumber, Intent.ACTION_DIAL))) {
      return true
    } else if (context.startActivitySafely(createDialIntentWithAction(phoneNumber, Intent.ACTION_VIEW))) {
      return true
    } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      context.showDialerNotFoundError()
    } else {
      context.showNoTelephonySystem()
    }

    // Reached only after one of the two error dialogs has been shown.
    return false
  }

  /** The device is a phone, but no app took the call. */
  private fun Context.showDialerNotFoundError() = showCallError(R.string.dialer_not_found)

  /** The device can't place phone calls. */
  private fun Context.showNoTelephonySystem() = showCallError(R.string.no_telephony_system)

  /**
   * The shared error dialog used by both call failures: a message resource and a single OK button
   * that only dismisses it.
   */
  private fun Context.showCallError(messageRes: Int) {
    MaterialDialog(this).show {
      message(messageRes)
      positiveButton(android.R.string.ok)
    }
  }

  /**
   * The number is put into the tel: URI as given, without reformatting, for the direct-call
   * intent.
   */
  private fun createCallIntent(phoneNumber: String): Intent {
    val uri = "tel:$phoneNumber"
    return Intent(Intent.ACTION_CALL, Uri.parse(uri))
  }

  /**
   * ContextCompat does the runtime permission check on every API level the library supports. Only
   * PERMISSION_GRANTED counts as allowed.
   */
  private fun hasCallPhonePermission(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) ==
      PackageManager.PERMISSION_GRANTED

  /**
   * Used with both ACTION_DIAL and ACTION_VIEW so the two fallbacks build the same tel: URI.
   */
  private fun createDialIntentWithAction(phoneNumber: String, action: String): Intent {
    val uri = "tel:$phoneNumber"
    val dialIntent =
      Intent(action, Uri.parse(uri)).apply {
        // NEW_DOCUMENT opens the dialer as its own document in recents instead of stacking it on
        // the app's task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
      }
    return dialIntent
  }

  fun createAppStatusIntent(context: Context): Intent {
    return Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", AppStatusFragmentCompose::class.java.name)
    }
  }

  /**
   * user_media is added only when non-null, so the screen can tell "no media" from a value.
   * picking is always present, false unless the caller asks to pick.
   */
  fun createGreetingsIntent(
    context: Context,
    userMedia: SimpleUserMedia? = null,
    picking: Boolean = false,
  ): Intent {
    return Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        GreetingsAndPromptsFragment::class.java.name,
      )
      userMedia?.let { putExtra("user_media", it) }
      putExtra("picking", picking)
    }
  }

  fun createManagedFieldsIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", EditManagedCustomFields::class.java.name)
    }

  fun createTeammatesIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", Teammates::class.java.name)
    }

  /**
   * toolbar_title is stored even when it is null. orientation is added only when given, so a
   * missing key leaves the host activity's default orientation.
   */
  fun createWebViewIntent(
    context: Context,
    uri: Uri,
    blockSameDomain: Boolean = false,
    modal: Boolean = false,
    orientation: Int? = null,
    toolbarTitle: Int? = null,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      // The web view gets the URI itself as a Parcelable under "uri", not a string.
      putExtra("uri", uri)
      putExtra("block_same_domain", blockSameDomain)
      putExtra("modal", modal)
      putExtra("toolbar_title", toolbarTitle)
      if (orientation != null) {
        putExtra("orientation", orientation)
      }
      putExtra("fragment_class", FragmentWebView::class.java.name)
    }

  /**
   * The setup flag is stored under INITIAL_PHONE_SETUP even though the parameter is named
   * initialVeltaVo. Receivers must read the uppercase keys used here.
   */
  fun createPhoneConfigurationIntent(
    context: Context,
    initialVeltaVo: Boolean,
    contactId: String,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        PhoneConfigurationFragmentCompose::class.java.name,
      )
      putExtra("INITIAL_PHONE_SETUP", initialVeltaVo)
      putExtra("CONTACT_ID", contactId)
    }

  /**
   * Passes the provisioned number, audio type, contact and the organization's transcription level
   * as four separate extras. The AudioType here is the one from numberTranscription.
   */
  fun createNumberTranscriptionIntent(
    context: Context,
    provisionedNumber: String,
    audioType: AudioType,
    contactId: String,
    organizationAdvancedTranscriptionLevel: AdvancedAITranscriptionLevel,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        NumberTranscriptionFragment::class.java.name,
      )
      putExtra("PROVISIONED_NUMBER", provisionedNumber)
      putExtra("AUDIO_TYPE", audioType)
      putExtra("CONTACT_ID", contactId)
      putExtra("ORG_ADVANCED_TRANSCRIPTION_LEVEL", organizationAdvancedTranscriptionLevel)
    }

  /**
   * Opens the scheduled messages of a single thread, found by "thread_id".
   */
  fun createScheduledMessagesIntent(context: Context, threadId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", ScheduledMessagesFragment::class.java.name)
      putExtra("thread_id", threadId)
    }

  /**
   * The picker is the contacts list with requestPick=true. Callers add their own extras through
   * the bundle lambda, which defaults to adding nothing.
   */
  fun createContactsPickerIntent(
    context: Context,
    filters: List<ChannelType>? = null,
    bundle: (Bundle).() -> Unit = {},
  ) = createContactsListIntent(context, true, filters, bundle)

  /**
   * Shared by the picker and the plain contacts screen. The caller's lambda fills a fresh Bundle,
   * and putExtras copies it over the extras set so far, so a caller key named "theme" or
   * "requestPick" would replace those values.
   */
  fun createContactsListIntent(
    context: Context,
    requestPick: Boolean,
    filters: List<ChannelType>?,
    bundle: (Bundle).() -> Unit,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", ContactsList::class.java.name)
      putExtra("requestPick", requestPick)
      // Applying the lambda to a new Bundle keeps caller extras apart until they are merged in one
      // step.
      val extrasBundle = Bundle().apply(bundle)
      putExtras(extrasBundle)
      // filters is written last, after the caller's bundle, so it always takes precedence. null
      // leaves the key absent; an empty list still stores an empty ArrayList.
      if (filters != null) {
        // Each ChannelType is stored by its enum name, so a list of two channel types becomes an
        // ArrayList of their two names in the same order.
        putStringArrayListExtra(
          "filters",
          ArrayList(filters.map { channelType -> channelType.name }),
        )
      }
    }

  /** The contacts list, to browse (nothing is picked). */
  fun createContactsIntent(context: Context) = createContactsListIntent(context, false, null) {}

  /**
   * The provider, clinic and patient preference screens below are built the same way; only the
   * fragment class changes.
   */
  fun createProviderPreferencesIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", ProviderPreferences::class.java.name)
    }

  fun createClinicPreferencesIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", ClinicPreferences::class.java.name)
    }

  fun createPatientPreferencesIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", PatientPreferences::class.java.name)
    }

  /**
   * The schedules screen takes no arguments, only the host theme and fragment class.
   */
  fun createSchedulesIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", SchedulesFragmentCompose::class.java.name)
    }

  /**
   * Starts NavHostActivity at the AccountGraph.DeleteAccount route, with no other extras.
   */
  fun createOtherAccountFlowIntent(context: Context): Intent {
    return Intent(context, NavHostActivity::class.java).apply {
      putExtra("navGraph", OtherAccountFlowRoute)
    }
  }

  /**
   * Starts NavHostActivity at the AccountGraph.DeleteOrganization route.
   */
  fun createAlternateAccountFlowIntent(context: Context): Intent {
    return Intent(context, NavHostActivity::class.java).apply {
      putExtra("navGraph", AlternateAccountFlowRoute)
    }
  }

  /**
   * Opens the system page where the user can allow this package to use full-screen intents. The
   * package: URI points that page at this app.
   */
  fun createFullScreenIntentSettingsIntent(context: Context): Intent {
    return Intent(
      Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT,
      Uri.parse("package:${context.packageName}"),
    )
  }

  /**
   * Returns false only when no activity matches the intent. Any other exception from
   * startActivity, such as a SecurityException, still propagates to the caller.
   */
  fun Context.startActivitySafely(intent: Intent): Boolean {
    return try {
      startActivity(intent)
      true
    } catch (e: ActivityNotFoundException) {
      false
    }
  }

  /**
   * The dialer runs in FrameActivityWithCallBar, locked to portrait, with its own dialer theme.
   * Every optional argument is stored even when null. Note that talkingTo goes under
   * "preferred_from_endpoint_id".
   */
  fun createDialpadIntent(
    context: Context,
    numberToDial: String? = null,
    toEndpoint: Endpoint? = null,
    toName: String? = null,
    talkingTo: String? = null,
    selectedOutboundEndpoint: Endpoint? = null,
    showRoutingInterstitial: Boolean = false,
  ): Intent =
    Intent(context, FrameActivityWithCallBar::class.java).apply {
      putExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
      putExtra("theme", R.style.AppTheme_WhiteWindow_Dialer)
      putExtra("fragment_class", DialpadFragment::class.java.name)
      putExtra("to_name", toName)
      putExtra("to_endpoint", toEndpoint)
      putExtra("number_to_dial", numberToDial)
      putExtra("selected_outbound_endpoint", selectedOutboundEndpoint)
      putExtra("preferred_from_endpoint_id", talkingTo)
      putExtra("showRoutingInterstitial", showRoutingInterstitial)
    }

  /**
   * The current route is required, while the forced route may be null. The education prompt is off
   * unless requested.
   */
  fun createMobileNetworkIntent(
    context: Context,
    currentRoute: CallRoute,
    forcedCallRoute: CallRoute?,
    showEducationPrompt: Boolean = false,
  ): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        MobileNetworkPreferenceFragmentCompose::class.java.name,
      )
      putExtra("currentCallRoute", currentRoute)
      putExtra("forcedCallRoute", forcedCallRoute)
      putExtra("educationPrompt", showEducationPrompt)
    }

  /**
   * The phone system settings screen takes no arguments.
   */
  fun createPhoneSystemSettingsIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        PhoneSystemSettingsFragmentCompose::class.java.name,
      )
    }

  /**
   * The desk phone order screen, in the light gray window theme.
   */
  fun createOrderVoipPhoneIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        OrderVoipDeskPhoneFragment::class.java.name,
      )
    }

  /**
   * The fax number list, also in the light gray window theme.
   */
  fun createFaxNumbersIntent(context: Context?): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("fragment_class", FaxNumbersFragment::class.java.name)
    }

  /**
   * The phone and SMS settings screen, in the gray window theme.
   */
  fun createPhoneSmsSettingsIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra("fragment_class", PhoneSMSSettingsCompose::class.java.name)
    }

  /**
   * The saved ring lists overview; adding to a specific list goes through the two builders that
   * follow.
   */
  fun createSavedRingListsIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        SavedRingListsFragmentCompose::class.java.name,
      )
    }

  /**
   * Opens the add-number screen for one ring list, identified by "ring_list_id".
   */
  fun createAddNumberIntent(
    context: Context,
    ringListId: String,
    encourageTeammateIdAddition: Boolean,
  ): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("fragment_class", AddNumberFragmentCompose::class.java.name)
      putExtra("ring_list_id", ringListId)
      putExtra(
        "encourageTeammateIdAddition",
        encourageTeammateIdAddition,
      )
    }

  /**
   * Shares the "ring_list_id" and "encourageTeammateIdAddition" keys with createAddNumberIntent.
   * The entityTypes ArrayList is stored as a Serializable extra.
   */
  fun createAddToRingListIntent(
    context: Context,
    ringListId: String,
    entityTypes: ArrayList<EntityType>,
    hasVoipPhones: Boolean,
    allowTeammateEntries: Boolean,
    encourageTeammateIdAddition: Boolean,
  ): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        AddToNTRListFragmentCompose::class.java.name,
      )
      putExtra("ring_list_id", ringListId)
      putExtra("entityTypes", entityTypes)
      putExtra("allowTeammateEntries", allowTeammateEntries)
      putExtra("hasVoipPhones", hasVoipPhones)
      putExtra(
        "encourageTeammateIdAddition",
        encourageTeammateIdAddition,
      )
    }

  /**
   * The personal call settings screen, in the gray window theme.
   */
  fun createCallSettingsIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        MyCallSettingsFragmentCompose::class.java.name,
      )
    }

  /**
   * A white-themed settings screen that takes no arguments.
   */
  fun createEvviViaIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", EvviViaFragmentCompose::class.java.name)
    }

  /**
   * The call recording settings screen takes no arguments.
   */
  fun createCallRecordingIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        CallRecordingFragmentCompose::class.java.name,
      )
    }

  /**
   * Preselects BASIC unless the caller names another plan, stored under "PlanToSelect".
   */
  fun createPlanSubscriptionIntent(
    context: Context,
    planTypeToSelect: MessengerPlan = MessengerPlan.BASIC
  ): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("PlanToSelect", planTypeToSelect)
      putExtra(
        "fragment_class",
        PlanSubscriptionFragmentCompose::class.java.name,
      )
    }

  /**
   * upgrading is always true on this path, so the billing form opens in its upgrade mode.
   */
  fun createAddBillingInformationIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra("upgrading", true)
      putExtra(
        "fragment_class",
        AddBillingInformationFragmentCompose::class.java.name,
      )
    }

  /**
   * AUTO_RESPONDER_ID is stored even when null, which is the default.
   */
  fun createAutoReplyEditIntent(context: Context, normeMexId: String? = null) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        EditAutoReplyFragmentCompose::class.java.name,
      )
      putExtra("AUTO_RESPONDER_ID", normeMexId)
    }

  /**
   * Opens the share screen for the entity whose id is given under "entityId".
   */
  fun createShareClinicIntent(context: Context, entityId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", ShareClinic::class.java.name)
      putExtra("entityId", entityId)
    }

  /**
   * All three prefill values may be null and are stored as given. The line argument goes under
   * "phone".
   */
  fun createInvitePatientIntent(
    context: Context,
    line: String?,
    prefilledEmail: String?,
    entity: SimpleEntity?,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        InvitePatientFragmentCompose::class.java.name,
      )
      putExtra("phone", line)
      putExtra("email", prefilledEmail)
      putExtra("entity", entity)
    }

  /**
   * Uses the same "user_media" and "picking" keys as createGreetingsIntent, but picking is fixed
   * to true and the media is required here.
   */
  fun createRecordingDetailIntent(context: Context, currentUserMedia: SimpleUserMedia) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        RecordingDetailFragment::class.java.name,
      )
      putExtra("user_media", currentUserMedia)
      putExtra("picking", true)
    }

  /**
   * Starts NavHostActivity at the AccountGraph.DeleteOrDeactivateAccount route.
   */
  fun createAccountFlowIntent(context: Context): Intent {
    return Intent(context, NavHostActivity::class.java).apply {
      putExtra("navGraph", ProviderDeletionConfirmRoute)
    }
  }

  /**
   * show_select is false unless the caller asks for it.
   */
  fun createFindProfileIntent(context: Context, showSelect: Boolean = false) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", FindSpruceProfile::class.java.name)
      putExtra("show_select", showSelect)
    }

  /**
   * contextEntity may be null and is stored as given.
   */
  fun createSearchScreenIntent(context: Context, contextEntity: SimpleEntity? = null) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", Search::class.java.name)
      putExtra("contextEntity", contextEntity)
    }

  /**
   * Opens the EditProfile imported from the clinic profiles package.
   */
  fun createEditProfileIntent(context: Context, profileId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", EditProfile::class.java.name)
      putExtra("profileId", profileId)
    }

  /**
   * The fully qualified name picks the teammates EditProfile, which shares its simple name with
   * the clinic EditProfile imported above. Both use the "profileId" key.
   */
  fun createTeammateEditProfileIntent(context: Context, profileId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        com.zalrelin.messenger.contacts.profiles.teammates.edit.EditProfile::class.java.name,
      )
      putExtra("profileId", profileId)
    }

  /**
   * Opens the system list of battery optimization exemptions. NEW_TASK lets the intent start from
   * a non-activity context; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the
   * back stack and the recents list once the user leaves.
   */
  fun createBatteryOptimizationIntent(context: Context): Intent =
    Intent().apply {
      action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
      addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
    }

  /**
   * The billing overview, in the gray window theme.
   */
  fun createBillingIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra("fragment_class", BillingFragmentCompose::class.java.name)
    }

  /**
   * Passes the id of the entity that matched more than one contact.
   */
  fun createMultipleMatchesIntent(context: Context, duplicateEntityId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", MultipleMatchingContacts::class.java.name)
      putExtra("duplicateEntityId", duplicateEntityId)
    }

  /**
   * type is TranscriptsListViewModel.AudioType, not the numberTranscription AudioType used above,
   * and goes under "audio_attachment_type". title may be null.
   */
  fun createTranscriptDetailIntent(
    context: Context,
    attachmentID: String,
    threadItemId: String,
    transcriptionJobId: String,
    type: TranscriptsListViewModel.AudioType,
    title: String? = null,
  ) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        SummaryTranscriptDetailFragment::class.java.name,
      )
      putExtra("attachmentID", attachmentID)
      putExtra("threadItemId", threadItemId)
      putExtra("transcriptionJobId", transcriptionJobId)
      putExtra("audio_attachment_type", type)
      putExtra("title", title)
    }

  /**
   * Lists transcripts for one item within a thread. Both ids are required.
   */
  fun createTranscriptsListIntent(context: Context, threadId: String, threadItemId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        TranscriptsListFragment::class.java.name,
      )
      putExtra("threadItemId", threadItemId)
      putExtra("threadId", threadId)
    }

  /**
   * The referral program screen takes no arguments.
   */
  fun createReferralProgramIntent(requireContext: Context) =
    Intent(requireContext, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        ReferralProgramFragmentCompose::class.java.name,
      )
    }

  /**
   * The cancellation screen takes no arguments.
   */
  fun createCancelSubscriptionIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        CancelSubscriptionFragmentCompose::class.java.name,
      )
    }

  /** Getting started: the organization's support thread (check ContactUtils.isAvailable first). */
  fun createGettingStartedIntent(context: Context) =
    IntentFactory.threadIntent(context, organizationId = Session.getOrganizationId(), threadId = Session.getOrganization()?.supportThreadID)

  /**
   * Opens the review of one visit, found by "visitId".
   */
  fun createVisitReviewIntent(context: Context, visitId: String) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_GrayWindow)
      putExtra(
        "fragment_class",
        ProviderSubmittedVisitReview::class.java.name,
      )
      putExtra("visitId", visitId)
    }

  /**
   * The user groups screen takes no arguments.
   */
  fun createUsergroupsIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", Usergroups::class.java.name)
    }

  /**
   * Account creation has its own activity. inviteCode may be null; both flags are nullable
   * Booleans that default to false and are stored as given.
   */
  fun createAccountCreationIntent(
    context: Context,
    inviteCode: String? = null,
    noBranch: Boolean? = false,
    launchLoginIfNoBranch: Boolean? = false,
  ): Intent {
    return Intent(context, CreateAccountActivity::class.java).apply {
      putExtra("inviteCode", inviteCode)
      putExtra("noBranch", noBranch)
      putExtra("launchLoginIfNoBranch", launchLoginIfNoBranch)
    }
  }

  /**
   * Only fragment_class is set, so FrameActivity gets no "theme" extra for this screen.
   */
  fun createVideoCallIntent(context: Context): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("fragment_class", StartVideoCall::class.java.name)
    }

  /**
   * Search has its own activity. The caller's bundle is merged after contextEntity and
   * searchSelection, so keys with those names in the lambda replace them.
   */
  fun createSearchIntent(
    context: Context,
    searchSelection: SearchSelection,
    contextEntity: SimpleEntity? = null,
    filters: List<ChannelType>? = null,
    bundle: (Bundle).() -> Unit = {},
  ) =
    Intent(context, SearchActivity::class.java).apply {
      putExtra("contextEntity", contextEntity)
      putExtra("searchSelection", searchSelection)
      val extrasBundle = Bundle().apply(bundle)
      putExtras(extrasBundle)
    }

  /**
   * The upgrade plan screen, in the light gray window theme.
   */
  fun createUpgradePlanIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppTheme_LightGrayWindow)
      putExtra(
        "fragment_class",
        UpgradePlanFragmentCompose::class.java.name,
      )
    }

  /**
   * The token travels twice: inside the AccountRestoration route object and as a plain "token"
   * string extra added through a merged Bundle.
   */
  fun createAccountTokenIntent(context: Context, token: String) =
    Intent(context, NavHostActivity::class.java).apply {
      putExtra("navGraph", AccountTokenRoute(token))
      val bundle =
        Bundle().apply {
          putString("token", token)
        }
      putExtras(bundle)
    }

  /**
   * The entity is carried inside the AccountGraph.RemoveTeammate route object, not as a separate
   * extra.
   */
  fun createAccountEntityIntent(context: Context, simpleEntity: SimpleEntity): Intent =
    Intent(context, NavHostActivity::class.java).apply {
      putExtra("navGraph", AccountEntityRoute(simpleEntity))
    }

  /**
   * The AI transcription settings screen takes no arguments.
   */
  fun createAiTranscriptionSettingsIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        AiTranscriptionSettingsFragment::class.java.name,
      )
    }

  /**
   * The carousel has its own activity. attachmentID may be null and is stored alongside the full
   * list of ids.
   */
  fun createCarouselIntent(
    context: Context,
    attachmentIDs: ArrayList<String>,
    attachmentID: String?,
    toLog: String,
  ): Intent =
    Intent(context, CarouselActivity::class.java).apply {
      putExtra("attachmentID", attachmentID)
      putExtra("attachmentIDs", attachmentIDs)
      putExtra("toLog", toLog)
    }

  /**
   * Opens the saved thread query editor with no preset query.
   */
  fun createSavedThreadQueryIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra(
        "fragment_class",
        CreateOrEditSavedThreadQuery::class.java.name,
      )
    }

  /**
   * Opens the contact list editor with no preset list.
   */
  fun createContactListIntent(context: Context) =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("theme", R.style.AppThemeLightning_WhiteWindow)
      putExtra("fragment_class", CreateOrEditContactList::class.java.name)
    }

  /**
   * No "theme" extra is set here. entity and endpoint are stored even when null, and the thread
   * method is always present.
   */
  fun createNewConversationIntent(
    context: Context,
    createThreadMethod: CreateThreadMethod,
    simpleEntity: SimpleEntity? = null,
    endpoint: Endpoint? = null,
  ): Intent =
    Intent(context, FrameActivity::class.java).apply {
      putExtra("entity", simpleEntity)
      putExtra("endpoint", endpoint)
      putExtra("fragment_class", CreateNewConversation::class.java.name)
      putExtra("createThreadMethod", createThreadMethod)
    }

  /**
   * Reads the "channel" query parameter. A missing parameter or an unknown value gives UNKNOWN__.
   * Example: ?channel=PHONE gives SMS, and ?channel=phone gives UNKNOWN__ because matching is
   * case-sensitive.
   */
  fun createIntentFromUri(context: Context, uri: Uri): Intent {
    val createThreadMethod =
      uri.getQueryParameter("channel")?.parseCreateThreadMethod() ?: CreateThreadMethod.UNKNOWN__
    return createNewConversationIntent(context, createThreadMethod).apply {
      // The URI is stored as a String here, while createAutoSendIntent and createWebViewIntent
      // store a Uri under the same "uri" key.
      putExtra("uri", uri.toString())
    }
  }

  /**
   * An exact, case-sensitive mapping; note that "PHONE" maps to SMS.
   */
  private fun String.parseCreateThreadMethod() =
    when (this) {
      "EMAIL" -> CreateThreadMethod.EMAIL
      "PHONE" -> CreateThreadMethod.SMS
      "FAX" -> CreateThreadMethod.FAX
      else -> CreateThreadMethod.UNKNOWN__
    }

  /**
   * Runs the auto-send fragment inside a transparent dialog-themed activity.
   */
  fun createAutoSendIntent(context: Context, uri: Uri) =
    Intent(context, TransparentDialogThemeActivity::class.java).apply {
      putExtra("uri", uri)
      // Assigning flags replaces any flags set before, so EXCLUDE_FROM_RECENTS is the only one on
      // this intent.
      flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS

      putExtra(
        "fragment_class",
        AutoSendMessage::class.java.name,
      )
    }
}
