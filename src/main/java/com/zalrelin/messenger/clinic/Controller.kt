/*
 * Builds the rows of a settings screen as Epoxy models, grouped under section headers, and turns
 * each row tap into a call on the Callback2 passed in. The host sets providerOrganization and
 * announcementCard (and optionally extraTopModels), then asks Epoxy to rebuild. buildModels reads
 * those fields together with Session and SessionUtils state to decide which rows appear. Row taps
 * only forward to the callback and hold no navigation logic of their own. Because the class
 * extends AsyncEpoxyController, model building and diffing can run off the main thread, so
 * everything buildModels reads may be read there.
 */
package com.zalrelin.messenger.clinic

import android.content.Context
import android.content.res.Resources
import ui.models.ClinicHeaderModel as ClinicHeaderModel_
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.AutoRepliesDefaults as ClinicUtils
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.domain.apollo.type.AnnouncementDismissalType
import com.zalrelin.messenger.main.provider.AnnouncementCard
import app.ui.models.AnnouncementCardModel_
import app.ui.models.HeaderItem_ as HeaderHolder_
import app.ui.models.TextWithIconCtaModel_ as OrganizationProfileModel_
import app.ui.models.TextWithIconModel_
/**
 * showEmail and version are fixed at construction, so changing whether the email row shows or what
 * the footer reads needs a new controller rather than a rebuild.
 */
