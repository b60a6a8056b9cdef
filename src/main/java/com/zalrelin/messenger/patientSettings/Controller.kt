/*
 * Builds the patient settings screen as a list of Epoxy models, using an asynchronous controller.
 * The list has an account header and its rows, a help header and its rows, an unlabeled header
 * before sign out, and a tappable version header. Each tappable item forwards to its own Callback
 * method. Setting notificationsEnabled requests a rebuild, which shows or hides the
 * notifications-off status. The account row appears only when the current session account allows
 * account deletion.
 */
package com.zalrelin.messenger.patientSettings

import android.content.Context
import android.content.res.Resources
import com.airbnb.epoxy.AsyncEpoxyController
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import androidx.core.content.ContextCompat
import app.ui.models.HeaderItem_ as HeaderHolder
import app.ui.models.TextWithIconModel_ as TextWithIconModel2_
import app.ui.models.TextWithIconStatusModel_ as TextWithIconStatusModel2_
/**
 * Resources supply the labels, the context resolves the status color, and version becomes the last
 * header's label.
 */
internal class Controller(
    private val context: Context,
    private val resources: Resources,
    private val version: String,
    private val callBack: Callback
) : AsyncEpoxyController() {

    /**
     * This defaults to true, so the off status stays hidden until the owner sets it to false.
     */
    var notificationsEnabled: Boolean = true
        set(value) {
            field = value
            // Without this rebuild, the list would keep showing the previous status.
            requestModelBuild()
        }

    /**
     * The order of the add calls is the order the rows appear on screen.
     */
    override fun buildModels() {
        HeaderHolder().apply {
            id("account_header")
            label(resources.getString(R.string.account))
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("profile")
            text(resources.getString(R.string.profile))
            icon(R.drawable.ic_settings_profile)
            onTap { _, _, _, _ -> callBack.openProfile() }
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("preferences")
            text(resources.getString(R.string.preferences))
            icon(R.drawable.ic_preferences)
            onTap { _, _, _, _ -> callBack.openPreferences() }
        }.also { add(it) }

        TextWithIconStatusModel2_().apply {
            contentDescription("notifications")
            text(resources.getString(R.string.notifications))
            // The status is shown only when notifications are disabled. For example, false gives
            // showStatus(true) and shows the off status in red.
            showStatus(!notificationsEnabled)
            status(resources.getString(R.string.notifications_off_status))
            statusColor(ContextCompat.getColor(context, R.color.red_7))
            iconRes(R.drawable.ic_settings_notifications)
            onTap { _, _, _, _ -> callBack.openNotifications() }
        }.also { add(it) }

        // Session is read on each build, so a change to the account shows up only on the next
        // rebuild. A null account or null flag hides the row, because the comparison with true
        // fails.
        if (Session.getAccount()?.allowShowAccountDeletion == true) {
            TextWithIconModel2_().apply {
                contentDescription("account")
                text(resources.getString(R.string.account))
                icon(R.drawable.ic_settings_account)
                onTap { _, _, _, _ -> callBack.openAccount() }
            }.also { add(it) }

        }

        TextWithIconModel2_().apply {
            contentDescription("security")
            text(resources.getString(R.string.security))
            icon(R.drawable.ic_settings_security)
            onTap { _, _, _, _ -> callBack.openSecurity() }
        }.also { add(it) }

        HeaderHolder().apply {
            id("help")
            label(resources.getString(R.string.help))
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("helpcenter")
            text(resources.getString(R.string.help_center))
            icon(R.drawable.ic_settings_help_center)
            onTap { _, _, _, _ -> callBack.openHelpCenter() }
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("message_technical_support")
            text(resources.getString(R.string.message_technical_support))
            icon(R.drawable.ic_settings_contact_support)
            onTap { _, _, _, _ -> callBack.contactTechnicalSupport() }
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("status")
            text(resources.getString(R.string.app_status))
            icon(R.drawable.ic_settings_status)
            onTap { _, _, _, _ -> callBack.openAppStatus() }
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("feedback")
            text(resources.getString(R.string.send_feedback))
            icon(R.drawable.ic_settings_feedback)
            onTap { _, _, _, _ -> callBack.sendFeedback() }
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("agreements")
            text(resources.getString(R.string.agreements))
            icon(R.drawable.ic_settings_agreement)
            onTap { _, _, _, _ -> callBack.showAgreements() }
        }.also { add(it) }

        // A header with an empty label separates the sign-out row from the help section.
        HeaderHolder().apply {
            id("rest")
            label("")
        }.also { add(it) }

        TextWithIconModel2_().apply {
            contentDescription("sign_out")
            text(resources.getString(R.string.sign_out))
            icon(R.drawable.ic_settings_sign_out)
            onTap { _, _, _, _ -> callBack.signOut() }
        }.also { add(it) }

        // This is the only header with a tap handler, and it forwards to onVersionClicked.
        HeaderHolder().apply {
            id("version")
            label(version)
            onTap { _, _, _, _ -> callBack.onVersionClicked() }
        }.also { add(it) }
    }

    /**
     * Each method here is invoked by exactly one tappable item in buildModels, and the implementer
     * decides what each tap does.
     */
    interface Callback {
        fun openProfile()
        fun openPreferences()
        fun openNotifications()
        fun openSecurity()
        fun openHelpCenter()
        fun contactTechnicalSupport()
        fun openAppStatus()
        fun sendFeedback()
        fun signOut()
        fun onVersionClicked()
        fun openAccount()
        fun showAgreements()
    }
}
