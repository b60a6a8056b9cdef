/*
 * Exercises the Settings tab's team and profile flows (teammates, teams, my profile and the
 * organization profile) under Robolectric against one StubServer shared by the class. Each test
 * seeds what it needs straight into server.data, opens a screen with fromSettings, and drives it
 * with the shared tap and type helpers. It then polls with idleUntil until the server's records
 * change and asserts on them. Tests do not reset the session between them. Each signs in its own
 * email and checks only its own clinic's records.
 */
package com.zalrelin.messenger.team

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.input.getInputField
import com.zalrelin.messenger.R
import com.zalrelin.messenger.awaitFrames
import com.zalrelin.messenger.contacts.profiles.clinic.edit.EditAddress
import com.zalrelin.messenger.contacts.profiles.clinic.edit.offerings.Offerings
import com.zalrelin.messenger.home
import com.zalrelin.messenger.idleUntil
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.rowShowing
import com.zalrelin.messenger.field
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.shownDialog
import com.zalrelin.messenger.shownPopupMenu
import com.zalrelin.messenger.signInProvider
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.ThreadType
import com.zalrelin.messenger.tapMenuItem
import com.zalrelin.messenger.team.usergroups.detail.Detail
import com.zalrelin.messenger.team.usergroups.edit.Edit
import com.zalrelin.messenger.tapText
import com.zalrelin.messenger.typeInto
import com.zalrelin.messenger.viewInRow
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profiles and team: the teammates screen and the profiles, from the Settings tab's rows, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamJobsTest {
    companion object {
        /**
         * Shared by every test and assigned in startServer, before any test runs.
         */
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            // Points the app at this server for the whole JVM until the class finishes.
            System.setProperty("messenger.server.url", server.url)
        }

        /**
         * Runs once, after the last test.
         */
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Runs after each test, even a failed one, so open screens do not carry over to the next test.
     */
    @After fun closeTheScreens() = closeScreens()

    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** The screen a Settings row opens from the signed-in home. */
    private fun fromSettings(label: Int): FragmentActivity = home().run { settingsRow(label).performClick(); nextScreen() }

    /**
     * Waits frame by frame until a RecyclerView with the recyclerView id is in the window. Both
     * the type filter and the id check are needed to skip other lists.
     */
    private val FragmentActivity.list get() = awaitFrames { window.decorView.allViews.filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.recyclerView } }

    @Test fun teammatesShowsTheTeamAndPromotesAnAdmin() {
        val clinic = server.signInProvider("tea1@harbor.test")
        // addAccount puts Bo in the clinic. entityOf returns Bo's entity there, and !! fails if
        // none was made.
        val bo = server.data.entityOf(server.data.addAccount("bo@harbor.test", "secret-2", "Bo", "Strand", clinic), clinic.id)!!
        val teammates = fromSettings(R.string.teammates).list
        // This row was not seeded by the test, so finding it shows the list has loaded from the
        // server.
        teammates.rowShowing("Ada Lind")
        // Bo's row menu: promote.
        teammates.rowShowing("Bo Strand").findViewById<View>(R.id.info).performClick()
        // Runs the popup's promote item just as a tap on it would.
        shownPopupMenu().performIdentifierAction(R.id.promote, 0)
        // The server sets isAdmin on Bo's entity object itself, so polling the field shows when
        // the promotion has landed.
        idleUntil { bo.isAdmin }
        assertTrue(bo.isAdmin)
    }

    @Test fun invitingATeammateByEmail() {
        val clinic = server.signInProvider("tea2@harbor.test")
        val teammates = fromSettings(R.string.teammates)
        teammates.tapMenuItem(R.id.plus)
        teammates.nextScreen()
        typeInto(app.getString(R.string.email), "cy@harbor.test")
        typeInto("Mobile Number", "4155550123") // the number to verify, as the screen requires by default
        tapText(app.getString(R.string.invite))
        // Counts only this clinic's invites, since other tests' invites stay in the shared data.
        idleUntil { server.data.invites.values.any { it.organizationId == clinic.id } }
        // Comparing lists also checks that exactly one invite was made.
        assertEquals(listOf("cy@harbor.test"), server.data.invites.values.filter { it.organizationId == clinic.id }.map { it.email })
    }

    @Test fun creatingATeam() {
        val clinic = server.signInProvider("tea3@harbor.test")
        fromSettings(R.string.teams).tapMenuItem(R.id.plus)
        // The cast fails if the plus button opened any other kind of dialog.
        val dialog = shownDialog() as MaterialDialog
        dialog.getInputField().setText("Front desk")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idleUntil { server.data.entities.values.any { it.kind == EntityKind.GROUP && it.organizationId == clinic.id } }
        // single fails if the dialog created more than one group for this clinic.
        val group = server.data.entities.values.single { it.kind == EntityKind.GROUP && it.organizationId == clinic.id }
        assertEquals("Front desk", group.displayName)
    }

    /**
     * A team's Edit, a teammate ticked beside the members, saved: they are its members on the server. The Edit shows
     * its rows at once from the list's and the detail's loads, then reloads both, and each answer redraws the rows with the
     * server's ticks (undoing a tap made before it). So the server changes once the detail has its answer (Di shows), and the
     * tap waits for the Edit's own answers: its members' (Bo ticked) and its team's (Cy shows).
     */
    @Test fun addingTeammatesToATeam() {
        val clinic = server.signInProvider("tea7@harbor.test")
        val teammate = { first: String, last: String -> server.data.entityOf(server.data.addAccount("${first.lowercase()}7@harbor.test", "secret-2", first, last, clinic), clinic.id)!! }
        val di = teammate("Di", "Moss")
        val bo = teammate("Bo", "Strand")
        // The team starts with Di as its only member.
        val team = server.data.addGroup(clinic, "Front desk", listOf(di))
        val teams = fromSettings(R.string.teams)
        teams.list.rowShowing("Front desk").performClick()
        val detail = awaitFrames { teams.fragments().filterIsInstance<Detail>().firstOrNull()?.view }
        detail.findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Di Moss")
        // Both changes are made while holding server.data's monitor, so any code that also locks
        // it sees them together.
        val cy = synchronized(server.data) { team.memberIds += bo.id; teammate("Cy", "Berg") }
        teams.tapMenuItem(R.id.edit)
        val edit = awaitFrames { teams.fragments().filterIsInstance<Edit>().firstOrNull()?.view }
        val rows = edit.findViewById<RecyclerView>(R.id.recyclerView)
        // Bo's row being selected shows that the Edit's own members answer has arrived. A tap made
        // before that answer would be undone.
        awaitFrames { rows.rowShowing("Bo Strand").takeIf { it.isSelected } }
        rows.rowShowing("Cy Berg").performClick()
        teams.tapMenuItem(R.id.save)
        // Three members means Di, Bo and the newly ticked Cy.
        idleUntil { team.memberIds.size == 3 }
        assertEquals(setOf(di.id, bo.id, cy.id), team.memberIds.toSet())
    }

    @Test fun editingMyTeammateProfile() {
        val clinic = server.signInProvider("tea4@harbor.test")
        // single fails unless this clinic has exactly one entity with an account, which is the
        // signed-in user.
        val me = server.data.entities.values.single { it.organizationId == clinic.id && it.accountId != null } // a new teammate: no profile yet
        val mine = fromSettings(R.string.profile)
        mine.tapMenuItem(R.id.edit)
        val edit = mine.nextScreen()
        // About's editor: the field holding the section's title is hinted Title.
        val about = app.getString(R.string.section_about)
        // viewInRow finds the row's TextView hinted with the About label. Tapping it opens that
        // section's editor.
        edit.list.viewInRow { it is TextView && it.hint?.toString() == about }.performClick()
        // The cast to EditText? gives null until the editor's field holding the title appears, so
        // awaitFrames keeps waiting. The test then checks that field's hint.
        assertEquals(app.getString(R.string.title), awaitFrames { edit.window.decorView.allViews.firstOrNull { it is EditText && it.text.toString() == about } as EditText? }.hint.toString())
        // Cancelling leaves the editor without saving, so only the edit below reaches the server.
        edit.findViewById<View>(R.id.cancelButton).performClick()
        // As a user taps the field and types.
        edit.list.field(app.getString(R.string.title)).apply { requestFocus(); setText("Family doctor") }
        edit.tapMenuItem(R.id.save)
        // longTitle starts as null for a new teammate, so a non-null value shows the save has
        // landed.
        idleUntil { me.longTitle != null }
        assertEquals("Family doctor", me.longTitle)
        // Back on the profile, its header shows the title.
        shadowOf(mine).receiveResult(edit.intent, Activity.RESULT_OK, null)
        awaitFrames { mine.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == "Family doctor" } }
    }

    @Test fun removingATeammateHandsOverTheirConversations() {
        val clinic = server.signInProvider("tea5@harbor.test")
        val bo = server.data.entityOf(server.data.addAccount("bo5@harbor.test", "secret-2", "Bo", "Strand", clinic), clinic.id)!!
        val cy = server.data.entityOf(server.data.addAccount("cy5@harbor.test", "secret-3", "Cy", "Berg", clinic), clinic.id)!!
        // The thread starts assigned to Bo, so the removal must reassign it.
        val thread = server.data.addThread(clinic, ThreadType.SMS).apply { assignedToEntityId = bo.id }
        val teammates = fromSettings(R.string.teammates)

        // Bo's row menu: remove, which opens the deactivation screens; Bo's conversations go to Cy.
        teammates.list.rowShowing("Bo Strand").findViewById<View>(R.id.info).performClick()
        shownPopupMenu().performIdentifierAction(R.id.remove, 0)
        teammates.nextScreen()
        tapText(app.getString(R.string.select_team_teammate))
        tapText("Cy Berg")
        tapText(app.getString(R.string.next))
        // The screen asks for this exact phrase before it will deactivate.
        typeInto(app.getString(R.string.type_here), "Deactivate Account")
        tapText(app.getString(R.string.deactivate_account))
        idleUntil { bo.id !in server.data.entities }
        // Comparing the two pairs checks both results in one assertion: the thread now belongs to
        // Cy, and Bo's entity is gone.
        assertEquals(cy.id to false, thread.assignedToEntityId to (bo.id in server.data.entities))
    }

    @Test fun addingAnOfferingToTheOrganizationProfile() {
        val clinic = server.signInProvider("tea6@harbor.test")
        // Adds an offering to the server's catalog with the id off_tele and the label Telehealth.
        server.data.contacts.practiceOfferings["off_tele"] = "Telehealth"
        val profile = fromSettings(R.string.organization_profile)
        profile.tapMenuItem(R.id.edit)
        val edit = profile.nextScreen()
        edit.list.rowShowing(app.getString(R.string.add_offerings)).performClick()
        val offerings = awaitFrames { edit.fragments().filterIsInstance<Offerings>().firstOrNull()?.view }
        offerings.findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Telehealth").performClick()
        // Done closes the offerings picker. Save then sends the edited profile.
        edit.tapMenuItem(R.id.done)
        edit.tapMenuItem(R.id.save)
        idleUntil { server.data.contacts.profiles.values.single { it.ownerId == clinic.id }.offerings.isNotEmpty() }
        // The profile stores the offering's id, not its label.
        assertEquals(listOf("off_tele"), server.data.contacts.profiles.values.single { it.ownerId == clinic.id }.offerings)
    }

    /** The organization profile's address form, filled in and saved: the profile's editor shows the new address. */
    @Test fun savingTheOrganizationAddress() {
        server.signInProvider("tea8@harbor.test")
        val profile = fromSettings(R.string.organization_profile)
        profile.tapMenuItem(R.id.edit)
        val edit = profile.nextScreen()
        edit.list.rowShowing(app.getString(R.string.add_address)).performClick()
        // Waits until the EditAddress fragment is resumed, so its view exists and its fields can
        // take input.
        val form = awaitFrames { edit.fragments().filterIsInstance<EditAddress>().firstOrNull()?.takeIf { it.isResumed }?.view }
        // As a user taps each field and types.
        form.findViewById<EditText>(R.id.streetInput).apply { requestFocus(); setText("1 Harbor Way") }
        form.findViewById<EditText>(R.id.zipInput).apply { requestFocus(); setText("94110") }
        form.findViewById<View>(R.id.saveButton).performClick()
        // prefix = true matches a row whose text starts with the street, so the test still passes
        // if the row shows more of the address after it.
        edit.list.rowShowing("1 Harbor Way", prefix = true)
    }
}