internal class Controller(
    private val context: Context,
    private val resources: Resources,
    private val showEmail: Boolean,
    private val version: String,
    private val callBack: Callback2,
) : AsyncEpoxyController() {

    /**
     * Feeds only the header row and the profile call-to-action; the permission-gated rows below
     * read SessionUtils.getProviderOrganization() instead, so setting this field alone does not
     * change which rows appear.
     */
    var providerOrganization: ProviderOrganization? = null

    /**
     * When non-null, a card row is placed near the top; set to null to remove it on the next
     * build.
     */
    var announcementCard: AnnouncementCard? = null

    /**
     * Runs first in buildModels with this controller as receiver, so any models it adds sit above
     * the announcement card; the default adds nothing.
     */
    var extraTopModels: Controller.() -> Unit = {}

    /**
     * Each id below must be unique within one build, since Epoxy by default rejects duplicate ids;
     * for example "account_header" and "account" are kept distinct for that reason. Row order in
     * the list follows the order of the addTo calls.
     */
    override fun buildModels() {
        // Both icons are used twice: teamsIcon for the teams and ring groups rows, preferencesIcon
        // for both preferences rows.
        val teamsIcon = R.drawable.ic_settings_teams
        val preferencesIcon = R.drawable.ic_preferences

        extraTopModels()

        announcementCard?.let {
            // The tap handlers re-read the announcementCard field instead of capturing it, so a
            // tap after the field is cleared does nothing and a tap after it is replaced passes
            // the newer card.
            AnnouncementCardModel_()
                .id(it.id)
                .card(it)
                .onTapCta { _, _, _, _ ->
                    announcementCard?.let { card -> callBack.onAnnouncementClick(card) }
                }
                .onTapDismiss { _, _, _, _ ->
                    announcementCard?.let { card -> callBack.onAnnouncementDismiss(card, AnnouncementDismissalType.DISMISS_BUTTON_PRESSED) }
                }
                .addTo(this)
        }
        // The id embeds image URL, initials and name, so a change to any of them gives a new id
        // and Epoxy treats the header as a new item. With no organization the id becomes
        // "clinic_header_null_null_null", because Kotlin templates and String.plus write null as
        // "null".
        ClinicHeaderModel_()
            .id("clinic_header_" + "${providerOrganization?.avatarObject?.imageURL}_${providerOrganization?.avatarObject?.initials}_" + providerOrganization?.name)
            .setAvatar(providerOrganization?.avatarObject?.avatar())
            .setTitle(providerOrganization?.name ?: "")
            .setSubtitle(Session.getEmail() ?: "")
            .setDrawDivider(true)
            .addTo(this)
        // Both the row and its call-to-action lead to the same callback. The "complete" text shows
        // only when showCompleteProfileAlert is exactly true; false or a missing organization
        // gives the empty string resource.
        OrganizationProfileModel_()
            .id("organization_profile")
            .text(resources.getString(R.string.organization_profile))
            .icon(R.drawable.ic_clinic_profile_icon)
            .ctaText(if (providerOrganization?.showCompleteProfileAlert == true) resources.getString(R.string.complete) else resources.getString(R.string.empty))
            .onTapCta { _, _, _, _ -> callBack.onOrganizationProfile() }
            .onTap { _, _, _, _ -> callBack.onOrganizationProfile() }
            .addTo(this)
        TextWithIconModel_()
            .id("share_your_spruce_link")
            .text(resources.getString(R.string.share_your_spruce_link))
            .icon(R.drawable.ic_settings_share)
            .onTap { _, _, _, _ -> callBack.onShareSpruceLink() }
            .addTo(this)

        HeaderHolder_()
            .id("organization_settings")
            .label(resources.getString(R.string.organization_settings))
            .addTo(this)
        TextWithIconModel_()
            .id("organization_preferences")
            .text(resources.getString(R.string.organization_preferences))
            .icon(preferencesIcon)
            .onTap { _, _, _, _ -> callBack.onOrganizationPreferences() }
            .addTo(this)
        TextWithIconModel_()
            .id("teammates")
            .text(resources.getString(R.string.teammates))
            .icon(R.drawable.ic_settings_teammates)
            .onTap { _, _, _, _ -> callBack.onTeammates() }
            .addTo(this)
        // Shown only when the session organization explicitly allows viewing groups; a null
        // organization or null flag hides it.
        if (SessionUtils.getProviderOrganization()?.allowViewGroups == true) {
            TextWithIconModel_()
                .id("teams")
                .text(resources.getString(R.string.teams))
                .icon(teamsIcon)
                .onTap { _, _, _, _ -> callBack.onTeams() }
                .addTo(this)
        }
        // Same gating rule as teams, using the billing flag.
        if (SessionUtils.getProviderOrganization()?.allowViewBilling == true) {
            TextWithIconModel_()
                .id("billing")
                .text(resources.getString(R.string.billing))
                .icon(R.drawable.ic_settings_billing)
                .onTap { _, _, _, _ -> callBack.onBilling() }
                .addTo(this)
        }

        // The referral row depends on the session's remember-login setting, not on any
        // organization flag.
        if (Session.isRememberLogin()) {
            TextWithIconModel_()
                .id("referral_program")
                .text(resources.getString(R.string.referral_program))
                .icon(R.drawable.ic_gift_box)
                .onTap { _, _, _, _ -> callBack.onReferralProgram() }
                .addTo(this)
        }


        HeaderHolder_()
            .id("account_header")
            .label(resources.getString(R.string.account))
            .addTo(this)
        TextWithIconModel_()
            .id("profile")
            .text(resources.getString(R.string.profile))
            .icon(R.drawable.ic_settings_profile)
            .onTap { _, _, _, _ -> callBack.onProfile() }
            .addTo(this)
        TextWithIconModel_()
            .id("personal_preferences")
            .text(resources.getString(R.string.personal_preferences))
            .icon(preferencesIcon)
            .onTap { _, _, _, _ -> callBack.onPersonalPreferences() }
            .addTo(this)
        // Read once here so both flags come from the same organization snapshot; either flag being
        // true is enough to show the row.
        val organization = SessionUtils.getProviderOrganization()
        if (organization?.allowCallAvailability == true
            || organization?.allowModifyCallRouteMobile == true
        ) {
            TextWithIconModel_()
                .id("my_call_settings")
                .text(resources.getString(R.string.my_call_settings))
                .icon(R.drawable.ic_settings_my_call)
                .onTap { _, _, _, _ -> callBack.onMyCallSettings() }
                .addTo(this)
        }
        TextWithIconModel_()
            .id("notifications")
            .text(resources.getString(R.string.notifications))
            .icon(R.drawable.ic_settings_notifications)
            .onTap { _, _, _, _ -> callBack.onNotifications() }
            .addTo(this)
        // Shown only when the account allows showing account deletion.
        if (Session.getAccount().allowShowAccountDeletion) {
            TextWithIconModel_()
                .id("account")
                .text(resources.getString(R.string.account))
                .icon(R.drawable.ic_settings_account)
                .onTap { _, _, _, _ -> callBack.onAccount() }
                .addTo(this)
        }
        TextWithIconModel_()
            .id("security")
            .text(resources.getString(R.string.security))
            .icon(R.drawable.ic_settings_security)
            .onTap { _, _, _, _ -> callBack.onSecurity() }
            .addTo(this)

        HeaderHolder_()
            .id("communication")
            .label(resources.getString(R.string.communication))
            .addTo(this)
        TextWithIconModel_()
            .id("spruce_number")
            .text(resources.getString(R.string.phone_system_phone_and_sms))
            .icon(R.drawable.ic_setttings_phone_sms)
            .onTap { _, _, _, _ -> callBack.onSpruceNumber() }
            .addTo(this)
        TextWithIconModel_()
            .id("practice_links")
            .text(resources.getString(R.string.secure_messaging))
            .icon(R.drawable.ic_settings_secure_messaging)
            .onTap { _, _, _, _ -> callBack.onSecureMessaging() }
            .addTo(this)
        TextWithIconModel_()
            .id("fax")
            .text(resources.getString(R.string.fax))
            .icon(R.drawable.ic_settings_fax)
            .onTap { _, _, _, _ -> callBack.onFax() }
            .addTo(this)
        // Controlled solely by the constructor flag, unlike the session-driven rows around it.
        if (showEmail) {
            TextWithIconModel_()
                .id("email")
                .text(resources.getString(R.string.email))
                .icon(R.drawable.ic_settings_email)
                .onTap { _, _, _, _ -> callBack.onEmail() }
                .addTo(this)
        }
        // The ring groups row appears only when this list is non-null and holds at least one
        // entry; an empty list hides it just like null.
        val ralriRoLists = SessionUtils.getProviderOrganization()?.ralriRoLists
        if (!ralriRoLists.isNullOrEmpty()) {
            TextWithIconModel_()
                .id("ring_groups")
                .text(resources.getString(R.string.ring_groups))
                .icon(teamsIcon)
                .onTap { _, _, _, _ -> callBack.onRingGroups() }
                .addTo(this)
        }
        TextWithIconModel_()
            .id("schedules")
            .text(resources.getString(R.string.schedules))
            .icon(R.drawable.ic_schedules)
            .onTap { _, _, _, _ -> callBack.onSchedules() }
            .addTo(this)

        HeaderHolder_()
            .id("advanced")
            .label(resources.getString(R.string.advanced))
            .addTo(this)
        TextWithIconModel_()
            .id("saved_messages")
            .text(resources.getString(R.string.saved_messages))
            .icon(R.drawable.ic_settings_saved_messages)
            .onTap { _, _, _, _ -> callBack.onSavedMessages() }
            .addTo(this)
        TextWithIconModel_()
            .id("autoreplies")
            .text(resources.getString(R.string.autoreplies))
            .icon(R.drawable.ic_settings_auto_replies)
            .onTap { _, _, _, _ -> callBack.onAutoReplies() }
            .addTo(this)
        TextWithIconModel_()
            .id("auto_welcome")
            .text(resources.getString(R.string.auto_welcome_messages))
            .icon(R.drawable.ic_settings_auto_welcome)
            .onTap { _, _, _, _ -> callBack.onAutoWelcome() }
            .addTo(this)

        HeaderHolder_()
            .id("help")
            .label(resources.getString(R.string.help))
            .addTo(this)
        TextWithIconModel_()
            .id("help_center")
            .text(resources.getString(R.string.help_center))
            .icon(R.drawable.ic_settings_help_center)
            .onTap { _, _, _, _ -> callBack.onHelpCenter() }
            .addTo(this)
        TextWithIconModel_()
            .id("contact_support")
            .text(resources.getString(R.string.contact_support))
            .icon(R.drawable.ic_settings_contact_support)
            .onTap { _, _, _, _ -> callBack.onContactSupport() }
            .addTo(this)
        TextWithIconModel_()
            .id("status")
            .text(resources.getString(R.string.app_status))
            .icon(R.drawable.ic_settings_status)
            .onTap { _, _, _, _ -> callBack.onStatus() }
            .addTo(this)
        TextWithIconModel_()
            .id("whats_new")
            .text(resources.getString(R.string.what_s_new))
            .icon(R.drawable.ic_star_circle)
            .onTap { _, _, _, _ -> callBack.onWhatsNew() }
            .addTo(this)
        TextWithIconModel_()
            .id("feedback")
            .text(resources.getString(R.string.send_feedback))
            .icon(R.drawable.ic_settings_feedback)
            .onTap { _, _, _, _ -> callBack.onFeedback() }
            .addTo(this)
        TextWithIconModel_()
            .id("agreements")
            .text(resources.getString(R.string.agreements))
            .icon(R.drawable.ic_settings_agreement)
            .onTap { _, _, _, _ -> callBack.onAgreements() }
            .addTo(this)

        // A header with an empty label separates the sign-out row from the help section.
        HeaderHolder_()
            .id("rest")
            .label("")
            .addTo(this)
        TextWithIconModel_()
            .id("sign_out")
            .text(resources.getString(R.string.sign_out))
            .icon(R.drawable.ic_settings_sign_out)
            .onTap { _, _, _, _ -> callBack.onSignOut() }
            .addTo(this)

        // Called with ClinicUtils as receiver while this controller is also in scope, so any
        // models it adds land between the sign-out row and the version footer.
        with(ClinicUtils) { prepareController() }

        // The version footer is the last model and, unlike the other headers, forwards taps to
        // onVersion.
        HeaderHolder_()
            .id("version")
            .label(version)
            .onTap { _, _, _, _ -> callBack.onVersion() }
            .addTo(this)
    }

    /**
     * Holds one method for each tappable row plus the two announcement actions. Implementations
     * receive only the tap and perform the navigation or action themselves. Adding a row means
     * adding a method here, and every implementer must then supply it.
     */
    internal interface Callback2 {
        fun onShareSpruceLink()
        fun onSecureMessaging()
        fun onContactSupport()
        fun onSchedules()
        fun onTeammates()
        fun onSpruceNumber()
        fun onAnnouncementClick(announcementCard: AnnouncementCard)
        /**
         * The dismissal type lets the implementer tell how the card was dismissed; this controller
         * only ever passes DISMISS_BUTTON_PRESSED.
         */
        fun onAnnouncementDismiss(announcementCard: AnnouncementCard, dismissalType: AnnouncementDismissalType)
        fun onAgreements()
        fun onSecurity()
        fun onProfile()
        fun onFeedback()
        fun onAccount()
        fun onVersion()
        fun onNotifications()
        fun onPersonalPreferences()
        fun onHelpCenter()
        fun onStatus()
        fun onSignOut()
        fun onOrganizationProfile()
        fun onRingGroups()
        fun onAutoReplies()
        fun onEmail()
        fun onOrganizationPreferences()
        fun onBilling()
        fun onMyCallSettings()
        fun onReferralProgram()
        fun onFax()
        fun onTeams()
        fun onSavedMessages()
        fun onAutoWelcome()
        fun onWhatsNew()
    }
}
