package com.zalrelin.messenger.manageNumbers

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.billing.refreshSession
import com.zalrelin.messenger.manageNumbers.configuration.PhoneConfigurationFragmentCompose
import com.zalrelin.messenger.stubs.server.Endpoint
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.next
import com.zalrelin.messenger.billing.phoneSmsScreen
import com.zalrelin.messenger.billing.settingsScreen
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.billing.scrollTo
import com.zalrelin.messenger.billing.tap
import com.zalrelin.messenger.billing.texts
import com.zalrelin.messenger.billing.shows
import com.zalrelin.messenger.billing.type
import android.view.MenuItem
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.addPortDraft
import com.zalrelin.messenger.stubs.server.NumberSettings
import com.zalrelin.messenger.stubs.server.RingEntry
import com.zalrelin.messenger.numberTranscription.CustomInstructionsFragment
import com.zalrelin.messenger.numberTranscription.NumberTranscriptionViewModel
import com.zalrelin.messenger.stubs.server.addPhoneTree
import com.zalrelin.messenger.stubs.server.ScheduleAssociation
import com.zalrelin.messenger.stubs.server.SelfServiceSchedule
import java.time.LocalDateTime
import com.zalrelin.messenger.stubs.server.addUserMedia
import com.zalrelin.messenger.ui.FrameActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import com.zalrelin.messenger.stubs.server.Subscription
import com.zalrelin.messenger.stubs.server.billing
import org.junit.Test
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.zalrelin.messenger.mediaPlayer.SimpleUserMedia
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.core.view.allViews
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.ui.MediaBrokerActivity
import org.junit.Assert.assertArrayEquals
import com.zalrelin.messenger.manageNumbers.manageRecordings.RecordingDetailFragment
import com.zalrelin.messenger.manageNumbers.manageRecordings.edit.EditRecordingFragment
import com.zalrelin.messenger.manageNumbers.phoneTrees.ManagePhoneTreeFragmentCompose
import com.zalrelin.messenger.manageNumbers.phoneTrees.SelectCallFlowFragmentCompose
import org.junit.runner.RunWith
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.zalrelin.messenger.utils.NavigationIntents
import org.robolectric.RobolectricTestRunner

