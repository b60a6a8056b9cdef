package com.zalrelin.messenger.contacts

import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo3.api.Optional
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.contacts.edit.Controller
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.domain.apollo.EntitiesSearchQuery
import com.zalrelin.messenger.domain.apollo.FilterEntitiesQuery
import com.zalrelin.messenger.domain.apollo.type.EntityListFilterInput
import com.zalrelin.messenger.domain.apollo.type.EntitySearchField
import com.zalrelin.messenger.stubs.server.ListFilter
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.contacts.edit.ViewModel as EditViewModel
import com.zalrelin.messenger.contacts.lists.create.CreateOrEditContactList
import com.zalrelin.messenger.contacts.lists.create.ViewModel as ListsViewModel
import com.zalrelin.messenger.domain.apollo.type.CreateContactListInput
import com.zalrelin.messenger.domain.apollo.type.AddEndpointToEntityInput
import com.zalrelin.messenger.domain.apollo.type.ContactInfoInput
import com.zalrelin.messenger.domain.apollo.type.ContactType
import com.zalrelin.messenger.domain.apollo.type.SendSecureMessageInviteInput
import com.zalrelin.messenger.utils.NavigationIntents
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
        val clinic = server.signInProvider("con1@harbor.test")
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

    private fun FragmentActivity.allFragments(): List<Fragment> {
        fun below(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::below)
        return supportFragmentManager.fragments.flatMap(::below)
    }

    @Test fun browsingAContactList() {
        val clinic = server.signInProvider("con2@harbor.test")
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
        val clinic = server.signInProvider("con3@harbor.test")
        server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val (main, list) = contactsTab()
        val vm = ViewModelProvider(main)[ListViewModel::class.java]

        vm.searchEntities(list.entitiesSearch, EntitiesSearchQuery(organizationID = Session.getOrganizationId(), query = "berg", searchFields = listOf(EntitySearchField.ANY)))
        awaitMain { vm.searchResults.value != null }
        assertEquals(listOf("Cy Berg"), vm.searchResults.value!!.map { it.entity.name })
    }

    @Test fun creatingAContactFromThePlusButton() {
        val clinic = server.signInProvider("con4@harbor.test")
        val (main, list) = contactsTab()
        list.requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.plus, 0)
        val intent = shadowOf(main).nextStartedActivity
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        awaitMain { frame.allFragments().any { it is CreateNewOrEdit } }
        val form = frame.allFragments().first { it is CreateNewOrEdit } as CreateNewOrEdit
        val vm = ViewModelProvider(form.requireParentFragment())[EditViewModel::class.java]

        vm.editedEntityInfo.value = EditViewModel.EditedEntityInfo(Controller.EntityInfo(firstName = "Dag", lastName = "Lund"), false)
        vm.createEntity("", form.createEntity)
        awaitMain { vm.contactUpdated.value != null }
        val created = server.data.entities.getValue(vm.contactUpdated.value!!.peekContent().id)
        assertEquals("Dag Lund" to clinic.id, created.displayName to created.organizationId)
    }

    @Test fun deletingAContact() {
        val clinic = server.signInProvider("con6@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        vm.deleteEntity(bea.id, detail.deleteEntity)
        awaitMain { vm.entityDeleted.value != null }
        assertTrue(bea.id !in server.data.entities)
    }

    @Test fun creatingAContactList() {
        val clinic = server.signInProvider("con8@harbor.test")
        val intent = NavigationIntents.createContactListIntent(ApplicationProvider.getApplicationContext())
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        awaitMain { frame.allFragments().any { it is CreateOrEditContactList } }
        val form = frame.allFragments().first { it is CreateOrEditContactList } as CreateOrEditContactList
        val vm = ViewModelProvider(form)[ListsViewModel::class.java]

        vm.createContactList(CreateContactListInput(filter = EntityListFilterInput(), name = "Follow-ups"), form.createContactList)
        awaitMain { vm.createdContactList.value != null }
        assertEquals("Follow-ups", server.data.contacts.lists.values.filter { it.organizationId == clinic.id }.last().name)
    }

    @Test fun addingANumberToAnExistingContact() {
        val clinic = server.signInProvider("con9@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]

        vm.addEndpointToEntity(AddEndpointToEntityInput(ContactInfoInput(type = ContactType.PHONE, value = "+15557654321"), bea.id), detail.addEndpointToEntity)
        awaitMain { vm.mergedWith.value != null }
        assertEquals(listOf("+15557654321"), server.data.endpoints.values.filter { it.ownerEntityId == bea.id }.map { it.address })
    }

    @Test fun invitingAPatientToSecureMessagingFromTheirCard() {
        val clinic = server.signInProvider("con10@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, com.zalrelin.messenger.stubs.server.ContactType.PHONE, "+15552223333", bea)
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]

        val input = SendSecureMessageInviteInput(fromEndpointAddressableValue = "app", organizationID = clinic.id, toExistingEndpointAddressableValue = "+15552223333")
        vm.sendSecureMessageInvite(input, detail.sendSecureMessageInvite)
        awaitMain { vm.newThread.value != null }
        assertEquals(listOf("+15552223333"), server.data.invites.values.filter { it.organizationId == clinic.id }.map { it.phoneNumber })
    }
}
