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
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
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
}
