package com.zalrelin.messenger.team

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.team.teammates.Teammates
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.accountManagement.NavHostActivity
import com.zalrelin.messenger.accountManagement.screenViewModel
import com.zalrelin.messenger.accountManagement.teammate.nav.TeammateAccountDeactivationViewModel
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.contacts.profiles.clinic.edit.EditProfile as ClinicEditProfile
import com.zalrelin.messenger.contacts.profiles.clinic.edit.ViewModel as ClinicEditViewModel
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.zalrelin.messenger.domain.apollo.type.CreateUserGroupInput
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInfo
import com.zalrelin.messenger.domain.apollo.type.InviteColleaguesInput
import com.zalrelin.messenger.inviteTeammate.InviteTeammateFragmentCompose
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.EntityProfileRecord
import com.zalrelin.messenger.contacts.profiles.teammates.edit.EditProfile
import com.zalrelin.messenger.contacts.profiles.teammates.edit.ViewModel as EditProfileViewModel
import com.zalrelin.messenger.team.usergroups.Usergroups
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.inviteTeammate.ViewModel as InviteViewModel
import com.zalrelin.messenger.team.usergroups.ViewModel as UsergroupsViewModel

/** Profiles and team (issue 15): the teammates screen, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    @Test fun teammatesShowsTheTeamAndPromotesAnAdmin() {
        val clinic = server.signInProvider("tea1@harbor.test")
        val bo = server.data.addAccount("bo@harbor.test", "secret-2", "Bo", "Strand", clinic)
        val boEntity = server.data.entityOf(bo, clinic.id)!!
        val intent = NavigationIntents.createTeammatesIntent(ApplicationProvider.getApplicationContext())
        val frame = launch(FrameActivity::class.java, intent)
        val teammates = frame.fragment<Teammates>()

        val vm = ViewModelProvider(frame)[ViewModel::class.java]
        idleUntil { vm.entitiesWithAdminInfo.value?.count { !it.entity.isGroup } == 2 } // the screen lists the teammates, not the teams
        assertEquals(listOf("Ada Lind" to true, "Bo Strand" to false), vm.entitiesWithAdminInfo.value!!.filter { !it.entity.isGroup }.map { it.entity.name to it.isAdmin })

        vm.updateEntity(UpdateEntityInput(entityID = boEntity.id, isAdmin = Optional.present(BooleanInput(true))), teammates.updateEntity)
        idleUntil { vm.entitiesWithAdminInfo.value?.filter { !it.entity.isGroup }?.all { it.isAdmin } == true }
        assertTrue(boEntity.isAdmin)
    }

    @Test fun invitingATeammateByEmail() {
        val clinic = server.signInProvider("tea2@harbor.test")
        val intent = IntentFactory.inviteTeammateIntent(ApplicationProvider.getApplicationContext())
        val frame = launch(FrameActivity::class.java, intent)
        frame.fragment<InviteTeammateFragmentCompose>()

        val vm = ViewModelProvider(frame)[InviteViewModel::class.java]
        // The screen's state is shared only while collected, as the visible screen does.
        val shown = CoroutineScope(Dispatchers.Main).launch { vm.screenState.collect {} }
        vm.inviteColleagues(InviteColleaguesInput(colleagues = listOf(InviteColleaguesInfo("cy@harbor.test")), organizationID = clinic.id))
        idleUntil { vm.screenState.value.inviteColleaguesRes != null }
        assertTrue(vm.screenState.value.inviteColleaguesRes!!.success)
        shown.cancel()
        assertEquals(listOf("cy@harbor.test"), server.data.invites.values.filter { it.organizationId == clinic.id }.map { it.email })
    }

    @Test fun creatingATeam() {
        val clinic = server.signInProvider("tea3@harbor.test")
        val intent = NavigationIntents.createUsergroupsIntent(ApplicationProvider.getApplicationContext())
        val frame = launch(FrameActivity::class.java, intent)
        val usergroups = frame.fragment<Usergroups>()

        val vm = ViewModelProvider(frame)[UsergroupsViewModel::class.java]
        vm.createUserGroup(usergroups.createUserGroup, CreateUserGroupInput("Front desk", clinic.id))
        idleUntil { vm.createUserGroupRes.value != null }
        val group = server.data.entities.values.single { it.kind == EntityKind.GROUP && it.organizationId == clinic.id }
        assertEquals("Front desk", group.displayName)
    }

    @Test fun editingMyTeammateProfile() {
        val clinic = server.signInProvider("tea4@harbor.test")
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null }
        val profile = EntityProfileRecord("prof-${me.id}", me.id, clinic.id, "token-${me.id}")
        server.data.contacts.profiles[profile.id] = profile
        val intent = NavigationIntents.createTeammateEditProfileIntent(ApplicationProvider.getApplicationContext(), me.id)
        val frame = launch(FrameActivity::class.java, intent)
        val edit = frame.fragment<EditProfile>()
        val vm = ViewModelProvider(frame)[EditProfileViewModel::class.java]
        idleUntil { vm.editedTeammateProfileComponentRes.value != null }

        val edited = vm.editedTeammateProfileComponentRes.value!!
        vm.editedTeammateProfileComponentRes.value = edited.copy(teammateProfileComponent = edited.teammateProfileComponent.copy(bioMarkdown = "Family doctor"))
        vm.saveProfile(edit.updateEntityProfile, me.id)
        idleUntil { vm.saved.value != null }
        assertEquals("Family doctor", profile.aboutUsMarkdown)
    }

    @Test fun removingATeammateHandsOverTheirConversations() {
        val clinic = server.signInProvider("tea5@harbor.test")
        val bo = server.data.entityOf(server.data.addAccount("bo5@harbor.test", "secret-2", "Bo", "Strand", clinic), clinic.id)!!
        val thread = server.data.addThread(clinic, ThreadType.SMS).apply { assignedToEntityId = bo.id }
        val teammates = launch(FrameActivity::class.java, NavigationIntents.createTeammatesIntent(ApplicationProvider.getApplicationContext()))
        val team = ViewModelProvider(teammates)[ViewModel::class.java]
        idleUntil { team.entitiesWithAdminInfo.value?.count { !it.entity.isGroup } == 2 }
        val (ada, boItem) = team.entitiesWithAdminInfo.value!!.map { it.entity }.filter { !it.isGroup }

        // The "Remove" item of Bo's menu opens the deactivation screens for Bo.
        val screen = launch(NavHostActivity::class.java, NavigationIntents.createAccountEntityIntent(teammates, boItem))
        val vm = screen.screenViewModel<TeammateAccountDeactivationViewModel>()
        val shown = CoroutineScope(Dispatchers.Main).launch { vm.screenState.collect {} }
        vm.removeTeammate(boItem, ada)
        idleUntil { vm.screenState.value.removeTeammate != null }
        shown.cancel()
        assertTrue(vm.screenState.value.removeTeammate!!.success)
        assertEquals(ada.id to false, thread.assignedToEntityId to (bo.id in server.data.entities))
    }

    @Test fun addingAnOfferingToTheOrganizationProfile() {
        val clinic = server.signInProvider("tea6@harbor.test")
        server.data.contacts.practiceOfferings["off_tele"] = "Telehealth"
        val frame = launch(FrameActivity::class.java, NavigationIntents.createEditProfileIntent(ApplicationProvider.getApplicationContext(), clinic.id))
        val edit = frame.fragment<ClinicEditProfile>()
        val vm = edit.viewModel
        idleUntil { vm.editedEntityProfileComponentRes.value != null && vm.availablePracticeOfferingsRes.value != null }

        vm.updateOfferings(added = vm.availablePracticeOfferingsRes.value!!, removed = emptyList())
        vm.saveProfile(edit.updateEntityProfile, clinic.id)
        idleUntil { vm.saved.value != null || vm.error.value != null }
        assertEquals(listOf("off_tele"), server.data.contacts.profiles.values.single { it.ownerId == clinic.id }.offerings)
    }
}
