package com.zalrelin.messenger.clinic

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.clinic.additionalContactsFields.EditManagedCustomFields
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel
import com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesViewModel
import com.zalrelin.messenger.home
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.rowShowing
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.shownDialog
import com.zalrelin.messenger.stubs.server.addManagedCustomField
import com.zalrelin.messenger.tapText
import com.zalrelin.messenger.composeNode
import com.zalrelin.messenger.billing.refreshSession
import com.zalrelin.messenger.stubs.server.SoftphoneDevice
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.start
import com.zalrelin.messenger.billing.shows
import androidx.core.view.allViews
import androidx.compose.ui.semantics.SemanticsProperties
import com.zalrelin.messenger.ui.fragments.ChooseEmailFragment
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment
import com.zalrelin.messenger.ui.fragments.EmailSetupFragment
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Clinic settings, from the settings tab's rows and the controls of the screens they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the dark mode screen draws vector icons, which need real bitmaps
class ClinicSettingsJobsTest : SignedInScreen() {
    private val preferences get() = server.data.settingsData.preferences(clinic)

    /** The screen a Settings row opens from the signed-in home. */
    private fun fromSettings(label: Int): FragmentActivity = home().run { settingsRow(label).performClick(); nextScreen() }

    @Test fun organisationPreferencesShowTagsInLists() {
        fromSettings(R.string.organization_preferences)
        tapText(context.getString(R.string.show_tags_in_conversation_lists))
        await { preferences.showTagsInConversationLists }
    }

    /** The server's answer to the tags switch keeps the AI transcription row, which the practice has on. */
    @Test fun showTagsKeepsAiTranscriptionRow() {
        val organization = fromSettings(R.string.organization_preferences)
        val viewModel = ViewModelProvider(organization)[ClinicPreferencesViewModel::class.java]
        await { viewModel.screenState.value.clinicPreferences.showAiTranscriptionAndSummarization }
        tapText(context.getString(R.string.show_tags_in_conversation_lists))
        await { preferences.showTagsInConversationLists }
        await { !viewModel.screenState.value.loading }
        assertTrue(viewModel.screenState.value.clinicPreferences.showAiTranscriptionAndSummarization)
    }

    /** The practice's custom contact fields list its field, which a tap renames; a new field is added; the rows follow both. */
    @Test fun customContactFieldAdded() {
        val allergies = server.data.addManagedCustomField(clinic, "Allergies")
        val organization = fromSettings(R.string.organization_preferences)
        tapText(context.getString(R.string.custom_fields_for_contacts))
        val screen = organization.nextScreen().fragment<EditManagedCustomFields>().requireView()
        val fields = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val progress = screen.findViewById<View>(R.id.progress) // the screen's progress bar, shown while a change runs
        /** Types [name] into the dialog the tap opened and confirms it. */
        fun name(name: String) = (shownDialog() as MaterialDialog).run {
            getInputField().setText(name)
            getActionButton(WhichButton.POSITIVE).performClick()
        }
        fields.rowShowing("Allergies").performClick()
        name("Allergy notes")
        await { allergies.name == "Allergy notes" }
        fields.rowShowing("Allergy notes")
        await { progress.visibility != View.VISIBLE }
        fields.rowShowing(context.getString(R.string.add_new_contact_field)).performClick()
        name("Insurance")
        await { server.data.contacts.managedCustomFields[clinic.id].orEmpty().any { it.name == "Insurance" } }
        fields.rowShowing("Insurance")
        await { progress.visibility != View.VISIBLE }
    }

    @Test fun voicemailsSummarised() {
        val organization = fromSettings(R.string.organization_preferences)
        tapText(context.getString(R.string.ai_transcription_and_summarization))
        val screen = organization.nextScreen()
        tapText(context.getString(R.string.edit)) // the voicemails card's
        tapText(context.getString(R.string.summarize_and_transcribe_voicemails))
        await { preferences.transcriptionModes["voicemail"] == "TRANSCRIBE_AND_SUMMARIZE" }
        // The answer comes back as saved: no error to show.
        val viewModel = ViewModelProvider(screen)[AiTranscriptionViewModel::class.java]
        await { !viewModel.screenState.value.loading }
        assertNull(viewModel.screenState.value.error)
    }

    private val myPreferences get() = server.data.settingsData.preferences(server.data.entities.values.first { it.organizationId == clinic.id && it.isAdmin })

    @Test fun darkModeTurnedOn() {
        fromSettings(R.string.personal_preferences)
        tapText(context.getString(R.string.system)) // the dark mode row
        tapText(context.getString(R.string.dark_mode_on))
        await { myPreferences.darkMode == "ON" }
    }