/** Phone and SMS settings, from the settings tab's "Phone system" row. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the call flow screen's transition draws the number's vector icons, which need real bitmaps
class PhoneSmsSettingsJobsTest : SignedInScreen() {
    /**
     * A number's configuration, opened from its row in Manage numbers (a row is named by the number's display value). The
     * configuration finds the number in the session (without it, it closes and loads nothing): the session is refreshed first.
     */
    private fun numberConfiguration(number: Endpoint): FrameActivity {
        refreshSession()
        val screen = phoneSmsScreen(R.string.phone_numbers)
        val digits = number.address.filter(Char::isDigit).takeLast(10)
        val row = { screen.window.decorView.allViews.firstOrNull { it.transitionName?.filter(Char::isDigit)?.endsWith(digits) == true }
            ?.let { generateSequence(it) { view -> view.parent as? View }.firstOrNull { view -> view.hasOnClickListeners() } } }
        await { row() != null }
        row()!!.performClick()
        screen.fragment<PhoneConfigurationFragmentCompose>()
        return screen
    }

    /** Phone system's "Order VoIP desk phones", for the admin of a practice with a plan: its order button opens the order form. */
    @Test fun deskPhonesOrderFormOpened() {
        server.data.billing.subscriptions[clinic.id] = Subscription("BASIC", "billing@harbor.test", "tok_4242", 1)
        val screen = phoneSmsScreen(R.string.order_voip_desk_phones)
        tap(screen.window.decorView, context.getString(R.string.order_voip_phones))
        var form: Intent? = null
        await { form = shadowOf(screen).nextStartedActivity; form != null }
        assertEquals("${server.url.replace("127.0.0.1", "localhost")}/org/${clinic.id}/settings/phone/desk-phones/order", form!!.data.toString())
    }

    @Test fun hubShowsCallFlowsWhenAllowed() {
        server.data.settingsData.selfServiceEvviVia[clinic.id] = "ALLOWED"
        val screen = settingsScreen(R.string.phone_system_phone_and_sms)
        await { tappable(screen.window.decorView, context.getString(R.string.call_flows_phone_trees)) != null }
    }

    /** The practice's number and its transfer request listed; the request's menu, Delete, confirmed; then no request shows (none without a draft). */
    @Test fun transferRequestDeleted() {
        val draft = server.data.addPortDraft(clinic, "PHONE").apply { numbers["+14155550199"] = "Front desk" }
        server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550100")
        val screen = phoneSmsScreen(R.string.phone_numbers)
        val request = { screen.window.decorView.allViews.filterIsInstance<TextView>().any { it.text.toString() == context.getString(R.string.number_transfer_request) } }
        val more = { screen.window.decorView.allViews.firstOrNull { it.id == R.id.more && it.isShown } }
        // The practice's number (its row is named by the number) and the transfer request are listed.
        await { request() && more() != null && screen.window.decorView.allViews.any { it.transitionName?.filter(Char::isDigit)?.endsWith("4155550100") == true } }
        more()!!.performClick()
        // AppCompat's popup menu lists its items in a window of its own.
        @Suppress("UNCHECKED_CAST") val windows = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) } as List<View>
        val menu = windows.flatMap { it.allViews.toList() }.filterIsInstance<ListView>().last()
        val delete = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title.toString() == context.getString(R.string.delete) }
        menu.performItemClick(null, delete, menu.adapter.getItemId(delete))
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        await { draft.id !in server.data.settingsData.portDrafts && !request() }
    }

    /** The legacy voicemail transcription (the practice's AI transcription is off), switched on. */
    @Test fun voicemailTranscriptionTurnedOn() {
        server.data.settingsData.preferences(clinic).advancedAITranscriptionLevel = "DISABLED"
        val screen = phoneSmsScreen(R.string.phone_system_settings)
        tap(screen.window.decorView, context.getString(R.string.off))
        await { server.data.setting(clinic.id, "transcribe_voicemail", "") == true && tappable(screen.window.decorView, context.getString(R.string.on)) != null }
    }

    /** The label's row of a number's configuration, and the label editor it opens. */
    @Test fun numberLabelChanged() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550124", label = "Main line")
        val screen = numberConfiguration(number)
        scrollTo(screen.window.decorView, "number_settings")
        tap(screen.window.decorView, "Main line")
        screen.fragment<EditTextExpanded>()
        screen.findViewById<EditText>(R.id.input).setText("Front desk")
        screen.findViewById<View>(R.id.saveButton).performClick()
        await { number.label == "Front desk" }
    }

    /**
     * A number's configuration in its initial setup (as the setup flow opens it), the keyboard shown: the Complete button
     * stands whole above the keyboard.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test fun initialSetupCompleteButtonClearsTheKeyboard() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550133")
        refreshSession()
        val screen = open<FrameActivity>(NavigationIntents.createPhoneConfigurationIntent(context, true, number.id))
        val root = screen.window.decorView
        val complete = { nodes(root).firstOrNull { SemanticsActions.OnClick in it.config && context.getString(R.string.complete) in it.texts() } }
        await { complete() != null }
        val keyboard = root.height / 3
        val insets = WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, keyboard))
            .setVisible(WindowInsetsCompat.Type.ime(), true).build()
        ViewCompat.dispatchApplyWindowInsets(root.allViews.filterIsInstance<ViewRootForTest>().first().view, insets)
        await { complete()!!.boundsInWindow.let { it.height > 0 && it.bottom <= root.height - keyboard } }
    }

    /** A number's voicemail transcription, from its configuration's row, set not to transcribe. */
    @Test fun numberVoicemailTranscriptionTurnedOff() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550126")
        val configuration = numberConfiguration(number)
        scrollTo(configuration.window.decorView, "voicemail")
        tap(configuration.window.decorView, context.getString(R.string.ai_transcription_and_summarization))
        val screen = next<FrameActivity>(configuration)
        tap(screen.window.decorView, context.getString(R.string.do_not_summarize_or_transcribe_voicemails))
        await { server.data.settingsData.numberSettings[number.id]?.transcriptionModes?.get("voicemail") == "DISABLED" }
    }

    /**
     * A number's custom instructions for its voicemails' summaries, from the transcription screen's card: the screen's
     * title and texts are whole (none shows an unfilled placeholder); the instructions turned on, typed and saved reach the number.
     */
    @Test fun numberCustomInstructionsSaved() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550129")
        server.data.settingsData.numberSettings.getOrPut(number.id) { NumberSettings() }.transcriptionModes["voicemail"] = "TRANSCRIBE_AND_SUMMARIZE"
        val configuration = numberConfiguration(number)
        scrollTo(configuration.window.decorView, "voicemail")
        tap(configuration.window.decorView, context.getString(R.string.ai_transcription_and_summarization))
        val screen = next<FrameActivity>(configuration)
        val card = { nodes(screen.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config && context.getString(R.string.custom_instructions) in it.texts() } }
        // The card, below the modes, shows once the number's mode has loaded.
        await { nodes(screen.window.decorView).firstOrNull { SemanticsActions.ScrollBy in it.config }?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 100_000f); card() != null }
        card()!!.config[SemanticsActions.OnClick].action!!()
        val root = screen.fragment<CustomInstructionsFragment>().let { fragment -> await { fragment.view != null }; fragment.requireView() }
        val texts = { nodes(root).flatMap { it.texts() } }
        await { texts().any { context.getString(R.string.see_examples_here) in it } }
        assertEquals(listOf<String>(), texts().filter { "%1\$s" in it })
        val viewModel = ViewModelProvider(screen)[NumberTranscriptionViewModel::class.java]
        await { viewModel.screenState.value.summarizationFeatureAvailableForOrg }
        tap(root, context.getString(R.string.off))
        await { shows(root, context.getString(R.string.on)) }
        type(root, context.getString(R.string.custom_instructions_for_ai_summarization), "Name the pharmacy the caller asks about")
        tap(root, context.getString(R.string.save))
        val settings = { server.data.settingsData.numberSettings.getValue(number.id) }
        await { settings().customInstructions["voicemail"] == "Name the pharmacy the caller asks about" && settings().customInstructionsEnabled["voicemail"] == true }
    }

    /** From a number's configuration, the voicemail greeting set to a recording of the audio library, picked by its name. */
    @Test fun voicemailGreetingSetToARecording() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550127")
        val recording = server.data.addUserMedia(clinic, "After hours")
        server.data.addUserMedia(clinic, "Lunch break")
        val configuration = numberConfiguration(number)
        // The voicemail card sits below the screen's fold: the list scrolls to it, as a user's swipe does.
        scrollTo(configuration.window.decorView, "voicemail")
        await { tappable(configuration.window.decorView, "Voicemail greeting") != null }
        tappable(configuration.window.decorView, "Voicemail greeting")!!.config[SemanticsActions.OnClick].action!!()
        val greeting = open<FrameActivity>(shadowOf(configuration).nextStartedActivityForResult.intent)
        val greetingModel = ViewModelProvider(greeting)[com.zalrelin.messenger.veltaVo.ViewModel::class.java]

        await { tappable(greeting.window.decorView, "Custom greeting") != null }
        tappable(greeting.window.decorView, "Custom greeting")!!.config[SemanticsActions.OnClick].action!!()
        // Without a recording the custom greeting opens the audio library to pick one: the recording's row, by its name, then
        // Select, whose pick the library hands back.
        var picker: Intent? = null
        await { picker = shadowOf(greeting).nextStartedActivityForResult?.intent; picker != null }
        val library = open<FrameActivity>(picker!!)
        await { tappable(library.window.decorView, "After hours") != null }
        tappable(library.window.decorView, "After hours")!!.click()
        tap(library.window.decorView, context.getString(R.string.select))
        await { library.isFinishing }
        shadowOf(greeting).receiveResult(picker!!, shadowOf(library).resultCode, shadowOf(library).resultIntent)
        await { greetingModel.voicemailSetting?.voicemailMedia?.userMedia?.id == recording.id && tappable(greeting.window.decorView, "Save") != null }
        tappable(greeting.window.decorView, "Save")!!.config[SemanticsActions.OnClick].action!!()
        await { greeting.isFinishing }
        assertTrue(server.data.settingsData.numberSettings[number.id]?.voicemailMediaId == recording.id)
    }

    /** A recording of the audio library, opened from the row that shows its name, renamed in its editor, then deleted there. */
    @Test fun recordingRenamedThenDeleted() {
        val recording = server.data.addUserMedia(clinic, "After hours")
        server.data.addUserMedia(clinic, "Lunch break")
        val library = phoneSmsScreen(R.string.audio_library_greetings_prompts)
        val root = library.window.decorView
        // Each recording's row shows its name with its player.
        await { tappable(root, "Lunch break") != null && tappable(root, "After hours") != null }
        tappable(root, "After hours")!!.click()
        // The detail screen's edit button, the top bar's last icon (it has no text).
        fun edit() {
            await { library.fragments().any { it is RecordingDetailFragment } && library.fragments().none { it is EditRecordingFragment } && nodes(root).any { it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == recording.name } } }
            nodes(root).filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config }
                .sortedWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).first().click()
            await { library.fragments().any { it is EditRecordingFragment } && tappable(root, "Save") != null }
        }
        edit()
        val name = nodes(root).first { SemanticsActions.SetText in it.config && it.config.getOrNull(SemanticsProperties.EditableText)?.text == "After hours" }
        name.config[SemanticsActions.SetText].action!!(AnnotatedString("Front desk"))
        await { nodes(root).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Front desk" } }
        tappable(root, "Save")!!.click()
        await { recording.name == "Front desk" }
        edit()
        await { tappable(root, "Delete recording") != null }
        tappable(root, "Delete recording")!!.click()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.getActionButton(WhichButton.POSITIVE).performClick()
        await { recording.id !in server.data.settingsData.userMedia && library.fragments().none { it is RecordingDetailFragment || it is EditRecordingFragment } }
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    /** A new recording of the library from an audio document the user picks, uploaded and saved under the name typed. */
    @Test fun uploadedAudioFileBecomesARecording() {
        val library = phoneSmsScreen(R.string.audio_library_greetings_prompts)
        val root = library.window.decorView
        await { tappable(root, "Add audio file") != null }
        tappable(root, "Add audio file")!!.click()
        await { tappable(root, "Upload audio file") != null }
        nodes(root).first { SemanticsActions.SetText in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Name" } }
            .let { it.config[SemanticsActions.SetText].action!!(AnnotatedString("Front desk greeting")) }
        tappable(root, "Upload audio file")!!.click()
        var pick: Intent? = null
        await { pick = shadowOf(library).nextStartedActivityForResult?.intent; pick != null }
        // The media broker the screen opens asks the system's picker for an audio document; the picker hands one back.
        val broker = open<MediaBrokerActivity>(pick!!)
        val picker = shadowOf(broker).nextStartedActivityForResult
        val sound = silence()
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMusic%2Fgreeting.wav")
        shadowOf(broker.contentResolver).registerInputStream(document, sound.inputStream())
        shadowOf(broker).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        await { broker.isFinishing }
        shadowOf(library).receiveResult(pick!!, shadowOf(broker).resultCode, shadowOf(broker).resultIntent)
        await { library.fragments().any { it is EditRecordingFragment } && tappable(root, "Save") != null }
        tappable(root, "Save")!!.click()
        var created: com.zalrelin.messenger.stubs.server.UserMediaItem? = null
        await { networkUp(); created = server.data.settingsData.userMedia.values.firstOrNull { it.organizationId == clinic.id }; created != null && library.fragments().none { it is EditRecordingFragment } }
        assertTrue(created!!.name == "Front desk greeting")
        assertArrayEquals(sound, server.data.media[created!!.mediaId!!]!!.bytes)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    }

    /** A new recording of the library recorded with the microphone in the recorder sheet, uploaded and saved under the name typed. */
    @Test fun recordedGreetingBecomesARecording() {
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val library = phoneSmsScreen(R.string.audio_library_greetings_prompts)
        val root = library.window.decorView
        await { tappable(root, "Add audio file") != null }
        tappable(root, "Add audio file")!!.click()
        await { tappable(root, "Record audio") != null }
        nodes(root).first { SemanticsActions.SetText in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == "Name" } }
            .let { it.config[SemanticsActions.SetText].action!!(AnnotatedString("Lunch greeting")) }
        tappable(root, "Record audio")!!.click()
        // The sheet's record button (the form's "Record audio" row shows the same hint under its title).
        val record = { text: String -> nodes(root).firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } == listOf(text) } }
        await { record("Tap or hold to record") != null }
        record("Tap or hold to record")!!.click()
        await { record("Tap to stop") != null }
        record("Tap to stop")!!.click()
        // The recording goes to the editor; the microphone's sound is in the file the recorder was given (Robolectric's recorder writes none).
        val editor = library.fragment<EditRecordingFragment>()
        val sound = silence()
        java.io.File(editor.requireArguments().getParcelable<SimpleUserMedia>("user_media")!!.uri.path!!).writeBytes(sound)
        await { tappable(root, "Save") != null }
        tappable(root, "Save")!!.click()
        var created: com.zalrelin.messenger.stubs.server.UserMediaItem? = null
        await { networkUp(); created = server.data.settingsData.userMedia.values.firstOrNull { it.organizationId == clinic.id }; created != null && library.fragments().none { it is EditRecordingFragment } }
        assertTrue(created!!.name == "Lunch greeting")
        assertArrayEquals(sound, server.data.media[created!!.mediaId!!]!!.bytes)
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    }

    /** From a number's configuration, its call flow turned on with the practice's call flow answering around the clock. */
    @Test fun numberCallFlowTurnedOn() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550128")
        val tree = server.data.addPhoneTree(clinic, "Main menu")
        val configuration = numberConfiguration(number)
        val root = configuration.window.decorView
        // The call flow card sits below the screen's fold: the list scrolls to it, as a user's swipe does.
        scrollTo(root, "phone_tree_card")
        await { tappable(root, "Manage call flow") != null }
        tappable(root, "Manage call flow")!!.click()
        await { configuration.fragments().any { it is ManagePhoneTreeFragmentCompose } && tappable(root, "Off") != null }
        tappable(root, "Off")!!.click()
        await { tappable(root, "Select call flow") != null }
        tappable(root, "Select call flow")!!.click()
        await { tappable(root, "Main menu") != null }
        tappable(root, "Main menu")!!.click()
        await { configuration.fragments().any { it is ManagePhoneTreeFragmentCompose } && tappable(root, "Main menu") != null && tappable(root, "Save") != null }
        tappable(root, "Save")!!.click()
        await { server.data.settingsData.numberSettings[number.id]?.phoneTreeId == tree.id && configuration.fragments().none { it is ManagePhoneTreeFragmentCompose } }
    }

    /** A call flow picked for a number shows as the selected one when its picker is opened again from the call flow screen. */
    @Test fun numberCallFlowPickerShowsTheCurrentOne() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550132")
        server.data.addPhoneTree(clinic, "Main menu")
        val configuration = numberConfiguration(number)
        val root = configuration.window.decorView
        scrollTo(root, "phone_tree_card")
        await { tappable(root, "Manage call flow") != null }
        tappable(root, "Manage call flow")!!.click()
        await { configuration.fragments().any { it is ManagePhoneTreeFragmentCompose } && tappable(root, "Off") != null }
        tappable(root, "Off")!!.click()
        await { tappable(root, "Select call flow") != null }
        tappable(root, "Select call flow")!!.click()
        await { tappable(root, "Main menu") != null }
        tappable(root, "Main menu")!!.click()
        // Back on the call flow screen (the picker's rows gone), its row names the picked call flow and opens the picker again.
        await { configuration.fragments().none { it is SelectCallFlowFragmentCompose } && tappable(root, "Main menu")?.config?.contains(SemanticsProperties.Selected) == false }
        tappable(root, "Main menu")!!.click()
        await { configuration.fragments().any { it is SelectCallFlowFragmentCompose } && tappable(root, "Main menu")?.config?.getOrNull(SemanticsProperties.Selected) == true }
    }

    /** From a number's configuration, another call flow answers its calls for the rest of the schedule's period in force. */
    @Test fun numberCallFlowOverridden() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550129")
        val regular = server.data.addPhoneTree(clinic, "Main menu")
        val holiday = server.data.addPhoneTree(clinic, "Holiday menu")
        // The number answers on an office-hours schedule whose business hours, in force for two more hours, run the main menu.
        val schedule = SelfServiceSchedule(server.data.newId("sch"), clinic.id, "Office hours").also { server.data.settingsData.schedules[it.id] = it }
        schedule.activePeriodId = server.data.newId("per").also { schedule.periods[it] = "Business hours" to "BUSINESS_HOURS" }
        schedule.activeUntil = LocalDateTime.now().plusHours(2)
        val association = ScheduleAssociation(server.data.newId("sra"), number.id, "PHONE_TREE").also { schedule.associations += it }
        association.phoneTreeInPeriod[schedule.activePeriodId] = regular.id
        val configuration = numberConfiguration(number)
        val root = configuration.window.decorView
        await { tappable(root, "Override") != null }
        tappable(root, "Override")!!.click()
        await { tappable(root, "Holiday menu") != null }
        tappable(root, "Holiday menu")!!.click()
        await { tappable(root, "Override")?.config?.contains(SemanticsProperties.Disabled) == false }
        tappable(root, "Override")!!.click()
        // The confirmation opens in a window of its own.
        await { ShadowDialog.getLatestDialog()?.isShowing == true && tappable(ShadowDialog.getLatestDialog().window!!.decorView, "Enable") != null }
        tappable(ShadowDialog.getLatestDialog().window!!.decorView, "Enable")!!.click()
        await { association.overridePhoneTreeId == holiday.id && configuration.fragments().none { it.javaClass.simpleName == "PhoneTreeOverrideFragmentCompose" } }
        // The configuration shows the override and when the schedule resumes (its period in force ends); its management screen
        // cancels it: the regular call flow takes over again, and the card offers a new override.
        val resumes = "The regular schedule will resume on " + schedule.activeUntil!!.format(java.time.format.DateTimeFormatter.ofPattern("EEEE, MMMM d"))
        await { tappable(root, "Manage override") != null && nodes(root).any { node -> node.texts().any { it.startsWith(resumes) } } }
        tappable(root, "Manage override")!!.click()
        await { tappable(root, "Cancel override") != null }
        tappable(root, "Cancel override")!!.click()
        await { configuration.fragments().none { it.javaClass.simpleName == "ManageOverrideFragmentCompose" } }
        await { tappable(root, "Override") != null && nodes(root).none { node -> node.texts().any { it.startsWith("Override on") } } }
        ShadowDialog.getLatestDialog()?.dismiss()
    }

    /** A number's numbers-to-ring row opens its ring list; an entry turned on there, the number's status card rings it. */
    @Test fun numberRingListEntryTurnedOn() {
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550131")
        val entry = RingEntry(server.data.newId("rle"), "PHONE_NUMBER", "+14155550142", "Cell", false)
        server.data.settingsData.ringLists.values.first { it.numberId == number.id }.entries += entry
        val configuration = numberConfiguration(number)
        val root = configuration.window.decorView
        scrollTo(root, "numbers_to_ring_card")
        tap(root, context.getString(R.string.manage_numbers_to_ring))
        var toList: Intent? = null
        await { toList = shadowOf(configuration).nextStartedActivityForResult?.intent?.takeIf { it.hasExtra("ring_list_id") }; toList != null }
        val list = open<FrameActivity>(toList!!)
        val switch = { nodes(list.window.decorView).firstOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config } }
        await { shows(list.window.decorView, "Cell") && switch() != null }
        switch()!!.click()
        await { entry.enabled }
        list.finish()
        shadowOf(configuration).receiveResult(toList!!, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        scrollTo(root, "phone_status")
        await { shows(root, context.getString(R.string.numbers_to_ring_active)) }
    }

    private fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!() }

    /** A tenth of a second of silence, as a WAV file the editor's player can open. */
    private fun silence(): ByteArray = java.io.ByteArrayOutputStream().apply { java.io.DataOutputStream(this).run {
        writeBytes("RIFF"); writeInt(Integer.reverseBytes(36 + 1600)); writeBytes("WAVEfmt "); writeInt(Integer.reverseBytes(16))
        writeShort(java.lang.Short.reverseBytes(1).toInt()); writeShort(java.lang.Short.reverseBytes(1).toInt()); writeInt(Integer.reverseBytes(8000)); writeInt(Integer.reverseBytes(16000))
        writeShort(java.lang.Short.reverseBytes(2).toInt()); writeShort(java.lang.Short.reverseBytes(16).toInt()); writeBytes("data"); writeInt(Integer.reverseBytes(1600)); write(ByteArray(1600)) } }.toByteArray()
}
