/*
 * Turns each entry reported through Controller.Callback2 into an action on the wrapped Clinic.
 * Most handlers build an intent with ActivityIntents or ScreenIntents and start it through clinic.
 * URL entries go through DeepLinkRouter or ActivityLauncher instead. The announcement handlers
 * change the card held by clinic's controller, ask it to rebuild, and pass dismissals on to the
 * provider view model. Flags and ids read from Session and SessionUtils decide between branches,
 * such as which email screen opens or which sign-out wording is shown.
 */
package com.zalrelin.messenger.clinic

import android.content.ClipData
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zalrelin.messenger.AnnouncementCardHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.ContactType
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.domain.apollo.type.DismissAnnouncementInput
import com.zalrelin.messenger.email.ManageEmailsFragment
import com.zalrelin.messenger.main.provider.AnnouncementCard
import com.zalrelin.messenger.notification.NotificationsPermissionHelper
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment
import com.zalrelin.messenger.utils.NavigationIntents as ActivityIntents
import com.zalrelin.messenger.utils.ActivityLauncher
import com.zalrelin.messenger.utils.ClipboardHelper
import com.zalrelin.messenger.utils.ClipboardHelper.ClipboardParams
import com.zalrelin.messenger.utils.ContactUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory as ScreenIntents
import app.feedback.FeedbackPrompt

