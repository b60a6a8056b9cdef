package com.zalrelin.messenger.ralriRo

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.zalrelin.messenger.R
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.billing.dialog
import com.zalrelin.messenger.billing.refreshSession
import com.zalrelin.messenger.billing.next
import com.zalrelin.messenger.billing.settingsScreen
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.billing.shows
import com.zalrelin.messenger.billing.tap
import com.zalrelin.messenger.billing.type
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.stubs.server.RingEntry
import com.zalrelin.messenger.stubs.server.addRingList
import com.zalrelin.messenger.ui.FrameActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Numbers to ring, saved ring lists and contact groups, from the Phone & SMS hub's ring-groups row. */
@RunWith(RobolectricTestRunner::class)
class RingListsJobsTest : SignedInScreen() {
    /** The saved ring lists, opened from the Settings tab's Ring groups row (the tab draws it from the session's practice). */
    private fun savedRingLists(): FrameActivity {
        refreshSession()
        return settingsScreen(R.string.ring_groups)
    }

    /** The saved ring list [name], opened from its row in the saved ring lists. */
    private fun ringList(name: String): FrameActivity = savedRingLists().let { lists ->
        tap(lists.window.decorView, name)
        next(lists)
    }

    @Test fun savedRingListsShown() {
        server.data.addRingList(clinic, "Front desk")
        server.data.addRingList(clinic, "Night shift")
        val root = savedRingLists().window.decorView
        await { shows(root, "Front desk") && shows(root, "Night shift") }
    }

    /** A number's switch, turned off and confirmed. */
    @Test fun numberToRingTurnedOff() {
        val list = server.data.addRingList(clinic, "Front desk")
        val entry = RingEntry(server.data.newId("rle"), "PHONE_NUMBER", "+14155550142", "Cell", true).also { list.entries += it }
        val root = ringList("Front desk").window.decorView
        val switch = { nodes(root).firstOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config } }
        await { shows(root, "Cell") && switch() != null }
        switch()!!.config[SemanticsActions.OnClick].action!!()
        tap(dialog(context.getString(R.string.turn_off)), context.getString(R.string.turn_off))
        await { !entry.enabled }
    }

    /** "Add number to ring", a phone number, its number and label typed in the form. */
    @Test fun phoneNumberAddedToRing() {
        val list = server.data.addRingList(clinic, "Front desk")
        val ringList = ringList("Front desk")
        tap(ringList.window.decorView, context.getString(R.string.add_number_to_ring))
        val options = next<FrameActivity>(ringList)
        tap(options.window.decorView, context.getString(R.string.add_phone_number))
        val form = next<FrameActivity>(options)
        val root = form.window.decorView
        type(root, "Phone Number", "4155550143")
        type(root, "Label", "Cell")
        tap(root, context.getString(R.string.add_number))
        await { list.entries.any { it.value == "4155550143" && it.label == "Cell" } && form.isFinishing }
    }

    /** A teammate picked among the teammates and teams offered, handed back to the ring list, joins it. */
    @Test fun teammatePickedToRing() {
        val teammate = server.data.addEntity(clinic, "Grace", "Hopper", EntityKind.TEAMMATE)
        server.data.addGroup(clinic, "Nurses", listOf(teammate))
        val list = server.data.addRingList(clinic, "Front desk")
        val ringList = ringList("Front desk")
        tap(ringList.window.decorView, context.getString(R.string.add_number_to_ring))
        // The screens opened for a result, with their request codes (these screens' intents all compare equal).
        var toOptions: ShadowActivity.IntentForResult? = null
        await { toOptions = shadowOf(ringList).nextStartedActivityForResult; toOptions != null }
        val options = open<FrameActivity>(toOptions!!.intent)
        tap(options.window.decorView, context.getString(R.string.add_teammate_or_team))
        var toPicker: ShadowActivity.IntentForResult? = null
        await { toPicker = shadowOf(options).nextStartedActivityForResult; toPicker != null }
        val picker = open<FrameActivity>(toPicker!!.intent)
        await { shows(picker.window.decorView, "Nurses") }
        tap(picker.window.decorView, "Grace Hopper")
        await { picker.isFinishing }
        // Each screen hands its result back to the one that opened it.
        shadowOf(options).callOnActivityResult(toPicker!!.requestCode, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        await { options.isFinishing }
        shadowOf(ringList).callOnActivityResult(toOptions!!.requestCode, shadowOf(options).resultCode, shadowOf(options).resultIntent)
        await { list.entries.any { it.type == "ENTITY" && it.value == teammate.id } }
    }
}
