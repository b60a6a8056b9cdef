package com.zalrelin.messenger.contacts

import android.content.Intent
import androidx.appcompat.widget.Toolbar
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
import com.zalrelin.messenger.domain.apollo.type.ConnectWithPracticeInput
import com.zalrelin.messenger.contacts.profiles.clinic.Profile
import com.zalrelin.messenger.contacts.profiles.clinic.ViewModel as ProfileViewModel
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.stubs.server.addPracticeProfile
import org.junit.AfterClass
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import org.junit.After
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import com.zalrelin.messenger.utils.DeepLinkRouter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.contacts.detail.ViewModel as DetailViewModel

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

    @After fun closeTheScreens() = closeScreens()

    private fun card(entityId: String): Pair<FrameActivity, Detail> {
        val intent = IntentFactory.entityDetailByIdIntent(ApplicationProvider.getApplicationContext(), entityId)
        val frame = launch(FrameActivity::class.java, intent)
        return frame to frame.fragment<Detail>()
    }

    @Test fun viewingAContactsCard() {
        val clinic = server.signInProvider("con12@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, com.zalrelin.messenger.stubs.server.ContactType.PHONE, "+15552223333", bea)
        val (frame, _) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        idleUntil { vm.entity.value != null || vm.error.value != null }
        assertEquals(null, vm.error.value?.peekContent()?.toString())
        assertEquals("Bea Holm" to listOf("+15552223333"), vm.entity.value!!.displayName to vm.entity.value!!.contacts.map { it.contactInfoNonProvisioned.value })
    }

    @Test fun taggingAContactFromTheirCard() {
        val clinic = server.signInProvider("con13@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, _) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        idleUntil { vm.entity.value != null }

        vm.updateContactTags(removeTags = emptyList(), addTags = listOf("follow-up"))
        idleUntil { bea.tags.isNotEmpty() && vm.entity.value!!.tags.isNotEmpty() } // the server's answer reaches the card after the server has stored it
        assertEquals(listOf("follow-up"), bea.tags)
        assertEquals(listOf("follow-up"), vm.entity.value!!.tags)
    }

    @Test fun blockingAndUnblockingANumber() {
        val clinic = server.signInProvider("con1@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        val number = listOf(InboundEndpointInput(BlockedInboundEndpointType.PHONE, "+15551234567"))

        vm.blockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        idleUntil { vm.blockedEndpoints.value?.size == 1 }
        assertEquals(listOf("+15551234567"), server.data.contacts.blocked.map { it.value })

        vm.unblockEndpoints(number, detail.modifyBlockedInboundEndpoints, detail.blockedInboundEndpoints)
        idleUntil { vm.blockedEndpoints.value?.isEmpty() == true }
        assertTrue(server.data.contacts.blocked.isEmpty())
    }

    /** The home screen's contacts tab, as a signed-in provider opens it. */
    private fun contactsTab(): Pair<MainActivity, ContactsList> {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val main = launch(MainActivity::class.java, launcher)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.contacts
        return main to main.fragment<ContactsList>()
    }


    @Test fun browsingAContactList() {
        val clinic = server.signInProvider("con2@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val (main, list) = contactsTab()
        val vm = ViewModelProvider(main)[ListViewModel::class.java]

        val filter = EntityListFilterInput(spqlQueryFilter = Optional.present(ListFilter(listOf(bea.id)).text))
        vm.filterEntitiesCustom(FilterEntitiesQuery(filter), list.filterEntities)
        idleUntil { vm.customContactList.value != null }
        assertEquals(listOf("Bea Holm"), vm.customContactList.value!!.map { it.entity.name })
    }

    @Test fun searchingContactsByName() {
        val clinic = server.signInProvider("con3@harbor.test")
        server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val (main, list) = contactsTab()
        val vm = ViewModelProvider(main)[ListViewModel::class.java]

        vm.searchEntities(list.entitiesSearch, EntitiesSearchQuery(organizationID = Session.getOrganizationId(), query = "berg", searchFields = listOf(EntitySearchField.ANY)))
        idleUntil { vm.searchResults.value != null }
        assertEquals(listOf("Cy Berg"), vm.searchResults.value!!.map { it.entity.name })
    }

    @Test fun creatingAContactFromThePlusButton() {
        val clinic = server.signInProvider("con4@harbor.test")
        val (main, list) = contactsTab()
        list.requireView().findViewById<Toolbar>(R.id.topToolbar).menu.performIdentifierAction(R.id.plus, 0)
        val intent = shadowOf(main).nextStartedActivity
        val frame = launch(FrameActivity::class.java, intent)
        val form = frame.fragment<CreateNewOrEdit>()
        val vm = ViewModelProvider(form.requireParentFragment())[EditViewModel::class.java]

        vm.editedEntityInfo.value = EditViewModel.EditedEntityInfo(Controller.EntityInfo(firstName = "Dag", lastName = "Lund"), false)
        vm.createEntity("", form.createEntity)
        idleUntil { vm.contactUpdated.value != null }
        val created = server.data.entities.getValue(vm.contactUpdated.value!!.peekContent().id)
        assertEquals("Dag Lund" to clinic.id, created.displayName to created.organizationId)
    }

    @Test fun deletingAContact() {
        val clinic = server.signInProvider("con6@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]
        vm.deleteEntity(bea.id, detail.deleteEntity)
        idleUntil { vm.entityDeleted.value != null }
        assertTrue(bea.id !in server.data.entities)
    }

    @Test fun creatingAContactList() {
        val clinic = server.signInProvider("con8@harbor.test")
        val intent = NavigationIntents.createContactListIntent(ApplicationProvider.getApplicationContext())
        val frame = launch(FrameActivity::class.java, intent)
        val form = frame.fragment<CreateOrEditContactList>()
        val vm = ViewModelProvider(form)[ListsViewModel::class.java]

        vm.createContactList(CreateContactListInput(filter = EntityListFilterInput(), name = "Follow-ups"), form.createContactList)
        idleUntil { vm.createdContactList.value != null }
        assertEquals("Follow-ups", server.data.contacts.lists.values.filter { it.organizationId == clinic.id }.last().name)
    }

    @Test fun addingANumberToAnExistingContact() {
        val clinic = server.signInProvider("con9@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, detail) = card(bea.id)
        val vm = ViewModelProvider(frame)[DetailViewModel::class.java]

        vm.addEndpointToEntity(AddEndpointToEntityInput(ContactInfoInput(type = ContactType.PHONE, value = "+15557654321"), bea.id), detail.addEndpointToEntity)
        idleUntil { vm.mergedWith.value != null }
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
        idleUntil { vm.newThread.value != null }
        assertEquals(listOf("+15552223333"), server.data.invites.values.filter { it.organizationId == clinic.id }.map { it.phoneNumber })
    }

    @Test fun aPatientConnectsWithAPracticeFromItsProfile() {
        val practice = server.data.addOrganization("Bay Clinic")
        val token = server.data.addPracticeProfile(practice, "Family care").token
        val own = server.signInPatient(server.data.addOrganization("Harbor Clinic"), "con11@mail.test")
        val frame = launch(FrameActivity::class.java, IntentFactory.tokenProfileIntent(ApplicationProvider.getApplicationContext(), token))
        val profile = frame.fragment<Profile>()
        val vm = ViewModelProvider(frame)[ProfileViewModel::class.java]
        idleUntil { vm.entityProfileRes.value != null }

        val codes = vm.entityProfileRes.value!!.entityProfile.codes
        vm.connectWithPractice(ConnectWithPracticeInput(organizationID = own.id, token = codes.first(), uuid = "connect-1"), profile.connectWithPractice)
        idleUntil { vm.newThread.value != null }
        assertEquals(practice.id, server.data.patients.connections.getValue(own.id).last())
    }

    /** Job 72: the card's "Share contact link" row hands the contact's link to the share sheet. */
    @Test fun sharingAContactsLink() {
        val clinic = server.signInProvider("con14@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val (frame, _) = card(bea.id)
        val row = { frame.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == "Share contact link" && it.isShown } }
        idleUntil { row() != null }
        generateSequence(row()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val chooser = shadowOf(frame).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Contact link of Bea Holm: ${DeepLinkRouter.contactUri(clinic.id, bea.id)}", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
