package com.zalrelin.messenger.contacts

import android.content.Intent
import android.os.Looper
import com.apollographql.apollo3.api.Optional
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.stubs.server.ListFilter
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.contacts.list.ViewModel as ListViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.contacts.detail.Detail
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.domain.apollo.type.InboundEndpointInput
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.contacts.detail.ViewModel as DetailViewModel

/** Runs the main looper until [done] holds (the app's network calls run on other threads). */
fun awaitMain(done: () -> Boolean) {
    for (i in 1..200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("timed out", done())
}

/** Contacts (issue 14): a contact's card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactsJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun card(entityId: String): Pair<FrameActivity, Detail> {
        val intent = IntentFactory.entityDetailByIdIntent(ApplicationProvider.getApplicationContext(), entityId)
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        awaitMain { frame.supportFragmentManager.fragments.any { it is Detail } }
        return frame to frame.supportFragmentManager.fragments.first { it is Detail } as Detail
    }

    @Test fun blockingAndUnblockingANumber() {
        val clinic = server.signInProvider()
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        val number = listOf(InboundEndpointInput(BlockedInboundEndpointType.PHONE, "+15551234567"))

        vm.blockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        awaitMain { vm.blockedEndpoints.value?.size == 1 }
        assertEquals(listOf("+15551234567"), server.data.contacts.blocked.map { it.value })

        vm.unblockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        awaitMain { vm.blockedEndpoints.value?.isEmpty() == true }
        assertTrue(server.data.contacts.blocked.isEmpty())
    }

    /** The home screen's contacts tab, as a signed-in provider opens it. */
    private fun contactsTab(): Pair<MainActivity, ContactsList> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.contacts
        awaitMain { main.supportFragmentManager.fragments.any { it is ContactsList } }
        return main to main.supportFragmentManager.fragments.first { it is ContactsList } as ContactsList
    }

    @Test fun browsingAContactList() {
        val clinic = server.signInProvider()
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val (main, list) = contactsTab()
        val vm = ViewModelProvider(main)[ListViewModel::class.java]

        val filter = EntityListFilterInput(spqlQueryFilter = Optional.present(ListFilter(listOf(bea.id)).text))
        vm.filterEntitiesCustom(FilterEntitiesQuery(filter), list.filterEntities)
        awaitMain { vm.customContactList.value != null }
        assertEquals(listOf("Bea Holm"), vm.customContactList.value!!.map { it.entity.name })
    }

    @Test fun searchingContactsByName() {
        val clinic = server.signInProvider()
        server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val (main, list) = contactsTab()
        val vm = ViewModelProvider(main)[ListViewModel::class.java]

        vm.searchEntities(list.entitiesSearch, EntitiesSearchQuery(organizationID = Session.getOrganizationId(), query = "berg", searchFields = listOf(EntitySearchField.ANY)))
        awaitMain { vm.searchResults.value != null }
        assertEquals(listOf("Cy Berg"), vm.searchResults.value!!.map { it.entity.name })
    }
}
