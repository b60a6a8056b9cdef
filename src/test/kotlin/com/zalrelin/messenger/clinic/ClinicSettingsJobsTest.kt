package com.zalrelin.messenger.clinic

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.clinic.aiTranscription.AiTranscriptionViewModel
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.clinic.clinicPreferences.ClinicPreferencesViewModel
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.CallPreferencesInput
import com.zalrelin.messenger.domain.apollo.type.CreateManagedCustomFieldInput
import com.zalrelin.messenger.domain.apollo.type.DarkModePreference
import android.view.View
import android.widget.EditText
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.fragments.ChooseEmailFragment
import com.zalrelin.messenger.ui.fragments.CreateDomainFragment
import com.zalrelin.messenger.ui.fragments.EmailSetupFragment
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zalrelin.messenger.clinic.additionalContactsFields.ViewModel as CustomFieldsViewModel
import com.zalrelin.messenger.clinic.myCallSettings.ViewModel as CallSettingsViewModel
import com.zalrelin.messenger.clinic.myPreferences.ViewModel as MyPreferencesViewModel

/** Issue 16: clinic settings, from the screens the settings tab's rows open. */
@RunWith(RobolectricTestRunner::class)
class ClinicSettingsJobsTest : SignedInScreen() {
    private val preferences get() = server.data.settingsData.preferences(clinic)

    @Test fun organisationPreferencesShowTagsInLists() {
        val screen = open<FrameActivity>(NavigationIntents.createClinicPreferencesIntent(context))
        val viewModel = ViewModelProvider(screen)[ClinicPreferencesViewModel::class.java]
        viewModel.updateShowTagsInConversationLists(true)
        await { preferences.showTagsInConversationLists }
    }

    @Test fun customContactFieldAdded() {
        val screen = open<FrameActivity>(NavigationIntents.createManagedFieldsIntent(context))
        ViewModelProvider(screen)[CustomFieldsViewModel::class.java].createField(CreateManagedCustomFieldInput(name = "Insurance"))
        await { server.data.contacts.managedCustomFields[clinic.id].orEmpty().any { it.name == "Insurance" } }
    }

    @Test fun voicemailsSummarised() {
        val screen = open<FrameActivity>(NavigationIntents.createAiTranscriptionSettingsIntent(context))
        ViewModelProvider(screen)[AiTranscriptionViewModel::class.java].updateVoicemailMode(TranscriptionOption.SUMMARIZE_AND_TRANSCRIBE)
        await { preferences.transcriptionModes["voicemail"] == "TRANSCRIBE_AND_SUMMARIZE" }
    }

    private val myPreferences get() = server.data.settingsData.preferences(server.data.entities.values.first { it.organizationId == clinic.id && it.isAdmin })

    @Test fun darkModeTurnedOn() {
        val screen = open<FrameActivity>(NavigationIntents.createProviderPreferencesIntent(context))
        ViewModelProvider(screen)[MyPreferencesViewModel::class.java].updateDarkModePreference(DarkModePreference.ON)
        await { myPreferences.darkMode == "ON" }
    }

    @Test fun mobileStopsRingingForCalls() {
        val screen = open<FrameActivity>(NavigationIntents.createCallSettingsIntent(context))
        val viewModel = ViewModelProvider(screen)[CallSettingsViewModel::class.java]
        viewModel.updateCallPreferences(CallPreferencesInput(callAvailabilityMobile = Optional.present(BooleanInput(false))))
        await { !myPreferences.callAvailabilityMobile && !viewModel.screenState.value.loading }
    }

    @Test fun clinicEmailSetUp() {
        // What the clinic settings' Email row opens for a clinic without an address (ClinicCallbacks.onEmail).
        val screen = open<FrameActivity>(IntentFactory.emailSetupIntent(context, CreateDomainFragment::class.java.name, null))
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