    /** Of the practice's two numbers, the default phone number picked in Personal preferences is the one shown on reopening. */
    @Test fun defaultPhoneNumberPicked() {
        val admin = server.data.entities.values.first { it.organizationId == clinic.id && it.isAdmin }
        val front = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550171", label = "Front desk")
        val billing = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550172", label = "Billing line")
        val screen = fromSettings(R.string.personal_preferences)
        tapText(front.address) // the default phone number's card
        val picker = shownDialog().window!!.decorView.allViews.filterIsInstance<RecyclerView>().first()
        picker.rowShowing("Billing line").performClick()
        await { server.data.start.defaultEndpoints[admin.id]?.get(ContactType.PHONE) == billing.id }
        screen.finish()
        val reopened = fromSettings(R.string.personal_preferences)
        await { shows(reopened.window.decorView, billing.address) }
    }

    @Test fun mobileStopsRingingForCalls() {
        fromSettings(R.string.my_call_settings)
        tapText(context.getString(R.string.edit)) // the mobile phones section's, where the mobile phone to ring shows
        tapText(context.getString(R.string.allow_incoming_calls_on_mobile_phones))
        tapText("Continue")
        await { !myPreferences.callAvailabilityMobile }
    }

    /** The mobile phones' caller ID display set to a partial name: My call settings shows it, and the tablet that rings. */
    @Test fun mobileCallerIdShowsAPartialName() {
        clinic.flags["allowModifyCallRouteMobile"] = true
        myPreferences.tabletDevice = SoftphoneDevice("device-tablet", "Front desk tablet", 1.0)
        refreshSession()
        val screen = fromSettings(R.string.my_call_settings)
        tapText(context.getString(R.string.edit)) // the mobile phones section's
        tapText(context.getString(R.string.display_full_name)) // the caller ID display row
        tapText(context.getString(R.string.display_partial_name))
        await { myPreferences.callerIdMobile == "REDACTED_NAME" }
        repeat(2) { screen.onBackPressedDispatcher.onBackPressed() }
        composeNode(context.getString(R.string.display_partial_name), SemanticsProperties.Text)
        composeNode("Front desk tablet", SemanticsProperties.Text)
    }

    /**
     * The tablets' and the desk phones' sections, shown for the devices the server names: the tablets' Edit, where the
     * tablet's caller ID is set to a partial name, and the desk phones' Edit, where another of the practice's desk phones is picked.
     */
    @Test fun tabletAndDeskPhoneSettingsEdited() {
        clinic.flags["allowModifyCallRouteMobile"] = true
        myPreferences.tabletDevice = SoftphoneDevice("device-tablet", "Front desk tablet", 1.0)
        myPreferences.deskPhoneToRing = server.data.addEntity(clinic, "Front desk phone", "", EntityKind.PHONE).id
        myPreferences.callAvailabilityDeskPhones = true
        val backOffice = server.data.addEntity(clinic, "Back office phone", "", EntityKind.PHONE)
        refreshSession()
        val screen = fromSettings(R.string.my_call_settings)
        composeNode("Front desk phone", SemanticsProperties.Text)
        tapText(context.getString(R.string.edit), skip = 1) // the tablets section's
        tapText(context.getString(R.string.display_full_name)) // the tablet's caller ID card
        tapText(context.getString(R.string.display_partial_name))
        await { myPreferences.callerIdTablet == "REDACTED_NAME" }
        repeat(2) { screen.onBackPressedDispatcher.onBackPressed() }
        tapText(context.getString(R.string.edit), skip = 2) // the desk phones section's
        tapText(context.getString(R.string.desk_phones))
        tapText("Back office phone")
        await { myPreferences.deskPhoneToRing == backOffice.id }
    }

    @Test fun clinicEmailSetUp() {
        // The Email row opens the setup for a clinic without an address.
        val screen = fromSettings(R.string.email)
        val domain = "harbor" + clinic.id.filter(Char::isLetterOrDigit)
        await { screen.fragments().any { it is CreateDomainFragment && it.view != null } } // the pager lays its pages out on frames
        val domainPage = screen.fragment<CreateDomainFragment>().requireView()
        domainPage.findViewById<EditText>(R.id.domainField).setText(domain)
        domainPage.findViewById<View>(R.id.submitButton).performClick()
        await { screen.fragment<EmailSetupFragment>().getArg("domain") != null }
        await { screen.fragments().any { it is ChooseEmailFragment && it.view != null } }
        val emailPage = screen.fragment<ChooseEmailFragment>().requireView()
        emailPage.findViewById<EditText>(R.id.emailField).setText("frontdesk")
        emailPage.findViewById<View>(R.id.submitButton).performClick()
        await { screen.fragment<EmailSetupFragment>().getArg("email") == "frontdesk@$domain.clinicmail.example" }
        assertTrue(Session.getOrganization().contacts.any { it.value == "frontdesk@$domain.clinicmail.example" })
    }
}
