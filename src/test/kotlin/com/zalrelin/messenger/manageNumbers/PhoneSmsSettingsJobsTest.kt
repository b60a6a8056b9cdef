package com.zalrelin.messenger.manageNumbers

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import kotlinx.coroutines.runBlocking
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.addPortDraft
import com.zalrelin.messenger.stubs.server.addUserMedia
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.manageNumbers.phoneSystem.ViewModel as PhoneSystemViewModel
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import com.zalrelin.messenger.clinic.aiTranscription.TranscriptionOption
import com.zalrelin.messenger.domain.apollo.type.AdvancedAITranscriptionLevel
import com.zalrelin.messenger.numberTranscription.AudioType
import com.zalrelin.messenger.numberTranscription.NumberTranscriptionViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zalrelin.messenger.manageNumbers.settings.ViewModel as SettingsViewModel

/** Issue 19: phone and SMS settings, from the settings tab's "Phone system" row. */
@RunWith(RobolectricTestRunner::class)
class PhoneSmsSettingsJobsTest : SignedInScreen() {
    @Test fun hubShowsCallFlowsWhenAllowed() {
        server.data.settingsData.selfServiceEvviVia[clinic.id] = "ALLOWED"
        val screen = open<FrameActivity>(NavigationIntents.createPhoneSmsSettingsIntent(context))
        val viewModel = ViewModelProvider(screen)[SettingsViewModel::class.java]
        await { viewModel.screenState.value.initialized }
        assertTrue(viewModel.screenState.value.showSelfServiceEvviVia)
    }

    @Test fun transferRequestDeleted() {
        val draft = server.data.addPortDraft(clinic, "PHONE").apply { numbers["+14155550199"] = "Front desk" }
        val screen = open<FrameActivity>(IntentFactory.manageNumbersIntent(context))
        val viewModel = ViewModelProvider(screen)[ManageNumbersViewModel::class.java]
        await { viewModel.contactsData.value?.portNumberDraftRequestId == draft.id }
        val numbers = screen.supportFragmentManager.fragments.first { it is ManageNumbersFragment } as ManageNumbersFragment
        viewModel.deleteDraftRequest(draft.id, numbers.deletePortInContactsRequest)
        await { draft.id !in server.data.settingsData.portDrafts }
    }

    @Test fun voicemailTranscriptionTurnedOn() {
        val screen = open<FrameActivity>(NavigationIntents.createPhoneSystemSettingsIntent(context))
        val viewModel = ViewModelProvider(screen)[PhoneSystemViewModel::class.java]
        viewModel.changeVoicemailTranscriptionLegacySettings(true)
        await { server.data.setting(clinic.id, "transcribe_voicemail", "") == true && !viewModel.screenState.value.loading }
    }

    @Test fun numberLabelChanged() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550124")
        runBlocking { SessionUtils.updateMeSilent() } // as the home screen does when it starts (MainNavigator)
        val screen = open<FrameActivity>(NavigationIntents.createPhoneConfigurationIntent(context, false, number.id))
        val numbers = ViewModelProvider(screen)[ManageNumbersViewModel::class.java]
        await { numbers.provisionedNumberSettings.value?.get(number.id) != null }
        // What the label editor the screen opens publishes when the user saves.
        ViewModelProvider(screen)[EditTextExpanded.EditTextViewModel::class.java].publish(EditTextExpanded.EditTextViewModel.Text(0, "Front desk"))
        await { number.label == "Front desk" }
    }

    @Test fun numberVoicemailTranscriptionTurnedOff() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550126")
        // As the number's configuration opens it for its voicemails.
        val screen = open<FrameActivity>(NavigationIntents.createNumberTranscriptionIntent(context, number.address, AudioType.VOICEMAIL, number.id, AdvancedAITranscriptionLevel.TRANSCRIPTION_AND_SUMMARIZATION))
        val viewModel = ViewModelProvider(screen)[NumberTranscriptionViewModel::class.java]
        await { viewModel.screenState.value.initialized }
        assertNull(viewModel.screenState.value.error)
        viewModel.selectTranscriptionMode(TranscriptionOption.DO_NOT_TRANSCRIBE, AudioType.VOICEMAIL)
        await { server.data.settingsData.numberSettings[number.id]?.transcriptionModes?.get("voicemail") == "DISABLED" && !viewModel.screenState.value.loading }
    }

    @Test fun audioLibraryListed() {
        server.data.addUserMedia(clinic, "After hours")
        val screen = open<FrameActivity>(NavigationIntents.createGreetingsIntent(context))
        val library = ViewModelProvider(screen)[ManageNumbersViewModel::class.java]
        await { library.userMediaList.value?.map { it.name } == listOf("After hours") }
    }
}
