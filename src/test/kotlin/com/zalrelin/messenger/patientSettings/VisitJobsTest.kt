package com.zalrelin.messenger.patientSettings

import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zalrelin.messenger.R
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.stubs.server.addVisitLayout
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.fragments.PatientStartVisitFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitOverviewScreenFragment
import com.zalrelin.messenger.ui.fragments.visit.VisitQuestionScreenFragment
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 26, job 147: a patient starts a visit (an intake form of their practice), answers it and submits it. */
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
        "type": "free_text", "title": "What brings you in?", "placeholder": "Describe it", "required": true}]}],
        "overview": {"title": "Review your visit", "text": "Check your answers, then submit.", "button": "Submit visit"},
        "submission_confirmation": {"title": "Visit submitted", "button_title": "Done", "top_text": "Harbor Clinic will review it."}}"""

    @Test fun startingAnsweringAndSubmittingAVisit() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "visit1@mail.test")
        val me = server.data.entities.values.single { it.organizationId == own.id }
        me.dob = Triple(1990, 4, 2)
        server.data.addVisitLayout(practice, "Headache", layout)
        val thread = server.data.addThread(own, ThreadType.SECURE, "Follow-up", primaryEntity = me, members = listOf(me))

        // The patient's conversation: its composer offers a visit, as the thread's post options allow; the sheet's rows are the forms of
        // the patient's practices.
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

        val frame = launch(FrameActivity::class.java, visitIntent)
        val questions = await { frame.fragments().filterIsInstance<VisitQuestionScreenFragment>().firstOrNull { it.questions != null } }
        val next = questions.requireView().findViewById<View>(R.id.visitManagerButton).findViewById<TextView>(R.id.titleView)
        // The required question left empty: its (empty) answer is saved, but the screen stays.
        next.performClick()
        idleUntil { networkUp(); visit.answers["reason"] != null }
        assertNull(frame.fragments().filterIsInstance<VisitOverviewScreenFragment>().firstOrNull())

        questions.requireView().findViewById<EditText>(R.id.answerInput).setText("A headache for two days")
        next.performClick()
        val overview = await { frame.fragments().filterIsInstance<VisitOverviewScreenFragment>().firstOrNull { it.view != null } }
        overview.requireView().findViewById<View>(R.id.visitManagerButton).findViewById<TextView>(R.id.titleView).performClick()
        idleUntil { networkUp(); visit.submittedAt != null }

        assertEquals("A headache for two days", JsonParser.parseString(visit.answers["reason"]).asJsonObject.get("text").asString)
        // Submitted, the visit screen closes.
        idleUntil { frame.isFinishing }
        assertTrue(frame.isFinishing)
    }
}
