package com.zalrelin.messenger.savedMessage

import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.signInTeammate
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.addSavedMessage
import com.zalrelin.messenger.stubs.server.savedMessages
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 23: the saved-message library, opened as the Settings hub opens it. */
@RunWith(RobolectricTestRunner::class)
class SavedMessagesJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    private fun library(): SavedMessagesFragment =
        launch(FrameActivity::class.java, IntentFactory.savedMessagesIntent(ApplicationProvider.getApplicationContext())).fragment()

    private fun SavedMessagesFragment.titles() = await { viewModel.unfilteredSavedMessages.value }.map { section -> section.title to section.messages.orEmpty().map { it.title } }

    /** Job 126: the library shows my saved messages and the team's shared ones, and search narrows them. */
    @Test fun libraryShowsMineAndSharedAndSearches() {
        val me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val teammate = server.data.addEntity(clinic, "Eli", "Vance", EntityKind.TEAMMATE)
        server.data.addSavedMessage(me, "Refill", "Your refill is ready for pickup.")
        server.data.addSavedMessage(teammate, "Closing hours", "We close at 5 on Fridays.", shared = true)
        server.data.addSavedMessage(teammate, "Private note", "Not shared")

        val library = library()
        assertEquals(listOf("My saved messages" to listOf("Refill"), "Team saved messages" to listOf("Closing hours")), library.titles())

        library.viewModel.searchSavedMessages("fridays")
        assertEquals(listOf("Closing hours"), library.viewModel.filteredSavedMessages.value!!.single().messages!!.map { it.title })
    }

    /** Job 127: deleting a saved message from the library deletes it on the server. */
    @Test fun deleteRemovesTheSavedMessage() {
        val me = server.signInTeammate()
        val saved = server.data.addSavedMessage(me, "Old greeting", "Hello!")

        val library = library()
        library.titles()
        library.viewModel.deleteSavedMessage(library.deleteSavedMessage, saved.id)
        await { saved.id.takeIf { it !in server.data.savedMessages } }
        assertFalse(library.viewModel.unfilteredSavedMessages.value!!.any { section -> section.messages.orEmpty().any { it.id == saved.id } })
    }
}