internal class ClinicCallbacks(private val clinic: Clinic) :
    Controller.Callback2 {
    override fun onAccount() {
        clinic.startActivity(
            ActivityIntents.createAccountFlowIntent(
                clinic.requireContext()
            )
        )
    }

    override fun onAgreements() {
        clinic.startActivity(ScreenIntents.agreementsIntent(clinic.context))
    }

    /**
     * When the card is set to dismiss on a CTA press, the dismissal runs first, so the card is
     * gone from the controller before navigation starts. The ctaURL then opens inside the app if
     * DeepLinkRouter can route it, otherwise as a browser intent through ActivityLauncher.
     */
    override fun onAnnouncementClick(announcementCard: AnnouncementCard) {
        if (announcementCard.dismissUponCTAPress) {
            onAnnouncementDismiss(
                announcementCard,
                AnnouncementDismissalType.CTA_PRESSED
            )
        }
        val parsed = Uri.parse(announcementCard.ctaURL)
        if (DeepLinkRouter.isRoutable(parsed)) {
            DeepLinkRouter.of(parsed).open(clinic.context)
        } else {
            ActivityLauncher.launch(
                clinic.context,
                ScreenIntents.buildBrowserIntent(parsed)
            )
        }
    }

    /**
     * Local removal comes first: the controller's card is cleared, its id is recorded with
     * AnnouncementCardHelper and a model build is requested, so the card disappears at once. The
     * server request is sent only when Session has an entity id; with null, the dismissal stays
     * local. The local record uses the card's id, while the request uses its key.
     */
    override fun onAnnouncementDismiss(
        announcementCard: AnnouncementCard,
        dismissalType: AnnouncementDismissalType
    ) {
        clinic.controller.announcementCard = null
        AnnouncementCardHelper.markDismissed(announcementCard.id)
        clinic.controller.requestModelBuild()
        Session.getEntityId()?.let {
            clinic.providerViewModel.dismissAnnouncementCard(
                clinic.dismissAnnouncementInteractor(),
                DismissAnnouncementInput(
                    announcementCard.key,
                    dismissalType,
                    it,
                    Session.getOrganizationId()
                )
            )
        }
    }

    override fun onAutoReplies() {
        clinic.startActivity(ScreenIntents.autoRepliesIntent(clinic.context))
    }

    override fun onAutoWelcome() {
        clinic.startActivity(ScreenIntents.autoRespondersIntent(clinic.context))
    }

    override fun onBilling() {
        clinic.startActivity(ActivityIntents.createBillingIntent(clinic.requireContext()))
    }

    override fun onContactSupport() {
        DeepLinkRouter.of(DeepLinkRouter.supportUri()).open(clinic.context)
    }

    /**
     * A provisioned EMAIL contact with a non-empty displayValue opens ManageEmailsFragment.
     * Otherwise CreateDomainFragment opens. For example, with no such contact, contact is null, so
     * displayValue is null, TextUtils.isEmpty is true, and the create-domain screen opens.
     * displayValue is passed on in both cases.
     */
    override fun onEmail() {
        val contact = ContactUtils.findProvisionedContact(
            Session.getOrganization().contacts,
            ContactType.EMAIL
        )
        val displayValue = contact?.displayValue
        val fragmentClassName: String =
            (if (TextUtils.isEmpty(displayValue)) CreateDomainFragment::class.java else ManageEmailsFragment::class.java).name
        clinic.startActivity(
            ScreenIntents.emailSetupIntent(
                clinic.context,
                fragmentClassName,
                displayValue
            )
        )
    }

    override fun onFax() {
        clinic.startActivity(ActivityIntents.createFaxNumbersIntent(clinic.requireContext()))
    }

    override fun onFeedback() {
        FeedbackPrompt.showFeedbackDialog(clinic.activity)
    }

    /**
     * The help-center URL, like the what's-new URL, comes from string resources and opens through
     * ActivityLauncher rather than clinic.startActivity.
     */
    override fun onHelpCenter() {
        ActivityLauncher.launch(
            clinic.context,
            ScreenIntents.viewUrlIntent(clinic.getString(R.string.knowledge_center_url))
        )
    }

    override fun onMyCallSettings() {
        clinic.startActivity(ActivityIntents.createCallSettingsIntent(clinic.requireContext()))
    }

    override fun onNotifications() {
        // Records the request time with NotificationsPermissionHelper before opening notification
        // settings; onStatus does the same before the status screen.
        NotificationsPermissionHelper.recordRequestTime()
        clinic.startActivity(ScreenIntents.notificationSettingsIntent(clinic.context))
    }

    override fun onOrganizationPreferences() {
        clinic.startActivity(ActivityIntents.createClinicPreferencesIntent(clinic.requireContext()))
    }

    /**
     * When the provider organization sets showCompleteProfileAlert, both screens start together.
     * startActivities puts the last intent on top, so the user lands on edit-profile and going
     * back returns to the profile. A null organization or a false flag opens only the profile.
     */
    override fun onOrganizationProfile() {
        val entityProfileIntent =
            ScreenIntents.entityProfileIntent(clinic.context, Session.getOrganizationId())
        if (SessionUtils.getProviderOrganization()?.showCompleteProfileAlert == true) {
            val context = clinic.requireContext()
            val intents = arrayOf(
                entityProfileIntent,
                ActivityIntents.createEditProfileIntent(
                    context,
                    Session.getOrganizationId()
                )
            )
            ContextCompat.startActivities(clinic.requireContext(), intents)
        } else {
            clinic.startActivity(entityProfileIntent)
        }
    }

    override fun onPersonalPreferences() {
        clinic.startActivity(ActivityIntents.createProviderPreferencesIntent(clinic.requireContext()))
    }

    override fun onProfile() {
        val teammateProfileIntent = ScreenIntents.teammateProfileIntent(
            clinic.context,
            Session.getEntityId()
        )
        // The teammate profile for the current entity id opens with the showContactInfo extra set
        // to false.
        teammateProfileIntent.putExtra("showContactInfo", false)
        clinic.startActivity(teammateProfileIntent)
    }

    override fun onReferralProgram() {
        clinic.startActivity(ActivityIntents.createReferralProgramIntent(clinic.requireContext()))
    }

    override fun onRingGroups() {
        clinic.startActivity(ActivityIntents.createSavedRingListsIntent(clinic.requireContext()))
    }

    override fun onSavedMessages() {
        clinic.startActivity(ScreenIntents.savedMessagesIntent(clinic.context))
    }

    override fun onSchedules() {
        clinic.startActivity(ActivityIntents.createSchedulesIntent(clinic.requireContext()))
    }

    override fun onSecureMessaging() {
        clinic.startActivity(ScreenIntents.practiceLinksIntent(clinic.context))
    }

    override fun onSecurity() {
        clinic.startActivity(ScreenIntents.securityIntent(clinic.context, false))
    }

    override fun onShareSpruceLink() {
        clinic.startActivity(
            ActivityIntents.createShareClinicIntent(
                clinic.requireContext(),
                Session.getOrganizationId()
            )
        )
    }

    /**
     * Nothing is signed out until the positive button is pressed; cancel only closes the dialog. A
     * true allowModifyCallRouteMobile picks the call-notification title and the softphone message.
     * A false flag or a null organization picks the general wording, with the organization name
     * formatted into confirm_sign_out.
     */
    override fun onSignOut() {
        val context = clinic.requireContext()
        val materialDialog = MaterialDialog(context)
        materialDialog.title(
            null,
            if (SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true) clinic.getString(R.string.stop_receiving_call_notifications) else clinic.getString(
                R.string.stop_receiving_notifications
            )
        )
        materialDialog.message(
            null,
            if (SessionUtils.getProviderOrganization()?.allowModifyCallRouteMobile == true) clinic.getString(R.string.confirm_sign_out_softphones) else clinic.getString(
                R.string.confirm_sign_out, Session.getOrganization()?.name
            ),
            null
        )
        materialDialog.positiveButton(R.string.sign_out) {
            clinic.signOutViewModel.signOut()
        }
        materialDialog.negativeButton(R.string.cancel)
        // Binds the dialog to clinic's lifecycle so it does not outlive it.
        materialDialog.lifecycleOwner(clinic)
        materialDialog.show()
    }

    override fun onSpruceNumber() {
        clinic.startActivity(ActivityIntents.createPhoneSmsSettingsIntent(clinic.requireContext()))
    }

    override fun onStatus() {
        NotificationsPermissionHelper.recordRequestTime()
        clinic.startActivity(ActivityIntents.createAppStatusIntent(clinic.requireContext()))
    }

    override fun onTeammates() {
        clinic.startActivity(ActivityIntents.createTeammatesIntent(clinic.requireContext()))
    }

    override fun onTeams() {
        clinic.startActivity(ActivityIntents.createUsergroupsIntent(clinic.requireContext()))
    }

    /**
     * Copies the version name as plain text; the "" + concatenation turns the result of
     * getVersionName into a String. ClipboardParams, holding the view and the
     * version_copied_clipboard message, is built only while clinic has a view; otherwise copy gets
     * null params.
     */
    override fun onVersion() {
        val context = clinic.requireContext()
        val clipboardHelper = ClipboardHelper(context)
        val data = ClipData.newPlainText(
            "SPRUCE_CARE_MESSENGER_VERSION",
            "" + ContactUtils.getVersionName(clinic.requireContext())
        )
        val view = clinic.view
        val params = if (view != null) ClipboardParams(
            view,
            R.string.version_copied_clipboard
        ) else null
        clipboardHelper.copy(data, params)
    }

    override fun onWhatsNew() {
        ActivityLauncher.launch(
            clinic.context,
            ScreenIntents.viewUrlIntent(clinic.getString(R.string.whats_new_url))
        )
    }
}
