package com.zalrelin.messenger.patientSettings

import androidx.test.core.app.ApplicationProvider
import android.view.View
import androidx.core.view.allViews
import androidx.viewpager.widget.ViewPager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zalrelin.messenger.R
import com.zalrelin.messenger.awaitFrames
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.control
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.PatientVisit
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.postVisitSubmitted
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.visits.review.ProviderSubmittedVisitReview
import com.zalrelin.messenger.stubs.server.addVisitLayout
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MediaBrokerActivity
import com.zalrelin.messenger.composer.Documents
import com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment
import com.zalrelin.messenger.ui.fragments.SubmissionConfirmationFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitBaseFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitMediaScreenFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitOverviewScreenFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitQuestionScreenFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitTriageScreenFragment
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A patient starts a visit (an intake form of their practice), answers it and submits it. */
@RunWith(RobolectricTestRunner::class)
class VisitJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() {
        ShadowDialog.getLatestDialog()?.dismiss()
        closeScreens()
    }

    private val layout = """{"screens": [{"id": "symptoms", "title": "Your symptoms", "questions": [{"id": "reason",
        "type": "free_text", "title": "What brings you in?", "placeholder": "Describe it", "required": true}]},
        {"id": "history", "title": "Your history", "questions": [{"id": "since", "type": "free_text", "title": "Since when?"}]}],
        "overview": {"title": "Review your visit", "text": "Check your answers, then send them.", "button": "Send to Harbor Clinic"},
        "submission_confirmation": {"title": "Visit submitted", "button_title": "Done", "top_text": "Harbor Clinic will review it.",
        "bottom_text": "You will hear back in this conversation."}}"""

    /** The visit screen [startVisit] opened last, which a test pauses and resumes. */
    private lateinit var visitScreen: ActivityController<FrameActivity>

    private val pagersAtRest = java.util.WeakHashMap<ViewPager, Boolean>()

    /** Whether the visit's pager rests on a page (the visit's screens take no tap while it scrolls). */
    private fun FrameActivity.pagerAtRest(): Boolean {
        val pager = window.decorView.allViews.filterIsInstance<ViewPager>().firstOrNull() ?: return false
        if (pager !in pagersAtRest) {
            pagersAtRest[pager] = true
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageScrollStateChanged(state: Int) { pagersAtRest[pager] = state == ViewPager.SCROLL_STATE_IDLE }
            })
        }
        return pagersAtRest[pager] == true
    }

    /** Waits for [read] as frames pass, each drawn as a device draws it: the pager's scroll moves on only as it is drawn. */
    private fun <T : Any> FrameActivity.drawn(read: () -> T?): T = awaitFrames({ fragments().joinToString { "${it.javaClass.simpleName}:${it.isResumed}" } }) {
        window.decorView.takeIf { it.width > 0 }?.let { root -> android.graphics.Picture().run { root.draw(beginRecording(root.width, root.height)); endRecording() } }
        read()
    }

    /** The question screen [id] of the visit, once its questions show and the pager rests on it. */
    private fun FrameActivity.questionScreen(id: String) = drawn {
        fragments().filterIsInstance<VisitQuestionScreenFragment>().firstOrNull { it.screenId == id && it.questions != null && it.isResumed }
            ?.takeIf { pagerAtRest() }
    }

    private fun VisitBaseFragment.nextButton() = requireView().findViewById<View>(R.id.visitManagerButton).findViewById<TextView>(R.id.titleView)

    /** The overview, shown once the pages before it are dropped (the pager settled on it). */
    private fun FrameActivity.overview() = drawn {
        fragments().filterIsInstance<VisitOverviewScreenFragment>().firstOrNull { it.isResumed }
            ?.takeIf { fragments().none { f -> f is VisitQuestionScreenFragment } }
    }

    /**
     * The patient [email] of a new practice, whose form is [form], starts a visit in their conversation: the composer's start-visit icon
     * opens the sheet of their practices' forms, whose row starts the visit (the thread's) and opens it.
     */
    private fun startVisit(email: String, form: String): Pair<FrameActivity, PatientVisit> {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, email)
        val me = server.data.entities.values.single { it.organizationId == own.id }
        me.dob = Triple(1990, 4, 2)
        server.data.addVisitLayout(practice, "Headache", form)
        val thread = server.data.addThread(own, ThreadType.SECURE, "Follow-up", primaryEntity = me, members = listOf(me))

        val screen = launch(ConversationActivity::class.java, IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Follow-up", own.id, thread.id))
        val composer = screen.fragment<Composer>()
        await { composer.view?.findViewById<View>(R.id.startVisit)?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val sheet = await { composer.childFragmentManager.findFragmentByTag("PatientStartVisitFragment") as PatientStartVisitFragment? }
        val list = await { sheet.view?.findViewById<RecyclerView>(R.id.content)?.takeIf { it.adapter?.itemCount == 3 } }
        val row = await { list.findViewHolderForAdapterPosition(1)?.itemView as TextView? }
        assertEquals("Headache", row.text.toString())
        row.performClick()
        val visitIntent = await { shadowOf(screen).nextStartedActivity?.takeIf { it.hasExtra("visit_id") } }
        val visit = server.data.patients.visits.values.single { it.patientEntityId == me.id }
        assertEquals(thread.id, visit.threadId)
        visitScreen = control(FrameActivity::class.java, visitIntent)
        return visitScreen.get() to visit
    }

    /**
     * Through the visit's controls: the patient starts a visit from the composer's start-visit icon (the visit is the thread's),
     * a required question left empty says so, a section is edited from the overview, and the visit is sent: the confirmation shows.
     */
    @Test fun startingAnsweringAndSubmittingAVisit() {
        val (frame, visit) = startVisit("visit1@mail.test", layout)
        val symptoms = frame.questionScreen("symptoms")
        // The required question left empty: its (empty) answer is saved, the screen stays and says what is missing.
        symptoms.nextButton().performClick()
        val error = symptoms.requireView().findViewById<TextView>(R.id.error)
        assertEquals("Please answer: What brings you in?" to View.VISIBLE, error.text.toString() to error.visibility)
        idleUntil { networkUp(); visit.answers["reason"] != null }
        assertNull(frame.fragments().filterIsInstance<VisitOverviewScreenFragment>().firstOrNull())

        symptoms.requireView().findViewById<EditText>(R.id.answerInput).setText("A headache for two days")
        symptoms.nextButton().performClick()
        // Each answer goes out as work of its own, and two of one question may land in either order: the edit waits for this one.
        idleUntil { networkUp(); visit.answers["reason"]?.contains("two") == true }
        frame.questionScreen("history").nextButton().performClick()
        // The overview's section opens its screen again, with the answer given; the edit comes back to the overview.
        val section = frame.overview().requireView().allViews
            .first { it is TextView && it.text.toString() == "Your symptoms" }
        generateSequence(section) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val again = frame.questionScreen("symptoms")
        val input = again.requireView().findViewById<EditText>(R.id.answerInput)
        assertEquals("A headache for two days", input.text.toString())
        input.setText("A headache for three days")
        again.nextButton().performClick()
        frame.questionScreen("history").nextButton().performClick()
        // Each answer is work queued by WorkManager's own thread, and the send waits only for the work queued when it is tapped.
        idleUntil { networkUp(); visit.answers["reason"]?.contains("three") == true }
        frame.overview().nextButton().performClick()
        idleUntil { networkUp(); visit.submittedAt != null }
        assertEquals("A headache for three days", JsonParser.parseString(visit.answers["reason"]).asJsonObject.get("text").asString)

        // Sent, the visit screen closes and the practice's confirmation shows.
        val confirmation = await { shadowOf(frame).nextStartedActivity?.takeIf { frame.isFinishing } }
        val shown = launch(FrameActivity::class.java, confirmation).fragment<SubmissionConfirmationFragment>().requireView()
        assertEquals(listOf("Harbor Clinic will review it.", "You will hear back in this conversation.", "Done"),
            listOf(R.id.messageText, R.id.titleText, R.id.doneButton).map { shown.findViewById<TextView>(it).text.toString() })
    }

    /** A form of the question kinds the app's question protos parse (free text, single entry, multiple choice, single select, segmented, autocomplete), each popup kind, and a triage the answers skip. */
    private val everyKind = """{"screens": [{"id": "about", "title": "About you", "questions": [
        {"id": "reason", "type": "free_text", "title": "What brings you in?", "required": true},
        {"id": "weight", "type": "single_entry", "title": "Your weight", "placeholder": "In kg", "required": true},
        {"id": "where", "type": "multiple_choice", "title": "Where is it?", "options": [{"id": "arm", "text": "Arm"}, {"id": "leg", "text": "Leg"}]},
        {"id": "how", "type": "single_select", "title": "How bad is it?", "options": [{"id": "mild", "text": "Mild"}, {"id": "severe", "text": "Severe"}]},
        {"id": "since", "type": "segmented_control", "title": "Since when?", "options": [{"id": "days", "text": "Days"}, {"id": "weeks", "text": "Weeks"}]},
        {"id": "conditions", "type": "autocomplete", "title": "Your conditions", "add_button": "Add a condition", "placeholder": "Search conditions", "source": "conditions"}]},
        {"id": "urgent", "kind": "triage", "title": "Please call us", "text": "Your weight needs a call today.", "button": "Send to Harbor Clinic",
            "when": {"question": "weight", "answer": "200"}},
        {"id": "tip", "kind": "image_popup", "text": "A photo helps us see the rash.", "button": "Got it"},
        {"id": "consent", "kind": "generic_popup", "content": [{"text": "Your answers stay in your record."}]}],
        "overview": {"title": "Review your visit", "text": "Check your answers.", "button": "Send to Harbor Clinic"}}"""

    /** A visit whose form holds each kind the app shows, answered through each one's controls: the answers arrive on the server. */
    @Test fun everyQuestionKindIsAnswered() {
        val (frame, visit) = startVisit("visit3@mail.test", everyKind)
        val about = frame.questionScreen("about")
        val fields = about.requireView().allViews.filterIsInstance<EditText>().toList()
        assertEquals(2, fields.size)
        fields[0].setText("A rash on my arm")
        fields[1].setText("72")
        val choices = about.requireView().allViews.filterIsInstance<CompoundButton>()
        choices.single { it.text.toString() == "Leg" }.performClick()
        choices.single { it.text.toString() == "Severe" }.performClick()
        about.requireView().allViews.filterIsInstance<android.widget.Spinner>().single().setSelection(2)
        // The autocomplete question's button opens its chooser, whose search the server answers; the result tapped comes back as its answer.
        server.data.patients.autocompleteSources["conditions"] = mutableListOf("Asthma" to "Of the lungs", "Arthritis" to "Of the joints")
        about.requireView().allViews.first { it is TextView && it.text.toString() == "Add a condition" }.performClick()
        val request = await { shadowOf(frame).nextStartedActivityForResult }
        val chooser = launch(FrameActivity::class.java, request.intent)
        await { chooser.findViewById<View>(R.id.search) }.performClick()
        await { chooser.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.takeIf { it.isShown } }.setText("ast")
        val result = chooser.drawn { chooser.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == "Asthma" } }
        assertTrue(chooser.window.decorView.allViews.none { it is TextView && it.text.toString() == "Arthritis" })
        generateSequence(result) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertTrue(chooser.isFinishing)
        shadowOf(frame).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        await { about.requireView().allViews.firstOrNull { it is TextView && it.text.toString() == "Asthma" } }
        about.nextButton().performClick()

        // Not 200 kg: no triage; the popups come in turn, then the overview.
        frame.drawn { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing && it.getButton(-1).text.toString() == "Got it" } }
            .getButton(-1).performClick()
        val consent = frame.drawn { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing && it.getButton(-1).text.toString() != "Got it" } }
        assertTrue(consent.window!!.decorView.allViews.any { it is TextView && it.text.toString() == "Your answers stay in your record." })
        consent.getButton(-1).performClick()
        idleUntil { networkUp(); visit.answers.size == 6 }
        frame.overview().nextButton().performClick()
        idleUntil { networkUp(); visit.submittedAt != null }

        fun answer(id: String) = JsonParser.parseString(visit.answers.getValue(id)).asJsonObject
        assertEquals(listOf("free_text" to "A rash on my arm", "single_entry" to "72"),
            listOf("reason", "weight").map { answer(it).get("type").asString to answer(it).get("text").asString })
        assertEquals(listOf("""[{"id":"leg","text":"Leg"}]""", """[{"id":"severe","text":"Severe"}]""", """[{"id":"weeks","text":"Weeks"}]"""),
            listOf("where", "how", "since").map { answer(it).get("potential_answers").toString() })
        assertEquals("""["Asthma"]""", answer("conditions").get("answers").toString())
        assertTrue(!visit.triaged)
    }

    /** Two autocomplete questions on one screen: the entry picked in one's chooser answers that question only. */
    @Test fun anAutocompletePickAnswersOnlyItsOwnQuestion() {
        val (frame, _) = startVisit("visit7@mail.test", """{"screens": [{"id": "history", "title": "Your history", "questions": [
            {"id": "conditions", "type": "autocomplete", "title": "Your conditions", "add_button": "Add a condition", "placeholder": "Search conditions", "source": "conditions"},
            {"id": "medicines", "type": "autocomplete", "title": "Your medicines", "add_button": "Add a medicine", "placeholder": "Search medicines", "source": "medicines"}]}],
            "overview": {"title": "Review your visit", "text": "Check your answers.", "button": "Send to Harbor Clinic"}}""")
        val history = frame.questionScreen("history")
        server.data.patients.autocompleteSources["conditions"] = mutableListOf("Asthma" to "Of the lungs")
        history.requireView().allViews.first { it is TextView && it.text.toString() == "Add a condition" }.performClick()
        val request = await { shadowOf(frame).nextStartedActivityForResult }
        val chooser = launch(FrameActivity::class.java, request.intent)
        await { chooser.findViewById<View>(R.id.search) }.performClick()
        await { chooser.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)?.takeIf { it.isShown } }.setText("ast")
        val result = chooser.drawn { chooser.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == "Asthma" } }
        generateSequence(result) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(frame).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        await { history.requireView().allViews.firstOrNull { it is TextView && it.text.toString() == "Asthma" } }
        assertEquals(1, history.requireView().allViews.count { it is TextView && it.text.toString() == "Asthma" })
    }

    /** A screen whose one question carries an info popup: the screen's info icon shows the popup's text. */
    @Test fun aQuestionsInfoPopupShowsFromTheScreensInfoIcon() {
        val (frame, _) = startVisit("visit6@mail.test", """{"screens": [{"id": "pain", "title": "Your pain", "questions": [{"id": "how",
            "type": "single_select", "title": "How bad is it?", "info": "Severe means it keeps you from sleeping.",
            "options": [{"id": "mild", "text": "Mild"}, {"id": "severe", "text": "Severe"}]}]}],
            "overview": {"title": "Review your visit", "text": "Check your answers.", "button": "Send to Harbor Clinic"}}""")
        val toolbar = frame.questionScreen("pain").requireView().allViews.filterIsInstance<androidx.appcompat.widget.Toolbar>().first()
        await { toolbar.findViewById<View>(R.id.info) }.performClick()
        val popup = frame.drawn { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(popup.window!!.decorView.allViews.any { it is TextView && it.text.toString() == "Severe means it keeps you from sleeping." })
    }

    /** A form whose triage screen shows for a weight of 200. */
    private val triageForm = """{"screens": [{"id": "about", "title": "About you", "questions": [
        {"id": "weight", "type": "single_entry", "title": "Your weight", "required": true}]},
        {"id": "urgent", "kind": "triage", "title": "Please call us", "text": "Your weight needs a call today.", "button": "Send to Harbor Clinic",
            "when": {"question": "weight", "answer": "200"}}],
        "overview": {"title": "Review your visit", "text": "Check your answers.", "button": "Send to Harbor Clinic"}}"""

    /** An answer that meets the triage screen's condition opens its page, whose button triages the visit and closes it. */
    @Test fun triagePageSendsTheVisitOn() {
        val (frame, visit) = startVisit("visit5@mail.test", triageForm)
        val about = frame.questionScreen("about")
        about.requireView().allViews.filterIsInstance<EditText>().single().setText("200")
        about.nextButton().performClick()
        val triage = frame.drawn { frame.fragments().filterIsInstance<VisitTriageScreenFragment>().firstOrNull { it.isResumed && it.view != null }?.takeIf { frame.pagerAtRest() } }
        val button = triage.requireView().findViewById<TextView>(R.id.button)
        assertEquals("Send to Harbor Clinic", button.text.toString())
        button.performClick()
        idleUntil { networkUp(); visit.triaged }
        await { frame.takeIf { it.isFinishing } }
        assertNull(visit.submittedAt)
    }

    /** A form of one media screen: a section of photos, whose one slot, a close-up, is required. */
    private val photoForm = """{"screens": [{"id": "rash", "kind": "media", "title": "Photos of the rash", "header": "Show us the rash",
        "subtitle": "Good light helps", "sections": [{"id": "rash_photos", "title": "The rash", "required": true, "slots": [
        {"id": "closeup", "name": "Close-up", "required": true, "type": "image", "tip": "Hold the camera close"}]}]}],
        "overview": {"title": "Review your visit", "text": "Check your answers.", "button": "Send to Harbor Clinic"}}"""

    /**
     * A visit's photo section answered through its own controls: the empty slot's row opens the photo chooser, whose
     * "Select photo" opens MediaBrokerActivity over the gallery; the photo picked there is uploaded to the server, and the
     * section's answer names the server's media.
     */
    @Test fun photoSectionIsAnswered() {
        val (frame, visit) = startVisit("visit4@mail.test", photoForm)
        val media = frame.drawn {
            frame.fragments().filterIsInstance<VisitMediaScreenFragment>().firstOrNull { it.isResumed && it.view != null }?.takeIf { frame.pagerAtRest() }
        }
        val list = media.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val slot = frame.drawn { list.allViews.firstOrNull { it is TextView && it.text.toString() == "Close-up" } }
        list.findContainingItemView(slot)!!.performClick()
        val select = await {
            media.childFragmentManager.findFragmentByTag("chooseAttachments")?.view?.allViews?.firstOrNull { it is TextView && it.text.toString() == "Select photo" }
        }
        generateSequence(select) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val picker = await { shadowOf(frame).nextStartedActivityForResult }
        assertEquals(MediaBrokerActivity::class.java.name, picker.intent.component?.className)
        // The gallery (the platform's picker, behind MediaBrokerActivity) answers with a content:// photo.
        val broker = launch(MediaBrokerActivity::class.java, picker.intent)
        val gallery = shadowOf(broker).nextStartedActivityForResult
        val photo = android.net.Uri.parse("content://${Documents.AUTHORITY}/photo/12")
        val png = android.util.Base64.decode(PIXEL_PNG, android.util.Base64.DEFAULT)
        Robolectric.setupContentProvider(Documents::class.java, Documents.AUTHORITY)
        shadowOf(broker.application.contentResolver).registerInputStreamSupplier(photo) { java.io.ByteArrayInputStream(png) }
        shadowOf(broker).receiveResult(gallery.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(photo))
        val picked = await { shadowOf(broker).resultIntent?.takeIf { broker.isFinishing } }
        // The visit screen, paused behind the picker, takes its result and resumes.
        visitScreen.pause()
        shadowOf(frame).receiveResult(picker.intent, android.app.Activity.RESULT_OK, picked)
        visitScreen.resume()

        // Uploaded, the row shows the server's photo: the engine gave the answer the server's media id, and the screen reloaded it.
        frame.drawn { networkUp(); list.allViews.firstOrNull { it.id == R.id.image && it.getTag(R.id.id)?.toString()?.startsWith(server.url) == true } }
        // The answers saved till then have gone out (each as work of its own, landing in any order); Next saves the section once more.
        val work = androidx.work.WorkManager.getInstance(frame)
        idleUntil { networkUp(); work.getWorkInfosByTag(visit.id).get().all { it.state.isFinished } }
        media.nextButton().performClick()
        frame.overview()
        val answer = await {
            networkUp()
            visit.answers["rash_photos"]?.let { JsonParser.parseString(it).asJsonObject.getAsJsonArray("media").singleOrNull()?.asJsonObject }
                ?.takeIf { it.get("media_id").asString.isNotEmpty() }
        }
        assertEquals(listOf("closeup", "image"), listOf(answer.get("slot_id").asString, answer.get("type").asString))
        assertArrayEquals(png, server.data.media.getValue(answer.get("media_id").asString).bytes)
    }

    /** The practice's provider opens a submitted visit from the link of its message in the conversation and sees the answers. */
    @Test fun providerReviewsASubmittedVisitFromItsMessage() {
        val clinic = server.signInProvider("review${server.data.newId("")}@harbor.test")
        val patient = server.data.addEntity(clinic, "Ida", "Moss")
        val thread = server.data.addThread(clinic, ThreadType.SECURE, "Ida Moss", primaryEntity = patient, members = listOf(patient))
        val visit = PatientVisit(server.data.newId("visit"), server.data.addVisitLayout(clinic, "Headache", layout).id, patient.id, thread.id)
        visit.answers["reason"] = """{"question_id": "reason", "type": "free_text", "title": "What brings you in?", "text": "A headache for two days"}"""
        visit.submittedAt = server.data.clock()
        server.data.patients.visits[visit.id] = visit
        server.data.postVisitSubmitted(visit)

        val screen = launch(ConversationActivity::class.java, IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Ida Moss", clinic.id, thread.id))
        val messages = screen.fragment<com.zalrelin.messenger.conversation.messages.Messages>()
        await { messages.viewModel.posts.value?.firstOrNull { it.message.activityEvent != null } }
        val list = await { messages.view?.allViews?.filterIsInstance<RecyclerView>()?.firstOrNull { (it.adapter?.itemCount ?: 0) > 0 } }
        // The list laid out on the screen, as its next frame lays it out.
        val metrics = list.resources.displayMetrics
        val event = awaitFrames {
            list.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, list.measuredWidth, list.measuredHeight)
            list.allViews.firstOrNull { it is TextView && "submitted a visit: Headache" in it.text.toString() }
        }
        generateSequence(event) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val review = launch(FrameActivity::class.java, await { shadowOf(screen).nextStartedActivity }).fragment<ProviderSubmittedVisitReview>()
        val reviewList = review.binding.reviewList
        val shown = awaitFrames {
            reviewList.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            reviewList.layout(0, 0, reviewList.measuredWidth, reviewList.measuredHeight)
            reviewList.allViews.filterIsInstance<TextView>().map { it.text.toString() }.toList().takeIf { "What brings you in?" in it }
        }
        // The review's sections are the form's screens, each answered question in its card with the patient's answer.
        assertEquals(listOf("Your symptoms", "What brings you in?", "A headache for two days"), shown.filter { it.isNotEmpty() })
    }
}

/** A tiny PNG, the photo the gallery gives. */
private const val PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
