package com.zalrelin.messenger.team

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.api.Optional
import com.zalrelin.messenger.contacts.awaitMain
import com.zalrelin.messenger.domain.apollo.type.BooleanInput
import com.zalrelin.messenger.domain.apollo.type.UpdateEntityInput
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.team.teammates.Teammates
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.NavigationIntents
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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

    @Test fun teammatesShowsTheTeamAndPromotesAnAdmin() {
        val clinic = server.signInProvider()
        val bo = server.data.addAccount("bo@harbor.test", "secret-2", "Bo", "Strand", clinic)
        val boEntity = server.data.entityOf(bo, clinic.id)!!
        val intent = NavigationIntents.createTeammatesIntent(ApplicationProvider.getApplicationContext())
        val frame = Robolectric.buildActivity(FrameActivity::class.java, intent).setup().get()
        awaitMain { frame.supportFragmentManager.fragments.any { it is Teammates } }
        val teammates = frame.supportFragmentManager.fragments.first { it is Teammates } as Teammates

        val vm = ViewModelProvider(frame)[ViewModel::class.java]
        awaitMain { vm.entitiesWithAdminInfo.value?.size == 2 }
        assertEquals(listOf("Ada Lind" to true, "Bo Strand" to false), vm.entitiesWithAdminInfo.value!!.map { it.entity.name to it.isAdmin })

        vm.updateEntity(UpdateEntityInput(entityID = boEntity.id, isAdmin = Optional.present(BooleanInput(true))), teammates.updateEntity)
        awaitMain { vm.entitiesWithAdminInfo.value?.all { it.isAdmin } == true }
        assertTrue(boEntity.isAdmin)
    }
}
