package com.zalrelin.messenger.normeMex

import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.SignedInScreen
import com.zalrelin.messenger.normeMex.autoReply.AutoRepliesViewModel
import com.zalrelin.messenger.stubs.server.addAutoReply
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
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
import com.zalrelin.messenger.stubs.server.addSchedule
import org.robolectric.shadows.ShadowDialog
import com.zalrelin.messenger.communication.network.responses.Endpoint
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.normeMex.autoReply.edit.NormeMexEditViewModel
import com.zalrelin.messenger.normeMex.autoReply.edit.channelPicker.ChannelPickerViewModel
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.utils.NavigationIntents
import com.zalrelin.messenger.normeMex.autoWelcome.ViewModel as AutoWelcomeViewModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Issue 22: auto-replies and auto-welcome messages, from the screens the settings open. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the reply screen draws vector icons, which need real bitmaps
class AutoRepliesJobsTest : SignedInScreen() {
    private fun addLunchReply() =
        server.data.addAutoReply(clinic, server.data.entities.values.first { it.organizationId == clinic.id }, "Lunch", "Back at one")

    @Test fun autoRepliesListed() {
        addLunchReply()
        val screen = open<FrameActivity>(IntentFactory.autoRepliesIntent(context))
        val viewModel = ViewModelProvider(screen)[AutoRepliesViewModel::class.java]
        await { viewModel.screenState.value.autoRespondersData?.autoResponders?.map { it.title } == listOf("Lunch") }
    }

    @Test fun autoWelcomeMessagesListed() {
        addLunchReply().apply { title = "Welcome"; newPatient = true }
        val screen = open<FrameActivity>(IntentFactory.autoRespondersIntent(context))
        val viewModel = ViewModelProvider(screen)[AutoWelcomeViewModel::class.java]
        await { viewModel.autoRespondersData.value?.autoResponders?.map { it.normeMexGroup.title } == listOf("Welcome") }
    }

    /** Opens the auto-replies, taps the reply's row (as a user does) and returns the reply screen's view model. */
    private fun openReply(reply: AutoReply, screen: FrameActivity = open(IntentFactory.autoRepliesIntent(context))): AutoReplyViewModel {
        val list = screen.window.decorView.allViews.first { it is ComposeView } as ComposeView
        val row = { (list.getChildAt(0) as ViewRootForTest?)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { reply.title in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } } }
        await { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!()
        await { screen.supportFragmentManager.fragments.any { it.childFragmentManager.fragments.any { child -> child is ViewAutoReplyFragmentCompose } } }
        val frame = screen.supportFragmentManager.fragments.first { it.childFragmentManager.fragments.any { child -> child is ViewAutoReplyFragmentCompose } }
        return ViewModelProvider(frame)[AutoReplyViewModel::class.java]
    }

    @Test fun autoReplyTurnedOff() {
        val reply = addLunchReply()
        val viewModel = openReply(reply)
        await { viewModel.screenState.value.normeMexGroup != null }
        viewModel.toggleAutoReply(false, reply.id)
        await { !reply.enabled && viewModel.screenState.value.normeMexGroup?.enabled == false && !viewModel.screenState.value.loading }
    }

    @Test fun autoReplyEditedAndSaved() {
        val reply = addLunchReply()
        val number = server.data.addEndpoint(clinic, ContactType.PHONE, "+14155550161")
        val screen = open<FrameActivity>(NavigationIntents.createAutoReplyEditIntent(context, reply.id))
        val viewModel = ViewModelProvider(screen)[NormeMexEditViewModel::class.java]
        await { viewModel.screenState.value.normeMexData.normeMex != null && !viewModel.screenState.value.loading }
        // What the label editor and the channel picker hand back.
        viewModel.setTitle("Lunch break")
        ViewModelProvider(screen)[ChannelPickerViewModel::class.java].setTriggers(listOf(Endpoint(number.id, "SMS", "+14155550161", "", "+14155550161", true)))
        val form = screen.window.decorView.allViews.first { it is ComposeView } as ComposeView
        val save = { (form.getChildAt(0) as ViewRootForTest?)?.semanticsOwner?.getAllSemanticsNodes(true)?.firstOrNull { "Save" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { text -> text.text } && SemanticsActions.OnClick in it.config } }
        await { save() != null }
        save()!!.config[SemanticsActions.OnClick].action!!()
        await { networkUp(); reply.title == "Lunch break" }
    }

    @Test fun autoReplyDeleted() {
        val reply = addLunchReply()
        openReply(reply).deleteNormeMex(reply.id)
        await { reply.id !in server.data.settingsData.autoReplies }
    }

    /** Job 123: a scheduled auto-reply, off in the period in force, overridden on from its screen until the schedule's next period. */
    @Test fun autoReplyScheduleOverridden() {
        val reply = addLunchReply()
        val association = server.data.addSchedule(clinic, "Office hours", reply)
        val screen = open<FrameActivity>(IntentFactory.autoRepliesIntent(context))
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
