package com.zalrelin.messenger.contacts

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import app.binding.StatusTextBinding
import androidx.test.core.app.ApplicationProvider
import com.zalrelin.messenger.contacts.edit.CreateNewOrEdit
import com.zalrelin.messenger.contacts.list.ContactsList
import com.zalrelin.messenger.contacts.lists.create.CreateOrEditContactList
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.stubs.server.ListFilter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.dialpad.Dialer
import com.zalrelin.messenger.domain.apollo.type.CreateThreadMethod
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.awaitFrames
import com.zalrelin.messenger.home
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.rowShowing
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.search.SearchActivity
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.addContactList
import com.zalrelin.messenger.stubs.server.addManagedCustomField
import com.zalrelin.messenger.stubs.server.addPracticeProfile
import com.zalrelin.messenger.stubs.server.contactListsOf
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.IntentFactory
import org.junit.AfterClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The home screen's contacts tab, as a signed-in provider opens it: the tab tapped. */
private fun contactsTab(): MainActivity =
    home().apply { findViewById<BottomNavigationView>(R.id.bottom_navigation).findViewById<View>(R.id.contacts).performClick() }

/** A contact's card, as a tap on the contact's row in the signed-in home's contacts tab opens it. */
fun contactCard(name: String): FrameActivity {
    val home = contactsTab()
    awaitFrames { (home.supportFragmentManager.findFragmentById(R.id.content) as? ContactsList)?.view?.findViewById<RecyclerView>(R.id.list) }
        .rowShowing(name).performClick()
    return (home.nextScreen() as FrameActivity).also {
        home.window.decorView.visibility = View.INVISIBLE // the card covers the home, whose window the system hides (Robolectric leaves it shown)
    }
}

