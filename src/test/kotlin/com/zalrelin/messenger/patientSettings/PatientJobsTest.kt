package com.zalrelin.messenger.patientSettings

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.patient.PatientMainActivityDelegate.PatientConversationsViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The patient side (issue 26): the patient's home, get care and About me, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PatientJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun patientHome(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
    }

    @Test fun theInboxListsThePatientsConversations() {
        val practice = server.data.addOrganization("Harbor Clinic")
        val own = server.signInPatient(practice, "pat1@mail.test")
        server.data.addSavedThreadQuery(server.data.entities.values.single { it.organizationId == own.id }, "Inbox", "")
        val vm = ViewModelProvider(patientHome())[PatientConversationsViewModel::class.java]
        idleUntil { vm.savedThreadQuery.value != null }
        assertEquals("Inbox", vm.savedThreadQuery.value!!.data.title)
    }
}
