package com.zalrelin.messenger.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.R
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.control
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.inbox.signInTeammate
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import androidx.core.view.allViews
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.Entity
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.EntityProfileRecord
import com.zalrelin.messenger.awaitFrames
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.billing.texts
import com.zalrelin.messenger.ui.DocumentScannerActivity
import com.google.mlkit.vision.documentscanner.DocumentScanActivity
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.shadows.ShadowDialog
import com.zalrelin.messenger.stubs.server.addSavedMessage
import com.zalrelin.messenger.stubs.server.conversations
import com.zalrelin.messenger.stubs.server.addVisitCategory
import com.zalrelin.messenger.stubs.server.scheduledMessagesOf
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.conversation.create.CreateNewConversation
import com.zalrelin.messenger.savedMessage.SavedMessagesFragment
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.ui.fragments.NewTeamThreadFragment
import com.zalrelin.messenger.ui.fragments.PaymentRequestFragment
import com.zalrelin.messenger.ui.fragments.ProviderAttachVisitFragment
import com.zalrelin.messenger.ui.fragments.VisitPreviewWebViewFragment
import android.view.inputmethod.EditorInfo
import com.zalrelin.messenger.utils.Event
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.ui.TransparentDialogThemeActivity
import com.zalrelin.messenger.utils.DeepLinkRouter
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The composer of a conversation, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ComposerJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    private lateinit var me: Entity
    private lateinit var thread: com.zalrelin.messenger.stubs.server.Thread

    /** The conversation screen the app opens for a new patient thread of the signed-in provider. */
    private fun conversationIntent(): android.content.Intent {
        me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Fay", "Lund").also { server.data.addEndpoint(clinic, ContactType.EMAIL, "fay@mail.test", it) }
        thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
        server.data.addMessage(thread, patient, "Can I come in today?")
        return IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Fay Lund", clinic.id, thread.id)
    }

    /**
     * Picks the document [bytes] through [composer]'s attachment sheet: its "Attach file" starts MediaBrokerActivity, which opens the
     * document picker; the picker answers with a content:// document, whose copy comes back to the composer's draft.
     */
    private fun attachDocument(screen: android.app.Activity, composer: Composer, bytes: ByteArray) {
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Attach file") }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaBrokerActivity::class.java.name, picker.intent.component?.className)
        val broker = launch(MediaBrokerActivity::class.java, picker.intent)
        val documents = shadowOf(broker).nextStartedActivityForResult
        val document = Uri.parse("content://${Documents.AUTHORITY}/document/71")
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        shadowOf(broker.application.contentResolver).registerInputStreamSupplier(document) { java.io.ByteArrayInputStream(bytes) }
        shadowOf(broker).receiveResult(documents.intent, Activity.RESULT_OK, Intent().setData(document))
        val picked = await { shadowOf(broker).resultIntent?.takeIf { broker.isFinishing } }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        await { composer.viewModel.currentDraft()?.documents?.firstOrNull() }
    }

    /** Text typed in a conversation's composer is kept as the thread's draft and comes back when it reopens. */
    @Test fun draftComesBackWhenTheConversationReopens() {
        val intent = conversationIntent()
        val first = Robolectric.buildActivity(ConversationActivity::class.java, intent).setup()
        val composer = first.get().fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("See you at 3")
        first.pause().stop().destroy()

        val again = launch(ConversationActivity::class.java, intent).fragment<Composer>()
        val text = await { again.viewModel.draft.value?.text }
        assertTrue(text, "See you at 3" in text)
    }

    /**
     * The message [sent] shows once in the conversation of [screen], not marked as sending: the server's copy, answered
     * with the draft's uuid, takes its placeholder's place. Gives the server's copy as the conversation holds it, and the list's texts.
     */
    private fun shownOnce(screen: androidx.fragment.app.FragmentActivity, sent: com.zalrelin.messenger.stubs.server.Message): Pair<com.zalrelin.messenger.conversation.messages.repository.Message, List<String>> {
        val messages = screen.fragment<com.zalrelin.messenger.conversation.messages.Messages>()
        val posts = await { messages.viewModel.posts.value?.map { it.message }?.takeIf { list -> list.any { it.threadItemId == sent.id } } }
        assertEquals(listOf(sent.id), posts.filter { sent.text in it.text.orEmpty() }.map { it.threadItemId })
        val list = messages.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val metrics = list.resources.displayMetrics
        var texts = emptyList<String>()
        var row = 0
        awaitFrames({ "showing $texts" }) {
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, android.view.View.MeasureSpec.EXACTLY))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            val views = list.allViews.filterIsInstance<android.widget.TextView>().filter { it.visibility == android.view.View.VISIBLE }.toList()
            texts = views.map { it.text.toString() }
            // The rows that show the text are counted.
            val rows = views.filter { sent.text in it.text.toString() }.mapNotNull(list::findContainingItemView).distinct()
            // The list keeps its place as rows arrive, so the row may be out of view: the rows are scrolled through, as a user would.
            texts.takeIf { rows.size == 1 && list.context.getString(R.string.msg_sending) !in texts }
                ?: null.also { list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(row++ % it) } }
        }
        return posts.first { it.threadItemId == sent.id } to texts
    }

    /**
     * Texts typed in a conversation's composer and sent back to back before the connection is up reach the thread on the
     * server in the order sent (the first with a document, uploaded first), and show once each in the conversation, in that order.
     */
    @Test fun sentMessageReachesTheThread() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        val typed = listOf("See you at 3", "Bring your insurance card")
        for (text in typed) {
            await { composer.viewModel.currentDraft()?.takeIf { !it.sendPressed && composer.viewModel.composerInput.value?.postOptions?.allowedAttachmentMIMETypes?.isNotEmpty() == true } }
            // The first message's document is uploaded before it is posted: the second may not overtake it.
            if (text == typed[0]) attachDocument(screen, composer, "%PDF-1.4 directions".toByteArray())
            composer.requireView().findViewById<EditText>(R.id.text).setText(text)
            composer.sendButton().performClick()
        }
        val sent = await { networkUp(); server.data.messagesOf(thread).drop(1).takeIf { it.size == 2 } }
        assertEquals(typed, sent.map { message -> typed.single { it in message.text } })
        assertEquals(listOf(me.id, me.id), sent.map { it.authorEntityId })
        shownOnce(screen, sent[0])
        shownOnce(screen, sent[1])
        val listed = screen.fragment<com.zalrelin.messenger.conversation.messages.Messages>().viewModel.posts.value.orEmpty()
        assertEquals(typed, listed.mapNotNull { post -> typed.firstOrNull { it in post.message.text.orEmpty() } })
    }

    /**
     * The composer's message type button turns the draft into an internal note and the next one back into a
     * message, and each reaches the thread on the server as what the button showed.
     */
    @Test fun messageTypeSwitchesBetweenANoteAndAMessage() {
        val composer = launch(ConversationActivity::class.java, conversationIntent()).fragment<Composer>()
        val button = composer.requireView().findViewById<StrokeButton>(R.id.messageType)
        val typed = listOf("Splint is on backorder, call him Monday", "Leopold, wear the splint at night for two weeks")
        for ((text, shown) in typed.zip(listOf("Message" to "Internal note", "Internal note" to "Message"))) {
            await { button.takeIf { it.isShown && it.isEnabled && it.text.toString() == shown.first && composer.viewModel.currentDraft()?.sendPressed == false } }.performClick()
            await { button.takeIf { it.text.toString() == shown.second } }
            composer.requireView().findViewById<EditText>(R.id.text).setText(text)
            composer.sendButton().performClick()
        }
        val sent = await { networkUp(); server.data.messagesOf(thread).drop(1).takeIf { it.size == 2 } }
        assertEquals(typed.map { it to (it == typed[0]) }, sent.map { message -> typed.single { it in message.text } to message.internal })
    }

    /** A message sent while the connection is down, the conversation left at once, reaches the thread with its text. */
    @Test fun messageSentBeforeLeavingKeepsItsText() {
        val screen = control(ConversationActivity::class.java, conversationIntent())
        val composer = screen.get().fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Running ten minutes late")
        composer.sendButton().performClick()
        screen.pause()
        val sent = await { networkUp(); server.data.messagesOf(thread).drop(1).singleOrNull() }
        assertTrue(sent.text, "Running ten minutes late" in sent.text)
    }

    /**
     * A message scheduled from the composer's schedule sheet waits on the server, not in the thread, at the date and the
     * time picked in the sheet's pickers (the 15th of the month after the one the date picker opens on, 4:45 PM).
     */
    @Test fun scheduledMessageWaitsOnTheServer() {
        val composer = launch(ConversationActivity::class.java, conversationIntent()).fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<android.view.View>(R.id.thirdIcon).performClick()
        val sheet = await { composer.childFragmentManager.fragments.filterIsInstance<ScheduleMessageBottomSheet>().firstOrNull()?.view }
        sheet.findViewById<android.view.View>(R.id.scheduleSwitch).performClick()
        // The date picker opens on the sheet's date, tomorrow.
        sheet.findViewById<android.view.View>(R.id.titleText).performClick()
        val dates = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.view.View>(R.id.day_list)?.rootView }
        dates.findViewById<android.view.View>(R.id.right_chevron).performClick()
        await { dates.findViewById<android.view.View>(R.id.day_list).withText("15") }.performClick()
        dates.findViewById<android.view.View>(R.id.md_button_positive).performClick()
        sheet.findViewById<android.view.View>(R.id.messageText).performClick()
        val times = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<android.widget.TimePicker>(R.id.datetimeTimePicker) }
        times.hour = 16
        times.minute = 45
        times.rootView.findViewById<android.view.View>(R.id.md_button_positive).performClick()
        val picked = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DATE, 1); set(java.util.Calendar.DATE, 1); add(java.util.Calendar.MONTH, 1) }
        picked.set(picked.get(java.util.Calendar.YEAR), picked.get(java.util.Calendar.MONTH), 15, 16, 45, 0)
        composer.requireView().findViewById<EditText>(R.id.text).setText("Time for your yearly checkup")
        composer.sendButton().performClick()
        val scheduled = await { networkUp(); server.data.scheduledMessagesOf(thread).firstOrNull() }
        assertTrue(scheduled.message.text, "Time for your yearly checkup" in scheduled.message.text)
        assertEquals(picked.timeInMillis / 1000, scheduled.scheduledFor)
        assertEquals(listOf("Can I come in today?"), server.data.messagesOf(thread).map { it.text })
    }

    /**
     * A saved message picked in the library the composer's saved-messages icon opens lands in the thread's draft and the
     * composer's text. The picker's result is handled at once only when the draft is loaded (else after RESULT_DELAY_MS on the main
     * looper's clock, which await doesn't move); a thread reload replaces composerInput at any time, so the draft is what is checked.
     */
    @Test fun pickedSavedMessageFillsTheDraft() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        server.data.addSavedMessage(me, "Refill", "Your refill is ready for pickup.")
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<android.view.View>(R.id.secondIcon).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(SavedMessagesFragment::class.java.name, picker.getStringExtra("fragment_class"))
        assertEquals(thread.id, picker.getStringExtra("thread_id"))
        val library = launch(FrameActivity::class.java, picker)
        val list = library.fragment<SavedMessagesFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        await { list.withText("Refill")?.let(list::findContainingItemView) }.performClick()
        val picked = await { shadowOf(library).resultIntent?.takeIf { library.isFinishing } }
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, picked)
        val draft = await { composer.viewModel.currentDraft()?.text?.takeIf { "Your refill is ready for pickup." in it } }
        assertEquals(thread.id, composer.viewModel.currentDraft()?.threadId)
        assertTrue(draft, "Your refill is ready for pickup." in composer.requireView().findViewById<EditText>(R.id.text).text.toString())
    }

    /**
     * A file picked through the composer's attachment sheet (MediaBrokerActivity over the document picker, which
     * answers with a content:// document) is uploaded and reaches the thread as the sent message's attachment; its row in the
     * conversation names the file as it was sent.
     */
    @Test fun attachedFileReachesTheThread() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowedAttachmentMIMETypes?.isNotEmpty() == true } }
        val pdf = "%PDF-1.4 lab results".toByteArray()
        attachDocument(screen, composer, pdf)
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your lab results")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Your lab results" in it.text && it.mediaIds.isNotEmpty() } }
        val media = server.data.media.getValue(sent.mediaIds.single())
        assertEquals("application/pdf", media.contentType)
        assertTrue(pdf.contentEquals(media.bytes))
        val texts = shownOnce(screen, sent).second
        assertTrue(texts.toString(), "results.pdf" in texts)
    }

    /**
     * In a patient's secure thread the attachment sheet's "Request payment" opens the payment-request form; an empty
     * amount is refused there, an amount creates the request for its cents as typed (137.20, not 13719), which comes back to the
     * draft and is posted with the message.
     */
    @Test fun paymentRequestIsPostedToThePatient() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowPaymentRequestAttachments == true } }
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Request payment") }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val form = launch(FrameActivity::class.java, picker.intent)
        val input = form.fragment<PaymentRequestFragment>().requireView().findViewById<EditText>(R.id.input)
        val before = server.data.patients.paymentRequests.size
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue(!form.isFinishing && server.data.patients.paymentRequests.size == before)
        input.setText("137.20")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val picked = await { networkUp(); shadowOf(form).resultIntent?.takeIf { form.isFinishing } }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        await { composer.viewModel.currentDraft()?.payments?.firstOrNull() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your visit today")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Your visit today" in it.text } }
        val request = await { server.data.patients.paymentRequests.values.firstOrNull { it.messageId == sent.id } }
        assertEquals(13720, request.amountInCents)
        assertEquals(thread.primaryEntityId, request.patientEntityId)
        assertEquals(me.id, request.requestingEntityId)
    }

    /**
     * In a patient's secure thread the attachment sheet's "Send a visit" lists the practice's visit layouts by category;
     * a layout's preview opens its web page, and sending it puts the visit in the draft, posted with the message.
     */
    @Test fun visitIsSentToThePatient() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val layout = server.data.addVisitCategory(clinic, "Intake", "Flu check", "New patient").layouts.first()
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowVisitAttachments == true } }
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Send a visit") }.performClick()
        val sheet = await { composer.childFragmentManager.findFragmentByTag("ProviderAttachVisitFragment") as? ProviderAttachVisitFragment }
        assertTrue(await { sheet.view?.withText("Intake") }.isShown)
        (await { sheet.view?.withText("Flu check") }.parent as android.view.View).performClick()
        val row = await { (sheet.view?.withText("Flu check")?.parent as android.view.View?)?.takeIf { it.findViewById<android.view.View>(R.id.details).isShown } }
        row.findViewById<android.view.View>(R.id.actionButton).performClick()
        val preview = shadowOf(screen).nextStartedActivity
        assertEquals(VisitPreviewWebViewFragment::class.java.name, preview.getStringExtra("fragment_class"))
        val web = launch(FrameActivity::class.java, preview).findViewById<android.webkit.WebView>(R.id.webView)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/org/${clinic.id}/attach-visit/${layout.id}/fullscreen"))
        row.withText("Add")!!.performClick()
        val visit = await { composer.viewModel.currentDraft()?.visits?.firstOrNull() }
        assertEquals(layout.id to "Flu check", visit.visitId to visit.title)
        composer.requireView().findViewById<EditText>(R.id.text).setText("Please fill this in before your visit")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Please fill this in" in it.text } }
        assertEquals(listOf(sent.id), await { layout.sentInMessageIds.takeIf { it.isNotEmpty() } })
        // The conversation's copy of the message shows the visit's banner; the patient has the visit.
        val (shown, texts) = shownOnce(screen, sent)
        assertEquals(listOf("Flu check" to "VISIT"), shown.banners.map { it.title to it.type })
        assertEquals(1, texts.count { it == "Flu check" })
        val sentVisit = server.data.patients.visits.values.single { it.threadId == thread.id }
        assertEquals(layout.id to thread.primaryEntityId, sentVisit.layoutId to sentVisit.patientEntityId)
    }

    /**
     * In a secure thread the attachment sheet's "Attach profile" opens the contact picker; the contact picked opens its
     * profile, whose "Select" puts the profile's card in the draft, posted with the message.
     */
    @Test fun profileCardIsPosted() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val bay = server.data.addEntity(clinic, "Bay", "Clinic", EntityKind.CONTACT)
        val profile = EntityProfileRecord(server.data.newId("prof"), bay.id, clinic.id, server.data.newToken())
            .also { it.name = "Bay Clinic"; server.data.contacts.profiles[it.id] = it }
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowProfileAttachments == true } }
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Attach profile") }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val contacts = launch(FrameActivity::class.java, picker.intent)
        val row = await { contacts.window.decorView.withText("Bay Clinic") }
        generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, await { shadowOf(contacts).resultIntent?.takeIf { contacts.isFinishing } })
        val profileScreen = await { shadowOf(screen).nextStartedActivityForResult }
        val card = launch(FrameActivity::class.java, profileScreen.intent)
        val toolbar = await { card.window.decorView.allViews.filterIsInstance<androidx.appcompat.widget.Toolbar>().firstOrNull { it.menu.findItem(R.id.select)?.isVisible == true } }
        toolbar.menu.performIdentifierAction(R.id.select, 0)
        shadowOf(screen).receiveResult(profileScreen.intent, Activity.RESULT_OK, await { shadowOf(card).resultIntent?.takeIf { card.isFinishing } })
        await { composer.viewModel.currentDraft()?.profiles?.firstOrNull() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Our partner clinic")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Our partner clinic" in it.text } }
        assertEquals(listOf(profile.id), sent.profileIds)
        shownOnce(screen, sent)
    }

    /**
     * A scan: the attachment sheet's "Scan document" opens the document scanner (ML Kit's scan screen, whose stand-in
     * scans a blank page), and the scan's PDF comes back to the draft, uploaded and posted with the message.
     */
    @Test fun scannedDocumentIsPosted() {
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowedAttachmentMIMETypes?.contains("application/pdf") == true } }
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Scan document") }.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        val scanner = launch(DocumentScannerActivity::class.java, picker.intent)
        val request = await { shadowOf(scanner).lastIntentSenderRequest }
        request.send()
        val scan = Robolectric.buildActivity(DocumentScanActivity::class.java, await { shadowOf(scanner).nextStartedActivity }).setup().get()
        shadowOf(scanner).callOnActivityResult(request.requestCode, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, await { shadowOf(scanner).resultIntent?.takeIf { scanner.isFinishing } })
        await { composer.viewModel.currentDraft()?.documents?.firstOrNull() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your signed consent")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Your signed consent" in it.text && it.mediaIds.isNotEmpty() } }
        val media = server.data.media.getValue(sent.mediaIds.single())
        assertEquals("application/pdf", media.contentType)
        assertTrue(String(media.bytes).startsWith("%PDF-"))
    }

    /**
     * A voice recording: the attachment sheet's "Record audio" opens the recorder sheet, whose record and stop buttons
     * attach the recording to the draft, uploaded and posted with the message. Robolectric's recorder writes no file: the test
     * writes the silence the microphone would have recorded into the recorder's file.
     */
    @Test fun voiceRecordingIsPosted() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val screen = launch(ConversationActivity::class.java, conversationIntent())
        val composer = screen.fragment<Composer>()
        await { composer.viewModel.currentDraft()?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowedAttachmentMIMETypes?.contains("audio/*") == true } }
        composer.requireView().findViewById<android.view.View>(R.id.firstIcon).performClick()
        await { composer.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.withText("Record audio") }.performClick()
        val sheet = awaitFrames { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        // The record button (its hint shows in it).
        val button = { text: String -> nodes(sheet).firstOrNull { SemanticsActions.OnClick in it.config && it.texts() == listOf(text) } }
        awaitFrames { button("Tap or hold to record") }.let { it.config[SemanticsActions.OnClick].action!!() }
        awaitFrames { button("Tap to stop") }.let { it.config[SemanticsActions.OnClick].action!!() }
        val recording = awaitFrames { composer.viewModel.currentDraft()?.audios?.firstOrNull() }
        val sound = silence()
        java.io.File(Uri.parse(recording.fileUri).path!!).writeBytes(sound)
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your voice note")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Your voice note" in it.text && it.mediaIds.isNotEmpty() } }
        val media = server.data.media.getValue(sent.mediaIds.single())
        assertEquals("audio/mp4", media.contentType)
        assertTrue(sound.contentEquals(media.bytes))
    }

    /** A tenth of a second of silence, as a WAV file. */
    private fun silence(): ByteArray = java.io.ByteArrayOutputStream().apply { java.io.DataOutputStream(this).run {
        writeBytes("RIFF"); writeInt(Integer.reverseBytes(36 + 1600)); writeBytes("WAVEfmt "); writeInt(Integer.reverseBytes(16))
        writeShort(java.lang.Short.reverseBytes(1).toInt()); writeShort(java.lang.Short.reverseBytes(1).toInt()); writeInt(Integer.reverseBytes(8000)); writeInt(Integer.reverseBytes(16000))
        writeShort(java.lang.Short.reverseBytes(2).toInt()); writeShort(java.lang.Short.reverseBytes(16).toInt()); writeBytes("data"); writeInt(Integer.reverseBytes(1600)); write(ByteArray(1600)) } }.toByteArray()

    /**
     * A fax to a contact's fax number, from the fax row of the contact's card, creates the fax thread from the practice's fax
     * number, and the document attached in its composer is posted there.
     */
    @org.robolectric.annotation.Config(qualifiers = "h1400dp") // the card's rows below its header, on screen
    @Test fun faxWithADocumentIsSent() {
        // The practice has its fax number before its provider signs in (the app reads its numbers at the start).
        freshInstall()
        val clinic = server.data.addOrganization("Fax Clinic")
        val faxLine = server.data.addEndpoint(clinic, ContactType.FAX, "+14155550100")
        val account = server.data.addAccount("fax${server.data.newId("")}@harbor.test", "secret-1", "Ada", "Lind", clinic, isAdmin = true)
        signIn(account.email, "secret-1")
        me = server.data.entityOf(account, clinic.id)!!
        val patient = server.data.addEntity(clinic, "Ida", "Moss")
        server.data.addEndpoint(clinic, ContactType.FAX, "+14155550199", patient)
        val card = launch(FrameActivity::class.java, IntentFactory.entityDetailByIdIntent(ApplicationProvider.getApplicationContext(), patient.id))
        val row = await { card.window.decorView.allViews.firstOrNull { it is android.widget.TextView && it.text.toString() == "+14155550199" } }
        generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val activity = launch(FrameActivity::class.java, await { shadowOf(card).nextStartedActivity })
        val screen = activity.fragment<CreateNewConversation>()
        val composer = await { screen.childFragmentManager.findFragmentById(R.id.composer) as? Composer }
        await { composer.view?.let { composer.viewModel.currentDraft() }?.takeIf { composer.viewModel.composerInput.value?.postOptions?.allowedAttachmentMIMETypes?.contains("application/pdf") == true } }
        val pdf = "%PDF-1.4 referral".toByteArray()
        attachDocument(activity, composer, pdf)
        composer.sendButton().performClick()
        val thread = await { server.data.threads.values.firstOrNull { it.primaryEntityId == patient.id } }
        assertEquals(ThreadType.FAX, thread.type)
        assertEquals(faxLine.id, thread.internalEndpointId)
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { it.mediaIds.isNotEmpty() } }
        assertTrue(pdf.contentEquals(server.data.media.getValue(sent.mediaIds.single()).bytes))
    }

    /** A team conversation from the home's new-conversation button's "team" item is created with the teammates picked. */
    @Test fun teamConversationIsCreatedWithThePickedTeammates() {
        me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val bo = server.data.addEntity(clinic, "Bo", "Ek", EntityKind.TEAMMATE)
        val home = home()
        home.window.decorView.allViews.filterIsInstance<SpeedDialView>().first().mainFab.performClick()
        await { home.findViewById<FabWithLabelView>(R.id.fab_team) }.fab.performClick()
        val activity = launch(FrameActivity::class.java, await { shadowOf(home).nextStartedActivity })
        val screen = activity.fragment<NewTeamThreadFragment>()
        val list = screen.requireView().findViewById<android.view.ViewGroup>(R.id.recyclerView)
        await { (0 until list.childCount).map(list::getChildAt).firstOrNull { it.withText("Bo Ek") != null } }.performClick()
        screen.requireView().findViewById<EditText>(R.id.title).setText("Front desk")
        shadowOf(activity).clickMenuItem(R.id.done)
        val thread = await { server.data.threads.values.firstOrNull { it.type == ThreadType.TEAM && it.subject == "Front desk" } }
        assertEquals(setOf(me.id, bo.id), thread.memberEntityIds.toSet())
        assertEquals(thread.id, await { shadowOf(activity).nextStartedActivity }.getStringExtra("thread_id"))
    }

    /** The auto-send link creates the secure conversation with the link's message and opens it. */
    @Test fun autoSendLinkCreatesTheConversation() {
        me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val patient = server.data.addEntity(clinic, "Gwen", "Holt").also { server.data.addEndpoint(clinic, ContactType.EMAIL, "gwen@mail.test", it) }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val link = Uri.parse("https://${app.getString(R.string.deeplink_domain)}/autosend-secure-message?toEndpointAddressableValue=gwen%40mail.test&message=Results%20are%20in")
        val screen = launch(TransparentDialogThemeActivity::class.java, DeepLinkRouter.of(link).createIntent(app))
        val thread = await { server.data.threads.values.firstOrNull { it.primaryEntityId == patient.id } }
        assertEquals(listOf("Results are in"), server.data.messagesOf(thread).map { it.text })
        assertEquals(thread.id, await { shadowOf(screen).nextStartedActivity }.getStringExtra("thread_id"))
    }

    /**
     * A secure conversation started from the home's new-conversation button: the recipient typed in its "to" field and picked
     * among the server's suggestions, the composer under it takes the text, and its send creates the conversation and opens it.
     */
    @Test fun newConversationIsCreatedAndOpened() {
        me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        server.data.addEndpoint(clinic, ContactType.APP, "app-${me.id}", me) // the provider's secure-messaging address
        val patient = server.data.addEntity(clinic, "Hana", "Sol")
        server.data.addEndpoint(clinic, ContactType.EMAIL, "hana@mail.test", patient)
        val home = home()
        home.window.decorView.allViews.filterIsInstance<SpeedDialView>().first().mainFab.performClick()
        await { home.findViewById<FabWithLabelView>(R.id.fab_compose) }.fab.performClick()
        val activity = launch(FrameActivity::class.java, await { shadowOf(home).nextStartedActivity })
        val screen = activity.fragment<CreateNewConversation>().requireView()
        screen.findViewById<EditText>(R.id.to).setText("Hana")
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.toPopUp)
        await { list.withText("Hana Sol")?.let(list::findContainingItemView) }.performClick()
        val composer = await { activity.fragments().filterIsInstance<Composer>().firstOrNull()?.takeIf { it.view != null && it.viewModel.currentDraft() != null } }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your results are ready")
        composer.sendButton().performClick()
        val thread = await { server.data.threads.values.firstOrNull { it.primaryEntityId == patient.id } }
        assertEquals(thread.id, await { shadowOf(activity).nextStartedActivity }.getStringExtra("thread_id"))
        await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Your results are ready" in it.text } }
    }

    /** Text typed in a conversation's composer reaches the server as the teammate's presence there: typing. */
    @Test fun typingReachesTheServerAsPresence() {
        val composer = launch(ConversationActivity::class.java, conversationIntent()).fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("On my way")
        // The composer reports what it types once typing rests a second (on the main looper's clock, which idleUntil moves).
        idleUntil { networkUp(); server.data.conversations.presence[thread.id]?.get(me.id)?.first == "TYPING" }
    }

    /** A teammate typing in a conversation shows as "<name> is typing" under the composer of another teammate who has it open. */
    @Test fun teammateTypingShowsInTheOpenConversation() {
        me = server.signInTeammate()
        server.data.addDefaultSavedThreadQueries(me)
        val clinic = server.data.organizations.getValue(me.organizationId)
        val bo = server.data.addEntity(clinic, "Bo", "Ek", EntityKind.TEAMMATE)
        val patient = server.data.addEntity(clinic, "Fay", "Lund").also { server.data.addEndpoint(clinic, ContactType.EMAIL, "fay@mail.test", it) }
        val thread = server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me, bo))
        server.data.addMessage(thread, patient, "Is the clinic open Saturday?")
        val home = home()
        generateSequence(await { home.window.decorView.withText("Is the clinic open Saturday?") }) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val composer = home.nextScreen().fragment<Composer>()
        // Bo starts typing while the conversation is open (the presence his composer reports).
        server.data.conversations.presence.getOrPut(thread.id) { LinkedHashMap() }[bo.id] = "TYPING" to server.data.clock()
        idleUntil { composer.view?.findViewById<android.widget.TextView>(R.id.presence)?.takeIf { it.isShown }?.text.toString() == "Bo Ek is typing" }
    }
}

/** The view under this one that shows [text]. */
private fun android.view.View.withText(text: String): android.view.View? = when {
    this is android.widget.TextView && this.text.toString() == text -> this
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The provider a picker's answer comes from: a PDF (a document/ uri) or a PNG (a photo/ uri), as a provider's query describes it. */
class Documents : android.content.ContentProvider() {
    private fun isPhoto(uri: Uri) = uri.pathSegments.first() == "photo"
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        android.database.MatrixCursor(arrayOf("_display_name", "mime_type")).apply { addRow(if (isPhoto(uri)) arrayOf("rash.png", "image/png") else arrayOf("results.pdf", "application/pdf")) }
    override fun getType(uri: Uri) = if (isPhoto(uri)) "image/png" else "application/pdf"
    override fun insert(uri: Uri, values: android.content.ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: android.content.ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        const val AUTHORITY = "com.zalrelin.messenger.test.documents"
    }
}