/** Contacts: each job through its screen's own rows, fields, buttons and menus, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp") // a tall screen: the lists share the screen with their counts and headers
class ContactsJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() {
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        closeScreens()
    }

    /** Every window's root view, oldest first: the screens', their dialogs' and their popup menus'. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
    }

    /** The shown view whose text (or, while empty, hint) is [text], in [roots] (the newest window first). */
    private fun shown(text: String, roots: List<View> = windows().asReversed()): View? = roots.firstNotNullOfOrNull { root ->
        root.allViews.firstOrNull { it is TextView && (it.text.ifEmpty { it.hint ?: "" }).toString() == text && it.isShown }
    }

    /** The shown view of id [id], newest window first, once it shows. */
    private fun <V : View> view(id: Int): V {
        val find = { windows().asReversed().firstNotNullOfOrNull { root -> root.allViews.firstOrNull { it.id == id && it.isShown } } }
        idleUntil { find() != null }
        @Suppress("UNCHECKED_CAST") return (find() ?: throw AssertionError("no view ${id} showed")) as V
    }

    /** Taps [text] as a user does, once it shows: the row or button it stands in, or its item of a list or menu. */
    private fun tap(text: String) {
        idleUntil { shown(text) != null }
        val chain = generateSequence(shown(text) ?: throw AssertionError("\"$text\" never showed")) { it.parent as? View }.toList()
        chain.firstOrNull { it.hasOnClickListeners() }?.let { it.performClick(); return }
        val (row, list) = chain.zipWithNext().first { it.second is AdapterView<*> }
        (list as AdapterView<*>).performItemClick(row, list.getPositionForView(row), 0)
    }

    /** Types [value] into the shown field of id [id], focused first as a tap would. */
    private fun type(id: Int, value: String) = view<EditText>(id).run { requestFocus(); setText(value) }

    /** Picks the shown toolbar's menu item [id]. */
    private fun menu(id: Int) {
        val bar = { windows().asReversed().flatMap { it.allViews.filterIsInstance<Toolbar>().toList() }.firstOrNull { it.isShown && it.menu.findItem(id)?.isVisible == true } }
        idleUntil { bar() != null }
        (bar() ?: throw AssertionError("no menu item $id showed")).menu.performIdentifierAction(id, 0)
    }

    /** Opens the list-title drop-down of the contacts tab [main]: the saved contact lists. */
    private fun openListPicker(main: MainActivity) {
        val dropDown = { (main.supportFragmentManager.findFragmentById(R.id.content) as? ContactsList)?.view?.findViewById<View>(R.id.dropDown) }
        idleUntil { dropDown()?.isShown == true }
        dropDown()!!.performClick()
    }

    /** The screen the [from] screen started last. */
    private fun next(from: android.app.Activity): FrameActivity = launch(FrameActivity::class.java, shadowOf(from).nextStartedActivity)

    /** The contacts tab lists the practice's contacts; a row opens the contact's card. */
    @Test fun browsingContactsAndOpeningACard() {
        val clinic = server.signInProvider("con2@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15552223333", bea)
        server.data.addEntity(clinic, "Cy", "Berg", EntityKind.CONTACT)
        val main = contactsTab()
        idleUntil { shown("Cy Berg") != null }
        tap("Bea Holm")
        next(main)
        idleUntil { shown("+15552223333") != null }
        assertTrue(shown("+15552223333") != null)
    }

    /** A saved contact list, picked from the tab's list-title drop-down, lists its contacts alone. */
    @Test fun browsingAContactList() {
        val clinic = server.signInProvider("con3@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        server.data.contactListsOf(me) // the lists every teammate starts with, before the one saved
        server.data.addContactList(me, "Bea's list", ListFilter(listOf(bea.id)))
        val main = contactsTab()
        idleUntil { shown("Cy Berg") != null }
        openListPicker(main)
        tap("Bea's list")
        val listed = { listOf("Bea Holm", "Cy Berg").filter { shown(it, listOf(main.window.decorView)) != null } }
        idleUntil { listed() == listOf("Bea Holm") } // the list's own load is in (the tab empties while it loads)
        assertEquals(listOf("Bea Holm"), listed())
    }

    /** The tab's search, typed into, finds contacts by name. */
    @Test fun searchingContactsByName() {
        val clinic = server.signInProvider("con4@harbor.test")
        server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg")
        val main = contactsTab()
        idleUntil { shown("Cy Berg") != null }
        menu(R.id.search)
        val search = launch(SearchActivity::class.java, shadowOf(main).nextStartedActivity)
        search.findViewById<EditText>(R.id.editText).setText("berg")
        val found = { listOf("Bea Holm", "Cy Berg").filter { shown(it, listOf(search.window.decorView)) != null } }
        idleUntil { found() == listOf("Cy Berg") }
        assertEquals(listOf("Cy Berg"), found())
    }

    /** The card's email row opens a new email conversation to it, its phone row the dialer. */
    @Test fun contactingAContactFromTheirCard() {
        val clinic = server.signInProvider("con5@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, ContactType.EMAIL, "bea@mail.test", bea)
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15552223333", bea)
        val frame = contactCard("Bea Holm")
        tap("bea@mail.test")
        val compose = shadowOf(frame).nextStartedActivity
        assertEquals(CreateThreadMethod.EMAIL, compose.getSerializableExtra("createThreadMethod"))
        assertEquals("bea@mail.test", compose.getParcelableExtra<Endpoint>("endpoint")!!.addressableValue)

        tap("+15552223333")
        idleUntil { frame.fragments().any { it is Dialer } }
        assertTrue(frame.fragments().any { it is Dialer })
    }

    /**
     * The tab's "+" opens the new-contact form; the first name typed, its field keeping the focus while the
     * practice's custom fields arrive (the server answers once it is typed), then the last name: Save creates the contact.
     */
    @Test fun creatingAContactFromThePlusButton() {
        val clinic = server.signInProvider("con6@harbor.test")
        server.data.addManagedCustomField(clinic, "Insurance")
        server.data.addEntity(clinic, "Bea", "Holm")
        val main = contactsTab()
        idleUntil { shown("Bea Holm") != null } // the tab has loaded
        val before = server.data.entities.keys.toSet()
        val form = synchronized(server.data) {
            menu(R.id.plus)
            next(main).fragment<CreateNewOrEdit>().also { type(R.id.first_name, "Halvard") }
        }
        // The custom fields come last in the form, below its fold: the user looks down the form for them.
        val rows = form.requireView().allViews.filterIsInstance<RecyclerView>().first()
        idleUntil { rows.scrollToPosition(rows.adapter!!.itemCount - 1); shown("Insurance") != null }
        rows.scrollToPosition(0) // and back up to the name
        type(R.id.last_name, "Vargas")
        menu(R.id.save)
        val created = { server.data.entities.values.filter { it.organizationId == clinic.id && it.id !in before }.map { it.firstName to it.lastName } }
        idleUntil { created().isNotEmpty() }
        assertEquals(listOf("Halvard" to "Vargas"), created())
    }

    /** A contact created from the tab's "+" shows in the tab's list once saved, with no pull to refresh. */
    @Test fun createdContactShowsInTheList() {
        val clinic = server.signInProvider("con18@harbor.test")
        server.data.addEntity(clinic, "Bea", "Holm")
        val main = contactsTab()
        idleUntil { shown("Bea Holm") != null } // the tab has loaded
        menu(R.id.plus)
        next(main).fragment<CreateNewOrEdit>()
        type(R.id.first_name, "Gudrun")
        type(R.id.last_name, "Bakkevold")
        menu(R.id.save)
        idleUntil { networkUp(); shown("Gudrun Bakkevold", listOf(main.window.decorView)) != null }
    }

    /** An unsaved contact's "Add to existing contact" picks a saved contact, which takes its number. */
    @Test fun addingANumberToAnExistingContact() {
        val clinic = server.signInProvider("con7@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val caller = server.data.addEntity(clinic, "Sam", "Lee").apply { saved = false }
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15557654321", caller)
        contactCard("Sam Lee")
        tap("Add to existing contact")
        type(R.id.searchInput, "Holm")
        tap("Bea Holm")
        tap("Yes")
        idleUntil { server.data.endpoints.values.any { it.ownerEntityId == bea.id } }
        assertEquals(listOf("+15557654321"), server.data.endpoints.values.filter { it.ownerEntityId == bea.id }.map { it.address })
    }

    /** The card's "Delete contact", confirmed, deletes the contact. */
    @Test fun deletingAContact() {
        val clinic = server.signInProvider("con8@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        contactCard("Bea Holm")
        tap("Delete contact")
        tap("Delete")
        idleUntil { bea.id !in server.data.entities }
        assertTrue(bea.id !in server.data.entities)
    }

    /** The card's "Add contact tags" opens the practice's tags; the one ticked, Done, tags the contact. */
    @Test fun taggingAContactFromTheirCard() {
        val clinic = server.signInProvider("con9@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEntity(clinic, "Cy", "Berg").tags += "follow-up"
        contactCard("Bea Holm")
        tap("Add contact tags")
        tap("follow-up")
        menu(R.id.done)
        idleUntil { bea.tags.isNotEmpty() }
        assertEquals(listOf("follow-up"), bea.tags)
    }

    /** With the practice's contact membership on, the card's "Add members" lists the team; the teammate ticked and saved becomes a member. */
    @Test fun addingAMemberToAContact() {
        com.zalrelin.messenger.freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        server.data.settingsData.preferences(clinic).contactMembershipEnabled = true
        val me = server.data.addAccount("con16@harbor.test", "secret-1", "Ada", "Lind", clinic, isAdmin = true)
        com.zalrelin.messenger.signIn("con16@harbor.test", "secret-1")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        contactCard("Bea Holm")
        tap("Add members")
        tap("Ada Lind")
        menu(R.id.save)
        val myEntity = server.data.entityOf(me, clinic.id)!!
        idleUntil { bea.memberIds.isNotEmpty() }
        assertEquals(listOf(myEntity.id), bea.memberIds.toList())
    }

    /** The user, unticked from a contact's members and saved, is refused: the dialog says they must stay a member, and the members stay. */
    @Test fun leavingAContactsMembersIsRefused() {
        com.zalrelin.messenger.freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        server.data.settingsData.preferences(clinic).contactMembershipEnabled = true
        val me = server.data.addAccount("con17@harbor.test", "secret-1", "Ada", "Lind", clinic, isAdmin = true)
        com.zalrelin.messenger.signIn("con17@harbor.test", "secret-1")
        val bea = server.data.addEntity(clinic, "Bea", "Holm").apply { memberIds += server.data.entityOf(me, clinic.id)!!.id }
        contactCard("Bea Holm")
        tap("Edit members")
        idleUntil { shown("Edit members") == null } // the card, whose member row also reads Ada Lind, has given way to the list
        tap("Ada Lind")
        menu(R.id.save)
        idleUntil { shown("You must stay a member of this contact. Keep yourself, or a group you belong to, selected.") != null }
        assertEquals(listOf(server.data.entityOf(me, clinic.id)!!.id), bea.memberIds.toList())
    }

    /** The card's number row menu blocks the number, confirmed; then unblocks it. */
    @Test fun blockingAndUnblockingANumber() {
        val clinic = server.signInProvider("con10@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15551234567", bea)
        contactCard("Bea Holm")
        /** The number's row, once it shows [blocked] (flagged). */
        fun row(blocked: Boolean): StatusTextBinding {
            val binding = { shown("+15551234567")?.let { generateSequence(it) { v -> v.parent as? View }.firstNotNullOfOrNull { v -> DataBindingUtil.getBinding<StatusTextBinding>(v) } } }
            idleUntil { binding()?.flag == blocked }
            return binding()!!.also { assertEquals(blocked, it.flag) }
        }
        row(blocked = false).more.performClick()
        tap("Block")
        tap("Block")
        idleUntil { server.data.contacts.blocked.isNotEmpty() }
        assertEquals(listOf("+15551234567"), server.data.contacts.blocked.map { it.value })

        row(blocked = true).more.performClick()
        tap("Unblock")
        tap("Unblock")
        idleUntil { server.data.contacts.blocked.isEmpty() }
        assertTrue(server.data.contacts.blocked.isEmpty())
    }

    /** The tab's list-title drop-down, "New list", a name typed and saved: the list is created. */
    @Test fun creatingAContactList() {
        val clinic = server.signInProvider("con11@harbor.test")
        val main = contactsTab()
        openListPicker(main)
        tap("New list")
        next(main).fragment<CreateOrEditContactList>()
        tap("Give your filter a name")
        type(R.id.input, "Follow-ups")
        view<View>(R.id.saveButton).performClick()
        menu(R.id.save)
        val named = { server.data.contacts.lists.values.filter { it.organizationId == clinic.id }.map { it.name } }
        idleUntil { "Follow-ups" in named() }
        assertEquals(1, named().count { it == "Follow-ups" })
    }

    /** A list's menu in the tab's list-title drop-down, Edit: the editor shows the list; renamed there and saved, the list is renamed. */
    @Test fun editingAContactList() {
        val clinic = server.signInProvider("con15@harbor.test")
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        server.data.contactListsOf(me)
        val list = server.data.addContactList(me, "Patients to call", ListFilter(terms = listOf(com.zalrelin.messenger.stubs.server.ListTerm("category", "ANY", listOf("PATIENT")))))
        val main = contactsTab()
        idleUntil { shown("All Contacts") != null } // the tab's lists are in: its first list's title shows
        openListPicker(main)
        idleUntil { shown("Patients to call") != null }
        val row = generateSequence(shown("Patients to call")) { it.parent as? View }.first { it.findViewById<View>(R.id.more) != null }
        row.findViewById<View>(R.id.more).performClick()
        tap("Edit")
        next(main).fragment<CreateOrEditContactList>()
        idleUntil { shown(main.getString(R.string.patient_invite_status)) != null } // the editor's filter load is in: its PATIENT term shows
        tap("Patients to call")
        type(R.id.input, "Patients to see")
        view<View>(R.id.saveButton).performClick()
        menu(R.id.save)
        idleUntil { list.name == "Patients to see" }
        assertEquals(listOf("category:ANY(\"PATIENT\")"), list.filter.terms.filter { it.values.isNotEmpty() }.map { it.text })
    }

    /** The card's Invite, confirmed, invites the patient to secure messaging at their number. */
    @Test fun invitingAPatientToSecureMessagingFromTheirCard() {
        val clinic = server.signInProvider("con12@harbor.test")
        server.data.addEndpoint(clinic, ContactType.APP, "harbor-clinic")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        server.data.addEndpoint(clinic, ContactType.PHONE, "+15552223333", bea)
        contactCard("Bea Holm")
        idleUntil { shown("+15552223333") != null }
        tap("Invite")
        tap("Invite")
        idleUntil { server.data.invites.values.any { it.organizationId == clinic.id } }
        assertEquals(listOf("+15552223333"), server.data.invites.values.filter { it.organizationId == clinic.id }.map { it.phoneNumber })
    }

    /** The card's Invite, for a patient with no number or email, offers to edit the contact. */
    @Test fun invitingAPatientWithNoAddressOffersToEditThem() {
        val clinic = server.signInProvider("con19@harbor.test")
        server.data.addEndpoint(clinic, ContactType.APP, "harbor-clinic")
        server.data.addEntity(clinic, "Bea", "Holm")
        contactCard("Bea Holm")
        idleUntil { shown("Invite")?.hasOnClickListeners() == true } // the card's contact is in
        tap("Invite")
        idleUntil { shown("Add a phone number or email to this contact to invite them") != null }
    }

    /** A patient connects with a practice from its profile's join button. */
    @Test fun aPatientConnectsWithAPracticeFromItsProfile() {
        val practice = server.data.addOrganization("Bay Clinic")
        val token = server.data.addPracticeProfile(practice, "Family care").token
        val own = server.signInPatient(server.data.addOrganization("Harbor Clinic"), "con13@mail.test")
        launch(FrameActivity::class.java, IntentFactory.tokenProfileIntent(ApplicationProvider.getApplicationContext(), token))
        tap("Connect with Bay Clinic")
        idleUntil { server.data.patients.connections[own.id]?.contains(practice.id) == true }
        assertEquals(practice.id, server.data.patients.connections.getValue(own.id).last())
    }

    /** The card's "Share contact link" row hands the contact's link to the share sheet. */
    @Test fun sharingAContactsLink() {
        val clinic = server.signInProvider("con14@harbor.test")
        val bea = server.data.addEntity(clinic, "Bea", "Holm")
        val frame = contactCard("Bea Holm")
        tap("Share contact link")

        val chooser = shadowOf(frame).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Contact link of Bea Holm: ${DeepLinkRouter.contactUri(clinic.id, bea.id)}", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
