package com.zalrelin.messenger.normeMex

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import android.view.View
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import android.widget.TextView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.billing.dialog
import com.zalrelin.messenger.billing.next
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.billing.scrollDown
import com.zalrelin.messenger.billing.scrollTo
import com.zalrelin.messenger.billing.shows
import com.zalrelin.messenger.billing.tap
import com.zalrelin.messenger.billing.texts
import com.zalrelin.messenger.billing.type
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.normeMex.autoReply.edit.EditAutoReplyFragmentCompose
import com.zalrelin.messenger.normeMex.autoReply.edit.EditLabelFragment
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerFragmentCompose
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import androidx.compose.ui.text.LinkAnnotation
import com.zalrelin.messenger.normeMex.autoReply.edit.EditMessageFragmentCompose
import com.zalrelin.messenger.stubs.server.addAutoReply
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.awaitFrames
import com.zalrelin.messenger.settingsRow
import com.zalrelin.messenger.rowShowing
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.allViews
import com.zalrelin.messenger.normeMex.autoReply.view.AutoReplyViewModel
import com.zalrelin.messenger.normeMex.autoReply.view.ViewAutoReplyFragmentCompose
import com.zalrelin.messenger.stubs.server.AutoReply
import org.junit.Test
import com.zalrelin.messenger.inbox.control
import org.robolectric.Shadows.shadowOf
import com.zalrelin.messenger.stubs.server.addSchedule
import org.robolectric.shadows.ShadowDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.stubs.server.ContactType
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Auto-replies and auto-welcome messages, from the Settings tab's rows and the screens they open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the reply screen draws vector icons, which need real bitmaps
class AutoRepliesJobsTest : SignedInScreen() {
    private fun addLunchReply() =
        server.data.addAutoReply(clinic, server.data.entities.values.first { it.organizationId == clinic.id }, "Lunch", "Back at one")

    /** The screen a Settings row opens from the signed-in home. */
    private fun fromSettings(label: Int) = home().run { settingsRow(label).performClick(); nextScreen() as FrameActivity }

    @Test fun autoRepliesListed() {
        addLunchReply()
        val screen = fromSettings(R.string.autoreplies)
        await { tappable(screen.window.decorView, "Lunch") != null }
    }

