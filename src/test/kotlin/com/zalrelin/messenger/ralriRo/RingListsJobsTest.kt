package com.zalrelin.messenger.ralriRo

import androidx.lifecycle.ViewModelProvider
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.contactGroups.ContactGroupsPickerFragment
import com.zalrelin.messenger.contactGroups.ContactGroupsViewModel
import com.zalrelin.messenger.domain.apollo.type.EntityType
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryInput
import com.zalrelin.messenger.domain.apollo.type.RalriRoEntryType
import com.zalrelin.messenger.ralriRo.addNumber.AddNumberFragmentCompose
import com.zalrelin.messenger.ralriRo.addNumber.AddNumberViewModel
import com.zalrelin.messenger.ralriRo.ui.RalriRoViewModel
import com.zalrelin.messenger.savedRingLists.SavedRingListsViewModel
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.RingEntry
import com.zalrelin.messenger.stubs.server.addRingList
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 21: numbers to ring, saved ring lists and contact groups. */
@RunWith(RobolectricTestRunner::class)
class RingListsJobsTest : SignedInScreen() {
    @Test fun savedRingListsShown() {
        server.data.addRingList(clinic, "Front desk")
        val screen = open<FrameActivity>(NavigationIntents.createSavedRingListsIntent(context))
        val viewModel = ViewModelProvider(screen)[SavedRingListsViewModel::class.java]
        await { viewModel.screenState.value.savedNTRLists.map { it.name } == listOf("Front desk") }
    }

    @Test fun numberToRingTurnedOff() {
        val list = server.data.addRingList(clinic, "Front desk")
        val entry = RingEntry(server.data.newId("rle"), "PHONE_NUMBER", "+14155550142", "Cell", true).also { list.entries += it }
        // The ring list as a number's configuration opens it.
        val screen = open<FrameActivity>(IntentFactory.createRingListIntent(context, list.id, "Front desk"))
        val ringList = screen.fragment<RalriRoListCompose>()
        val viewModel = ViewModelProvider(ringList)["${list.id}${RalriRoViewModel::class.java.name}", RalriRoViewModel::class.java]
        await { viewModel.screenState.value.ralriRoList.any { it.entryData?.entryId == entry.id } }
        viewModel.screenState.value.ralriRoList.first { it.entryData?.entryId == entry.id }.enableDisable(false)
        await { !entry.enabled && viewModel.screenState.value.ralriRoList.first { it.entryData?.entryId == entry.id }.entryData?.enabled == false }
    }

    @Test fun phoneNumberAddedToRing() {
        val list = server.data.addRingList(clinic, "Front desk")
        val screen = open<FrameActivity>(NavigationIntents.createAddNumberIntent(context, list.id, true))
        val viewModel = ViewModelProvider(screen.fragment<AddNumberFragmentCompose>())[list.id, AddNumberViewModel::class.java]
        // What the form sends when the user saves a number.
        viewModel.addEntry(RalriRoEntryInput(true, label = Optional.present("Cell"), type = RalriRoEntryType.PHONE_NUMBER, value = "+14155550143"), list.id, "(415) 555-0143")
        await { list.entries.any { it.value == "+14155550143" } && viewModel.screenState.value.numberAdded }
    }

    @Test fun teammatesAndTeamsOfferedToRing() {
        val teammate = server.data.addEntity(clinic, "Grace", "Hopper", EntityKind.TEAMMATE)
        val team = server.data.addGroup(clinic, "Nurses", listOf(teammate))
        val list = server.data.addRingList(clinic, "Front desk")
        // The picker as the add-to-list screen opens it for teammates and teams.
        val intent = IntentFactory.buildContactGroupsPickerFragmentIntent(context, list.id, arrayListOf(EntityType.PROVIDER, EntityType.GROUP), "Add", true)
        val screen = open<FrameActivity>(intent)
        screen.fragment<ContactGroupsPickerFragment>()
        val viewModel = ViewModelProvider(screen)[list.id, ContactGroupsViewModel::class.java]
        await { viewModel.screenState.value.initialized }
        await { teammate.id in viewModel.screenState.value.teammates.map { it.entityId } && team.id in viewModel.screenState.value.teams.map { it.entityId } }
    }
}