    /** The list, and its footer naming where to learn more. */
    @Test fun autoWelcomeMessagesListed() {
        addLunchReply().apply { title = "Welcome"; newPatient = true }
        val screen = fromSettings(R.string.auto_welcome_messages)
        await { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == "Welcome" } }
        val footer = context.getString(R.string.learn_more_auto_welcome, "${server.url}/help/auto-welcome-messages")
        await { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == footer } }
    }

    /** An auto-welcome's Schedule switch turns its schedule off and on again. */
    @Test fun autoWelcomeScheduleSwitched() {
        val welcome = addLunchReply().apply { title = "Welcome"; newPatient = true }
        val association = server.data.addSchedule(clinic, "Office hours", welcome)
        val screen = fromSettings(R.string.auto_welcome_messages)
        await { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == "Welcome" } }
        screen.window.decorView.allViews.filterIsInstance<RecyclerView>().first().rowShowing("Welcome").performClick()
        val switch = { screen.window.decorView.allViews.firstOrNull { it.id == R.id.enableSchedule && it.isShown } }
        await { switch() != null }
        switch()!!.performClick()
        await { !association.enabled }
        switch()!!.performClick()
        await { association.enabled }
    }

    /** An auto-welcome's Schedule switch still shows after the editor is rotated, and still turns its schedule off. */
    @Test fun autoWelcomeScheduleSwitchedAfterRotation() {
        val welcome = addLunchReply().apply { title = "Welcome"; newPatient = true }
        val association = server.data.addSchedule(clinic, "Office hours", welcome)
        val main = home().apply { settingsRow(R.string.auto_welcome_messages).performClick() }
        val controller = control(FrameActivity::class.java, awaitFrames { shadowOf(main).nextStartedActivity })
        val screen = controller.get()
        await { screen.window.decorView.allViews.any { it is TextView && it.text.toString() == "Welcome" } }
        screen.window.decorView.allViews.filterIsInstance<RecyclerView>().first().rowShowing("Welcome").performClick()
        val switch = { controller.get().window.decorView.allViews.firstOrNull { it.id == R.id.enableSchedule && it.isShown } }
        await { switch() != null }
        // A rotation. Robolectric's recreate ends by focusing the new window, which has no root until a frame comes, and
        // frames here come only as the waits advance the clock: that last step fails, the screen is made again all the same.
        try { controller.recreate() } catch (focusFailed: NullPointerException) {}
        await { switch() != null }
        switch()!!.performClick()
        await { !association.enabled }
    }

    /** Opens the auto-replies, taps the reply's row (as a user does) and returns the reply screen's view model. */
    private fun openReply(reply: AutoReply, screen: FrameActivity = fromSettings(R.string.autoreplies)): AutoReplyViewModel {
        val list = screen.window.decorView.allViews.first { it is ComposeView } as ComposeView
        val row = { (list.getChildAt(0) as ViewRootForTest?)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { reply.title in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } } }
        await { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!()
        await { screen.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { child -> child is ViewAutoReplyFragmentCompose } } }
        val frame = screen.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { child -> child is ViewAutoReplyFragmentCompose } }
        return ViewModelProvider(frame)[AutoReplyViewModel::class.java]
    }

    /** The view of the screen's fragment [F], once shown. */
    private inline fun <reified F : Fragment> FrameActivity.viewOf(): View {
        await { fragments().filterIsInstance<F>().firstOrNull()?.view != null }
        return fragments().filterIsInstance<F>().first().requireView()
    }

    /** The reply screen's view, once shown. */
    private fun FrameActivity.reply(): View = viewOf<ViewAutoReplyFragmentCompose>()

    /** The reply screen's buttons that show no text (its icons: back, edit, delete), top to bottom, right to left. */
    private fun icons(root: View) = nodes(root).filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() && SemanticsProperties.ToggleableState !in it.config }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right }))

    /** The reply's screen draws its message from the markup (bold text, a link), not the markup's bare text. */
    @Test fun autoReplyMessageShown() {
        val reply = addLunchReply().apply { text = "Back at <b>one</b>, see <a href=\"https://clinic.example/hours\">our hours</a>" }
        val screen = fromSettings(R.string.autoreplies)
        val viewModel = openReply(reply, screen)
        await { viewModel.screenState.value.normeMexGroup != null }
        scrollDown(screen.reply())
        val message = { nodes(screen.reply()).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.firstOrNull { it.text.startsWith("Back at") } }
        await { message() != null }
        assertEquals("Back at one, see our hours", message()!!.text)
        assertEquals(listOf("https://clinic.example/hours"), message()!!.getLinkAnnotations(0, message()!!.length).map { (it.item as LinkAnnotation.Url).url })
    }

    /** The reply's switch. */
    @Test fun autoReplyTurnedOff() {
        val reply = addLunchReply()
        val screen = fromSettings(R.string.autoreplies)
        val viewModel = openReply(reply, screen)
        val switch = { nodes(screen.reply()).firstOrNull { SemanticsProperties.ToggleableState in it.config && SemanticsActions.OnClick in it.config } }
        await { viewModel.screenState.value.normeMexGroup != null && switch() != null }
        switch()!!.config[SemanticsActions.OnClick].action!!()
        await { !reply.enabled && !viewModel.screenState.value.loading }
    }

    /** From the reply's edit button, its name changed in the label editor and its channel picked, saved. */
    @Test fun autoReplyEditedAndSaved() {
        val reply = addLunchReply()
        server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550161", label = "Front line")
        val list = fromSettings(R.string.autoreplies)
        val viewModel = openReply(reply, list)
        await { viewModel.screenState.value.normeMexGroup != null && icons(list.reply()).size >= 2 }
        icons(list.reply())[0].config[SemanticsActions.OnClick].action!!()
        val screen = next<FrameActivity>(list)
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), "Lunch")
        type(screen.viewOf<EditLabelFragment>(), context.getString(R.string.edit_label), "Lunch break")
        tap(screen.viewOf<EditLabelFragment>(), context.getString(R.string.save))
        await { shows(screen.viewOf<EditAutoReplyFragmentCompose>(), "Lunch break") }
        scrollTo(screen.viewOf<EditAutoReplyFragmentCompose>(), 7) // the channels' edit row
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.edit))
        tap(screen.viewOf<ChannelPickerFragmentCompose>(), "Front line")
        tap(screen.viewOf<ChannelPickerFragmentCompose>(), context.getString(R.string.save))
        await { screen.fragments().none { it is ChannelPickerFragmentCompose } }
        // The editor loaded without an error (the practice's data, the attachment types it allows); the home below shows its own
        // dialog, its one-time offer of biometric sign-in (discovery.Discover), which is no error.
        val shown = ShadowDialog.getShownDialogs().filter { it.isShowing && generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.any { c -> c === screen } }
        assertTrue(shown.map { it.window!!.decorView.allViews.filterIsInstance<TextView>().map { v -> v.text }.toList() }.toString(), shown.isEmpty())
        // The message's card at the list's end shows the reply's text, drawn from its markup.
        scrollDown(screen.viewOf<EditAutoReplyFragmentCompose>())
        await { shows(screen.viewOf<EditAutoReplyFragmentCompose>(), "Back at one") }
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.save))
        await { networkUp(); reply.title == "Lunch break" }
    }

    /** A new auto-reply from the list's "New auto-reply": its name, message (typed in the composer) and channel, saved; saved before its channel is picked, it is refused with the reason. */
    @Test fun autoReplyCreated() {
        addLunchReply() // the list then offers its "New auto-reply" row
        server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550162", label = "Front line")
        val list = fromSettings(R.string.autoreplies)
        tap(list.window.decorView, context.getString(R.string.new_auto_reply))
        val screen = next<FrameActivity>(list)
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.add_label))
        type(screen.viewOf<EditLabelFragment>(), context.getString(R.string.edit_label), "Holiday")
        tap(screen.viewOf<EditLabelFragment>(), context.getString(R.string.save))
        scrollDown(screen.viewOf<EditAutoReplyFragmentCompose>())
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.add_auto_reply_message))
        val message = screen.viewOf<EditMessageFragmentCompose>()
        await { message.allViews.any { it.id == R.id.text } }
        (message.allViews.first { it.id == R.id.text } as TextView).text = "Closed until Monday"
        tap(message, context.getString(R.string.save))
        await { shows(screen.viewOf<EditAutoReplyFragmentCompose>(), "Closed until Monday") }
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.save))
        val refusal = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as? MaterialDialog }
        await { refusal()?.window?.decorView?.allViews?.any { it is TextView && it.text.toString() == "Choose at least one channel for this auto-reply." } == true }
        refusal()!!.getActionButton(WhichButton.POSITIVE).performClick()
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.edit)) // the channels' edit row
        tap(screen.viewOf<ChannelPickerFragmentCompose>(), "Front line")
        tap(screen.viewOf<ChannelPickerFragmentCompose>(), context.getString(R.string.save))
        await { screen.fragments().none { it is ChannelPickerFragmentCompose } }
        tap(screen.viewOf<EditAutoReplyFragmentCompose>(), context.getString(R.string.save))
        await { networkUp(); server.data.settingsData.autoReplies.values.any { it.title == "Holiday" } }
        assertEquals("Closed until Monday", server.data.settingsData.autoReplies.values.single { it.title == "Holiday" }.text)
    }

    /** The reply's delete button, confirmed. */
    @Test fun autoReplyDeleted() {
        val reply = addLunchReply()
        val screen = fromSettings(R.string.autoreplies)
        val viewModel = openReply(reply, screen)
        await { viewModel.screenState.value.normeMexGroup != null && icons(screen.reply()).size >= 2 }
        scrollDown(screen.reply())
        await { icons(screen.reply()).size >= 3 }
        icons(screen.reply()).last().config[SemanticsActions.OnClick].action!!()
        tap(dialog(context.getString(R.string.delete_auto_reply_title)), context.getString(android.R.string.ok))
        await { reply.id !in server.data.settingsData.autoReplies }
    }

    /** A scheduled auto-reply, off in the period in force, overridden on from its screen until the schedule's next period. */
    @Test fun autoReplyScheduleOverridden() {
        val reply = addLunchReply()
        val association = server.data.addSchedule(clinic, "Office hours", reply)
        val screen = fromSettings(R.string.autoreplies)
        val viewModel = openReply(reply, screen)
        await { viewModel.screenState.value.resourceAssociationId == association.id && tappable(screen.window.decorView, "Office hours") != null }
        // The schedule's row opens the override screen; its button asks to confirm, and OK overrides.
        tappable(screen.window.decorView, "Office hours")!!.config[SemanticsActions.OnClick].action!!()
        await { tappable(screen.window.decorView, "Override auto-reply") != null }
        tappable(screen.window.decorView, "Override auto-reply")!!.config[SemanticsActions.OnClick].action!!()
        val confirm = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { tappable(it, "OK") } }
        await { confirm() != null }
        confirm()!!.config[SemanticsActions.OnClick].action!!()
        // Done, the override screen goes back to the reply, which shows the override.
        await { association.overrideEnabled == true && viewModel.screenState.value.activeAction?.overrideAction?.enabled == true }
        ShadowDialog.getLatestDialog()?.dismiss()
    }
}
