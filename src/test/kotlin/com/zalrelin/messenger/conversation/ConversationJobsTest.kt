package com.zalrelin.messenger.conversation

import androidx.test.core.app.ApplicationProvider
import android.view.View
import android.widget.TextView
import com.zalrelin.messenger.awaitFrames
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.view.allViews
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarImageBinding
import app.binding.ExpandedEditTextFragmentBinding
import app.binding.VoiceMessageBinding
import com.zalrelin.messenger.conversation.assignment.AssignConversation
import com.zalrelin.messenger.conversation.members.AddMembers
import app.binding.EntityPickerAssignBinding
import com.zalrelin.messenger.conversation.detail.participants.ManageParticipantsFragmentCompose
import com.zalrelin.messenger.stubs.server.AccountType
import com.zalrelin.messenger.ui.fragments.EditTextExpanded
import com.zalrelin.messenger.conversation.detail.ConversationDetail
import com.zalrelin.messenger.conversation.detail.ViewModel as ConversationDetailViewModel
import com.zalrelin.messenger.conversation.messages.Messages
import com.zalrelin.messenger.ui.FrameActivity
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.DateFormatter
import com.zalrelin.messenger.conversation.provider.ConversationActivity
import com.zalrelin.messenger.inbox.await
import com.zalrelin.messenger.inbox.fragment
import com.zalrelin.messenger.inbox.closeScreens
import com.zalrelin.messenger.inbox.launch
import com.zalrelin.messenger.inbox.control
import com.zalrelin.messenger.ui.MainActivity
import com.zalrelin.messenger.ui.fragments.PDFFragmentCompose
import com.rajat.pdfviewer.PdfRendererView
import com.zalrelin.messenger.inbox.signInTeammate
import com.zalrelin.messenger.stubs.server.Entity
import com.zalrelin.messenger.stubs.server.conversations
import com.zalrelin.messenger.stubs.server.addButtonItem
import com.zalrelin.messenger.signInPatient
import com.zalrelin.messenger.freshInstall
import com.zalrelin.messenger.home
import com.zalrelin.messenger.nextScreen
import com.zalrelin.messenger.rowShowing
import com.zalrelin.messenger.tapText
import com.zalrelin.messenger.billing.nodes
import com.zalrelin.messenger.signIn
import com.zalrelin.messenger.windowViews
import com.skydoves.balloon.overlay.BalloonAnchorOverlayView
import com.zalrelin.messenger.SessionUtils
import com.zalrelin.messenger.conversation.detailPatient.ConversationDetailPatient
import com.zalrelin.messenger.conversation.carousel.CarouselActivity
import com.zalrelin.messenger.conversation.carousel.FullScreenImageFragment
import com.zalrelin.messenger.stubs.server.addScheduledMessage
import com.zalrelin.messenger.stubs.server.scheduledMessages
import com.zalrelin.messenger.conversation.messages.MessageActionListener
import com.zalrelin.messenger.conversation.messages.scheduled.ScheduledMessageFragment
import com.zalrelin.messenger.conversation.messages.scheduled.ScheduledMessagesFragment
import com.zalrelin.messenger.conversation.messages.scheduled.edit.EditScheduledMessage
import android.widget.TimePicker
import java.util.Calendar
import com.zalrelin.messenger.domain.apollo.type.DeleteScheduledMessageInput
import com.zalrelin.messenger.inbox.fragments
import com.zalrelin.messenger.composer.Composer
import com.zalrelin.messenger.inbox.networkUp
import com.zalrelin.messenger.R
import android.widget.EditText
import com.zalrelin.messenger.stubs.server.ContactType
import com.zalrelin.messenger.stubs.server.EntityKind
import com.zalrelin.messenger.domain.apollo.type.BlockedInboundEndpointType
import com.zalrelin.messenger.stubs.server.StubServer
import com.zalrelin.messenger.stubs.server.Thread
import com.zalrelin.messenger.stubs.server.ThreadType
import androidx.lifecycle.ViewModelProvider
import com.zalrelin.messenger.messageDetail.MessageDetailViewModel
import com.zalrelin.messenger.messageDetail.MessageDetailsCompose
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** A conversation opened from its link, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
// A tall screen (the messages list shares the screen with the composer); pdfium's stand-in for the PDF screen.
@Config(qualifiers = "h1400dp", shadows = [ShadowPdfRenderer::class, ShadowPdfPage::class])
class ConversationJobsTest {
    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic fun startServer() {
            server = StubServer.start()
            System.setProperty("messenger.server.url", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @After fun closeTheScreens() = closeScreens()

    private lateinit var me: Entity

    /** A thread with a patient who wrote [text], in the inbox of a provider who signed in. */
    private fun threadWith(text: String): Thread {
        me = server.signInTeammate()
        val clinic = server.data.organizations[me.organizationId]!!
        val patient = server.data.addEntity(clinic, "Dee", "Park").also { server.data.addEndpoint(clinic, ContactType.EMAIL, "dee@mail.test", it) }
        return server.data.addThread(clinic, ThreadType.SECURE, primaryEntity = patient, members = listOf(me))
            .also { server.data.addMessage(it, patient, text) }
    }

    /** Opens the conversation screen through the link the app builds for a thread. */
    private fun open(thread: Thread): Messages {
        val intent = IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "Dee Park", me.organizationId, thread.id)
        return launch(ConversationActivity::class.java, intent).fragment()
    }

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** Taps [text] in the dialog or sheet that shows it, once shown. */
    private fun dialogTap(text: String) =
        await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView?.withText(text) != null }?.window?.decorView }.tap(text)

    /** Long-presses the message that says [text]. */
    private fun Messages.longPress(text: String) {
        generateSequence(await { view?.withText(text) }) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
    }

    /** Taps what shows [text] on this screen, once shown. */
    private fun androidx.fragment.app.Fragment.tap(text: String) = requireView().tap(text)

    private fun Messages.shown() = await {
        viewModel.posts.value?.map { it.message }?.filter { !it.text.isNullOrEmpty() }?.takeIf { it.isNotEmpty() }
    }

    /** The conversation opened from its inbox row shows the thread's messages. */
    @Test fun inboxRowOpensTheConversationWithItsMessages() {
        val thread = threadWith("My prescription ran out")
        server.data.addDefaultSavedThreadQueries(me)
        val home = home()
        home.window.decorView.tap("My prescription ran out")
        val screen = home.nextScreen()
        assertEquals(thread.id, screen.intent.getStringExtra("thread_id"))
        assertEquals(listOf("My prescription ran out"), screen.fragment<Messages>().shown().map { it.text })
    }

    /**
     * Internal notes show in their conversation with their time, another teammate's and the one the
     * signed-in teammate writes from the composer, whose default is an internal note (read at sign-in).
     */
    @Test fun internalNotesShowWithTheirTime() {
        val thread = threadWith("Is my refill ready?")
        server.data.settingsData.preferences(me).defaultComposeBarToInternalNote = true
        freshInstall()
        signIn(server.data.accounts.single { it.id == me.accountId }.email, "secret-1")
        val eli = server.data.addEntity(server.data.organizations.getValue(me.organizationId), "Eli", "Vance", EntityKind.TEAMMATE)
        val seeded = server.data.addMessage(thread, eli, "Pharmacy called back", internal = true)
        val messages = open(thread)
        val composer = messages.requireActivity().fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Refill approved")
        composer.sendButton().performClick()
        val sent = await { networkUp(); server.data.messagesOf(thread).firstOrNull { "Refill approved" in it.text } }
        assertTrue(sent.internal)
        val list = messages.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        for ((text, timestamp) in listOf(seeded.text to seeded.timestamp, "Refill approved" to sent.timestamp)) await {
            list.laidOut().allViews.filter { it is TextView && it.text.toString() == text }.mapNotNull(list::findContainingItemView).firstOrNull { row ->
                row.allViews.any { it is TextView && it.isShown && it.text.toString() == DateFormatter.formatTimestamp(timestamp).toString() } }
        }
    }

    /** A message's row shows its text once, not again as a summary under it. */
    @Test fun messageRowShowsItsTextOnce() {
        val text = "Can I move my appointment to Friday?"
        val list = open(threadWith(text)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val row = await { list.laidOut().allViews.firstOrNull { it is TextView && it.text.toString() == text }?.let(list::findContainingItemView) }
        assertEquals(listOf(text), row.allViews.filter { it is TextView && it.isShown && text in it.text.toString() }.map { (it as TextView).text.toString() }.toList())
    }

    /** A message's "Delete message" (its actions, a long press), confirmed, deletes it on the server. */
    @Test fun deleteMessageRedactsItOnTheServer() {
        val thread = threadWith("Wrong thread, sorry")
        val messages = open(thread)
        // The sheet offers deletion once the thread's message states (which carry the practice's permission) came in.
        await { SessionUtils.getProviderOrganization()?.allowShowMessageDeletionAndRestoration?.takeIf { it } }
        messages.longPress(messages.shown().single().text!!)
        dialogTap(context.getString(R.string.delete_message))
        dialogTap("Delete") // the server's confirmation button
        val id = server.data.messagesOf(thread).single().id
        await { server.data.conversations.deletedBy[id] }
        assertEquals(me.id, server.data.conversations.deletedBy[id])
    }

    /** The thread's details screen, as the conversation's header (the bar under its toolbar) opens it, once loaded. */
    private fun details(thread: Thread, conversation: androidx.fragment.app.FragmentActivity = open(thread).requireActivity()): ConversationDetail {
        await { ViewModelProvider(conversation)[ConversationActivity.ConversationViewModel::class.java].thread.value }
        conversation.findViewById<View>(R.id.title_bar).performClick()
        val detail = conversation.nextScreen().fragment<ConversationDetail>()
        await { detail.viewModel.simpleDetail.value }
        return detail
    }

    /** A team conversation renamed from its details (the title row's editor, saved) gets that subject on the server. */
    @Test fun detailsRenameTheConversation() {
        me = server.signInTeammate()
        val thread = server.data.addThread(server.data.organizations.getValue(me.organizationId), ThreadType.TEAM, members = listOf(me))
        val detail = details(thread)
        detail.tap(context.getString(R.string.hint_set_custom_title))
        val editor = DataBindingUtil.getBinding<ExpandedEditTextFragmentBinding>(detail.requireActivity().fragment<EditTextExpanded>().requireView())!!
        editor.input.setText("Lab results")
        editor.saveButton.performClick()
        assertEquals("Lab results", await { thread.subject })
    }

    /** The details' archive row archives the thread on the server. */
    @Test fun detailsArchiveTheConversation() {
        val thread = threadWith("Thanks, all done")
        details(thread).tap(context.getString(R.string.action_archive_conversation))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)) // past the undo window
        await { thread.archived.takeIf { it } }
    }

    /** The details' read-only row, confirmed, marks the conversation read-only on the server; the row then offers to reactivate it. */
    @Test fun detailsMarkTheConversationReadOnly() {
        val thread = threadWith("Please stop replying here")
        val detail = details(thread)
        detail.tap(context.getString(R.string.mark_conversation_readonly))
        dialogTap(context.getString(R.string.make_read_only))
        await { thread.readOnly.takeIf { it } }
        await { detail.view?.withText("Reactivate conversation") }
    }

    /** The details' delete row, confirmed, deletes the conversation on the server and closes the screen. */
    @Test fun detailsDeleteTheConversation() {
        val thread = threadWith("Sent to the wrong clinic")
        val detail = details(thread)
        detail.tap(context.getString(R.string.delete_converstaion_title))
        dialogTap(context.getString(R.string.delete))
        await { detail.activity?.isFinishing?.takeIf { it } }
        assertEquals(null, server.data.threads[thread.id])
    }

    /**
     * A team conversation's member who may not delete it (no admin, not its creator) is offered Leave in its details; left,
     * the conversation is gone from the member's inbox list when they come back to it.
     */
    @Test fun memberLeavesATeamConversation() {
        freshInstall()
        val clinic = server.data.addOrganization("Harbor Clinic")
        val account = server.data.addAccount("bo${server.data.newId("")}@harbor.test", "secret-1", "Bo", "Berg", clinic)
        signIn(account.email, "secret-1")
        me = server.data.entityOf(account, clinic.id)!!
        val ada = server.data.addEntity(clinic, "Ada", "Lind", EntityKind.TEAMMATE).apply { isAdmin = true }
        val thread = server.data.addThread(clinic, ThreadType.TEAM, "Front desk rota", members = listOf(ada, me))
        server.data.addDefaultSavedThreadQueries(me)
        val home = control(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        home.get().window.decorView.tap("Front desk rota")
        val conversation = home.get().nextScreen()
        home.pause()
        val detail = details(thread, conversation)
        detail.tap(context.getString(R.string.action_leave_conversation))
        dialogTap(context.getString(R.string.leave))
        await { detail.activity?.isFinishing?.takeIf { it } }
        assertTrue(me.id !in thread.memberEntityIds)
        home.resume()
        await { (home.get().window.decorView.withText("Front desk rota") == null).takeIf { it } }
    }

    /** The details' assign row opens the teammates; "Assign to me" assigns the conversation on the server. */
    @Test fun detailsAssignTheConversation() {
        val thread = threadWith("Who is handling my referral?")
        val detail = details(thread)
        detail.tap(context.getString(R.string.action_assign))
        detail.requireActivity().fragment<AssignConversation>().tap(context.getString(R.string.assign_to_me))
        assertEquals(me.id, await { thread.assignedToEntityId })
    }

    /**
     * The tooltip pointing at the conversation's header (which opens its details), dismissed by a tap on the dimmed screen around
     * it, shows neither when the conversation opens next nor after signing in again.
     */
    @Test fun dismissedDetailsTooltipStaysAway() {
        val thread = threadWith("Is the clinic open today?")
        val tooltip = { windowViews().firstOrNull { it.withText(context.getString(R.string.conversation_tool_tip_text)) != null } }
        open(thread)
        await { tooltip() }
        await { windowViews().firstNotNullOfOrNull { it.allViews.filterIsInstance<BalloonAnchorOverlayView>().firstOrNull() } }.performClick()
        assertEquals(null, tooltip())
        await { SessionUtils.getProviderOrganization()?.providerUserEducation?.showConversationDetailsButtonTooltip?.takeIf { !it } }
        open(thread)
        assertEquals(null, tooltip())
        closeScreens()
        freshInstall()
        signIn(server.data.accounts.single { it.id == me.accountId }.email, "secret-1")
        open(thread)
        assertEquals(null, tooltip())
    }

    /**
     * A teammate picked through a team thread's "Add teams or teammates", and saved, joins its members on the server.
     * The row's tap loads the practice's teammates and opens the picker on their answer; the picker loads them again, and each
     * of its answers redraws the rows unticked. So Fay joins the practice as the first answer comes in, and the tap waits for
     * her row: the picker's own answer is in.
     */
    @Test fun detailsAddATeammateToTheMembers() {
        freshInstall() // the practice has its teammate before its provider signs in (the app reads its teammates then)
        val clinic = server.data.addOrganization("Harbor Clinic")
        val eli = server.data.addEntity(clinic, "Eli", "Vance", EntityKind.TEAMMATE)
        val account = server.data.addAccount("ada${server.data.newId("")}@harbor.test", "secret-1", "Ada", "Lind", clinic, isAdmin = true)
        signIn(account.email, "secret-1")
        me = server.data.entityOf(account, clinic.id)!!
        val thread = server.data.addThread(clinic, ThreadType.TEAM, members = listOf(me))
        val detail = details(thread)
        detail.viewModel.entities.observeForever(object : androidx.lifecycle.Observer<ConversationDetailViewModel.Entities> {
            override fun onChanged(value: ConversationDetailViewModel.Entities) {
                detail.viewModel.entities.removeObserver(this)
                synchronized(server.data) { server.data.addEntity(clinic, "Fay", "Ng", EntityKind.TEAMMATE) }
            }
        })
        detail.tap(context.getString(R.string.add_teams_or_teammates))
        val add = detail.requireActivity().fragment<AddMembers>()
        await { add.requireView().withText("Fay Ng") }
        add.tap("Eli Vance")
        DataBindingUtil.getBinding<EntityPickerAssignBinding>(add.requireView())!!.toolbar.toolbar.menu.performIdentifierAction(R.id.done, 0)
        await { thread.memberEntityIds.takeIf { eli.id in it } }
    }

    /**
     * A contact picked through "Manage participants" -> "Add participant", and confirmed, joins the conversation on the
     * server; his row's "More options" -> "Remove from thread", confirmed, takes him out again.
     */
    @Test fun detailsAddAndRemoveAParticipant() {
        val thread = threadWith("Group text")
        val clinic = server.data.organizations.getValue(me.organizationId)
        server.data.addAccount("gil${server.data.newId("")}@mail.test", "secret-2", "Gil", "Ray", clinic, AccountType.PATIENT)
        val gil = server.data.entities.values.last { it.firstName == "Gil" }
        val app = server.data.addEndpoint(clinic, ContactType.APP, "gil-app-${gil.id}", gil)
        val detail = details(thread)
        detail.tap(context.getString(R.string.manage_participants))
        val screen = detail.requireActivity()
        tapNode(screen.fragment<ManageParticipantsFragmentCompose>().requireView(), context.getString(R.string.add_participant))
        val pick = await { shadowOf(screen).nextStartedActivityForResult }
        val picker = launch(FrameActivity::class.java, pick.intent)
        picker.window.decorView.tap("Gil Ray")
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, await { shadowOf(picker).resultIntent })
        dialogTap(context.getString(R.string.add_to_this_conversation))
        await { server.data.conversations.participants[thread.id]?.takeIf { app.id in it } }
        val options = context.getString(R.string.more_options)
        val gilsOptions = { root: View -> nodes(root).firstOrNull { node ->
            node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(options) &&
                node.parent?.config?.getOrElse(SemanticsProperties.Text) { emptyList() }?.any { it.text == "Gil Ray" } == true
        } }
        val manage = screen.fragment<ManageParticipantsFragmentCompose>().requireView()
        // The menu is a popup, which looks for its anchor's place on every frame: frames now come only as the waits advance the
        // clock (with vsync advancing it, the looper never ran out of frames).
        ShadowChoreographer.setPaused(true)
        await { gilsOptions(manage) }.config[SemanticsActions.OnClick].action!!()
        tapText(context.getString(R.string.remove_from_thread))
        tapText(context.getString(R.string.remove))
        await { server.data.conversations.participants[thread.id]?.takeIf { app.id !in it } }
    }

    /** An SMS thread without a contact, linked from its details' "Add contact" row to the contact picked, has it as its contact on the server. */
    @Test fun detailsLinkTheConversationToAContact() {
        me = server.signInTeammate()
        val clinic = server.data.organizations.getValue(me.organizationId)
        val thread = server.data.addThread(clinic, ThreadType.SMS, members = listOf(me))
        val contact = server.data.addEntity(clinic, "Ivy", "Sato", EntityKind.CONTACT)
        val detail = details(thread)
        detail.tap(context.getString(R.string.add_contact))
        val screen = detail.requireActivity()
        val pick = await { shadowOf(screen).nextStartedActivityForResult }
        val picker = launch(FrameActivity::class.java, pick.intent)
        picker.window.decorView.tap("Ivy Sato")
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, await { shadowOf(picker).resultIntent })
        assertEquals(contact.id, await { thread.primaryEntityId.takeIf { it == contact.id } })
    }

    /** The details' "Regarding contacts" header opens its info; the info's Learn more opens the help articles. */
    @Test fun regardingInfoLearnMoreOpensTheHelpArticles() {
        me = server.signInTeammate()
        val thread = server.data.addThread(server.data.organizations.getValue(me.organizationId), ThreadType.SMS, members = listOf(me))
        val detail = details(thread)
        detail.tap(context.getString(R.string.regarding_contacts))
        dialogTap(context.getString(R.string.learn_more))
        assertEquals(Uri.parse(context.getString(R.string.help_articles_link)), shadowOf(detail.requireActivity()).nextStartedActivity?.data)
    }

    /** The unsaved sender's banner blocks the address and archives the thread, and the screen closes. */
    @Test fun blockTheSenderAndArchive() {
        val thread = threadWith("Buy cheap pills")
        val endpoint = server.data.endpoints.values.single { it.address == "dee@mail.test" && it.organizationId == me.organizationId }
        thread.externalEndpointId = endpoint.id
        server.data.entities.getValue(endpoint.ownerEntityId!!).saved = false
        val messages = open(thread).also { it.shown() }
        messages.tap(context.getString(R.string.block_and_archive))
        dialogTap(context.getString(R.string.block_and_archive))
        await { messages.activity?.isFinishing?.takeIf { it } }
        assertEquals(listOf("dee@mail.test"), server.data.contacts.blocked.filter { it.organizationId == me.organizationId }.map { it.value })
        assertEquals(true, thread.archived)
    }

    /** The conversation's "Resend invite" banner, for a patient invited and not yet joined, invites their address again on the server. */
    @Test fun resendTheSecureMessagingInvite() {
        val thread = threadWith("How do I sign up?")
        server.data.addEndpoint(server.data.organizations.getValue(me.organizationId), ContactType.APP, "harbor-app-${me.id}")
        server.data.contacts.invitedAt[thread.primaryEntityId!!] = server.data.clock()
        com.zalrelin.messenger.ui.MainActivityViewModel().initializeEndpoints() // as the home does once up
        await { com.zalrelin.messenger.EndpointUtils.currentEndpoints.defaultOutboundEndpoints.firstOrNull { it.addressableValue == "harbor-app-${me.id}" } }
        val messages = open(thread).also { it.shown() }
        messages.tap(context.getString(R.string.resend_invite))
        await { messages.viewModel.inviteSent.value }
        assertEquals(listOf("dee@mail.test"), server.data.invites.values.filter { it.organizationId == me.organizationId }.map { it.email })
    }

    /** A message's "View message details" (its actions, a long press) shows who sent it. */
    @Test fun messageDetailsShowTheSender() {
        val thread = threadWith("When is my appointment?")
        val id = server.data.messagesOf(thread).single().id
        val messages = open(thread)
        messages.longPress(messages.shown().single().text!!)
        dialogTap(context.getString(R.string.view_message_details))
        val screen = launch(FrameActivity::class.java, await { shadowOf(messages.requireActivity()).nextStartedActivity })
        screen.fragment<MessageDetailsCompose>()
        val viewModel = ViewModelProvider(screen)[MessageDetailViewModel.cacheKey(id), MessageDetailViewModel::class.java]
        val detail = await { viewModel.detail }
        assertEquals("Sent", detail.sections.first().title)
    }

    /** A message the server refused shows as failed in the conversation; retried once the thread takes messages again, it is sent. */
    @Test fun retryAFailedMessage() {
        val thread = threadWith("Are you open on Sunday?")
        val messages = open(thread).also { it.shown() }
        val composer = messages.requireActivity().fragment<Composer>()
        await { composer.viewModel.currentDraft() }
        thread.readOnly = true
        composer.requireView().findViewById<EditText>(R.id.text).setText("We are closed on Sundays")
        composer.sendButton().performClick()
        val failed = await { networkUp(); messages.viewModel.posts.value?.map { it.message }?.firstOrNull { it.local && it.failed } }
        thread.readOnly = false
        await { messages.view?.withText(context.getString(R.string.failed)) }
        // The failed send's work ends just after its draft is marked failed; a user's retry comes after that.
        await { androidx.work.WorkManager.getInstance(context).getWorkInfosForUniqueWork(com.zalrelin.messenger.composer.models.realm.MessageDraft.POST_MESSAGE_WORK_NAME + thread.id).get().takeIf { infos -> infos.all { it.state.isFinished } } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the list's change animation ends
        // The row that shows it failed (the list's row it replaces, still bound as sending, may show the text too and offers no retry).
        val shows = { row: View, text: String -> row.allViews.any { it is TextView && it.text.toString() == text } }
        await {
            messages.requireView().laidOut().allViews.filter { it is TextView && it.text.toString() == failed.text }
                .mapNotNull { text -> generateSequence(text) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } }
                .firstOrNull { shows(it, context.getString(R.string.failed)) }
        }.performClick()
        dialogTap(context.getString(R.string.retry))
        val sent = awaitFrames { networkUp(); server.data.messagesOf(thread).firstOrNull { "We are closed on Sundays" in it.text } }
        assertEquals(me.id, sent.authorEntityId)
    }

    /** Of three messages sent while the connection is down, the middle one deleted; the other two reach the server in order. */
    @Test fun deleteAPendingMessage() {
        val thread = threadWith("Are you open on Sunday?")
        val messages = open(thread).also { it.shown() }
        val composer = messages.requireActivity().fragment<Composer>()
        val typed = listOf("We open at 9", "Not on Sundays", "See you on Monday")
        for (text in typed) {
            await { composer.viewModel.currentDraft()?.takeIf { !it.sendPressed } }
            composer.requireView().findViewById<EditText>(R.id.text).setText(text)
            composer.sendButton().performClick()
        }
        messages.tap(typed[1])
        dialogTap(context.getString(R.string.delete))
        val sent = await { networkUp(); server.data.messagesOf(thread).drop(1).takeIf { it.size == 2 } }
        assertEquals(listOf(typed[0], typed[2]), sent.map { message -> typed.single { it in message.text } })
    }

    /** Pressing a button of a structured message answers with the button's text and selects the button on the server. */
    @Test fun pressAButtonOfAStructuredMessage() {
        val thread = threadWith("Can you come on Tuesday?")
        val yes = server.data.addButtonItem(server.data.messagesOf(thread).single(), "Yes")
        server.data.addButtonItem(server.data.messagesOf(thread).single(), "No")
        val messages = open(thread)
        await { messages.viewModel.posts.value?.map { it.message }?.firstOrNull { it.buttonItems.size == 2 } }
        messages.tap("Yes")
        val reply = await { networkUp(); server.data.messagesOf(thread).firstOrNull { it.text == "Yes" } }
        assertEquals(me.id, reply.authorEntityId)
        assertEquals("SELECTED", yes.state)
    }

    /** A scheduled message opened from the conversation's scheduled messages and deleted there is gone from the server. */
    @Test fun deleteAScheduledMessage() {
        val thread = threadWith("Please remind me of my visit")
        val scheduled = server.data.addScheduledMessage(thread, me, "Your visit is tomorrow at 9", server.data.clock() + 86_400)
        val screen = openScheduled(thread)
        screen.fragment<ScheduledMessageFragment>().tap(context.getString(R.string.delete_message))
        dialogTap(context.getString(R.string.delete))
        await { screen.fragments().none { it is ScheduledMessageFragment }.takeIf { it } }
        assertEquals(null, server.data.scheduledMessages[scheduled.id])
    }

    /** Opens [thread]'s only scheduled message from the conversation's scheduled messages; gives their screen. */
    private fun openScheduled(thread: Thread): androidx.fragment.app.FragmentActivity {
        val messages = open(thread)
        val footer = context.resources.getQuantityString(R.plurals.scheduled_messages, 1, 1)
        messages.requireView().findViewById<RecyclerView>(R.id.recyclerView).rowShowing(footer).performClick() // below the messages
        val screen = messages.requireActivity().nextScreen()
        await { screen.fragment<ScheduledMessagesFragment>().binding.recyclerView.getChildAt(0) }.performClick()
        return screen
    }

    /** A scheduled message's text changed, then its time, on its edit screen and saved: the server holds both. */
    @Test fun editAScheduledMessage() {
        val thread = threadWith("Please remind me of my visit")
        val scheduled = server.data.addScheduledMessage(thread, me, "Your visit is tomorrow at 9", server.data.clock() + 86_400)
        val before = scheduled.scheduledFor
        val screen = openScheduled(thread)
        screen.fragment<ScheduledMessageFragment>().binding.toolbarInclude.toolbar.menu.performIdentifierAction(R.id.edit, 0)
        val edit = screen.fragment<EditScheduledMessage>()
        val composer = screen.fragment<Composer>()
        await { composer.viewModel.currentDraft()?.text?.takeIf { "at 9" in it } }
        composer.requireView().findViewById<EditText>(R.id.text).setText("Your visit is tomorrow at 10:30")
        tapNode(edit.requireView(), context.getString(R.string.change_time))
        val picker = await { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView?.allViews?.filterIsInstance<TimePicker>()?.firstOrNull() }
        picker.hour = 10
        picker.minute = 30
        dialogTap(context.getString(android.R.string.ok))
        tapNode(edit.requireView(), context.getString(R.string.save))
        await { networkUp(); scheduled.takeIf { it.scheduledFor != before } }
        assertTrue(scheduled.message.text, "Your visit is tomorrow at 10:30" in scheduled.message.text)
        val at = Calendar.getInstance().apply { timeInMillis = scheduled.scheduledFor * 1000 }
        assertEquals(listOf(10, 30), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
    }

    /** Tapping a message's image opens the carousel on that image. */
    @Test fun imageAttachmentOpensTheCarousel() {
        val thread = threadWith("This is the rash")
        val photo = server.data.addMedia(android.util.Base64.decode(PIXEL_PNG, android.util.Base64.DEFAULT), "image/png")
        server.data.messagesOf(thread).single().mediaIds += photo.id
        val messages = open(thread)
        val image = await { messages.view?.laidOut()?.allViews?.firstNotNullOfOrNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? AvatarImageBinding)?.avatarView } }
        generateSequence<View>(image) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val intent = await { shadowOf(messages.requireActivity()).nextStartedActivity }
        assertEquals(CarouselActivity::class.java.name, intent.component?.className)
        launch(CarouselActivity::class.java, intent).fragment<FullScreenImageFragment>()
    }

    /** A PDF's Open, in the message that sent it, downloads it from the server and shows it in the app's PDF screen. */
    @Test fun pdfAttachmentOpensInThePdfScreen() {
        val thread = threadWith("My exercises for this week")
        val page = "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R] /Count 1 >> endobj\n2 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 612 792] >> endobj\n%%EOF\n"
        val pdf = server.data.addMedia(page.toByteArray(), "application/pdf").apply { title = "mckenzie-extensions-week2.pdf" }
        server.data.messagesOf(thread).single().mediaIds += pdf.id
        val messages = open(thread)
        messages.tap("Open")
        val download = messages.requireActivity().nextScreen()
        val screen = download.nextScreen().fragment<PDFFragmentCompose>()
        assertArrayEquals(pdf.bytes, File(screen.requireArguments().getString("file_path")!!).readBytes())
        await { screen.view?.allViews?.filterIsInstance<PdfRendererView>()?.firstOrNull()?.takeIf { it.totalPageCount == 1 } }
    }

    /** A patient's conversation with a practice bears the practice's name, and its details, opened from its header, list the care team. */
    @Test fun patientSeesTheConversationDetails() {
        val email = "pia${server.data.newId("")}@mail.test"
        val harbor = server.data.addOrganization("Harbor Clinic")
        server.signInPatient(harbor, email)
        val pia = server.data.addEntity(harbor, "Pia", "Ek").also { server.data.join(server.data.accountByEmail(email)!!, it) }
        val thread = server.data.addThread(harbor, ThreadType.SECURE, primaryEntity = pia, members = listOf(server.data.addEntity(harbor, "Ada", "Lind", EntityKind.TEAMMATE)))
        server.data.addMessage(thread, pia, "My knee still hurts")
        val screen = launch(ConversationActivity::class.java, IntentFactory.threadIntent(ApplicationProvider.getApplicationContext(), "", harbor.id, thread.id))
        val title = screen.findViewById<TextView>(R.id.titleText)
        await { title.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Harbor Clinic", title.text.toString())
        screen.findViewById<android.view.View>(R.id.title_bar).performClick() // the binding's footer
        val details = launch(FrameActivity::class.java, await { shadowOf(screen).nextStartedActivity }).fragment<ConversationDetailPatient>()
        details.requireView().findViewById<RecyclerView>(R.id.recyclerView).rowShowing("Ada Lind")
    }

    /** A message's actions copy its text, and its link on the deep-link domain, to the clipboard; the sheet closes after each pick. */
    @Test fun copyAMessagesTextAndLink() {
        val thread = threadWith("Please call me back")
        val messages = open(thread)
        val message = messages.shown().single()
        val clipboard = messages.requireContext().getSystemService(android.content.ClipboardManager::class.java)
        fun copy(title: Int): String {
            messages.longPress(message.text!!)
            val sheet = ShadowDialog.getLatestDialog()
            val rows = ArrayList<android.view.View>()
            val row = await { sheet.window!!.decorView.findViewsWithText(rows, messages.getString(title), android.view.View.FIND_VIEWS_WITH_TEXT)
                rows.firstOrNull { (it as android.widget.TextView).text.toString() == messages.getString(title) } }
            generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the sheet slides down, then closes
            await { (!sheet.isShowing && !sheet.window!!.decorView.isAttachedToWindow).takeIf { it } }
            return clipboard.primaryClip!!.getItemAt(0).text.toString()
        }
        assertTrue(copy(R.string.copy_message).trim().endsWith("\nPlease call me back"))
        assertEquals("/thread/${thread.id}/message/${message.threadItemId}", copy(R.string.copy_message_link).substringAfter(me.organizationId))
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing || it.window!!.decorView.isAttachedToWindow })
    }

    /** An audio attachment's download, saved where the picker points, writes the server's media into that file. */
    @Test fun downloadAnAudioAttachmentToAFile() {
        val thread = threadWith("Here is my voice note")
        val sound = "ID3 voice note".toByteArray()
        server.data.messagesOf(thread).single().mediaIds += server.data.addMedia(sound, "audio/mpeg").id
        val messages = open(thread)
        await { messages.view?.laidOut()?.allViews?.firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? VoiceMessageBinding } }.avatar.performClick()
        val picker = await { shadowOf(messages.requireActivity()).nextStartedActivityForResult }
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
        val name = picker.intent.getStringExtra(Intent.EXTRA_TITLE)!!
        val file = File(messages.requireContext().cacheDir, name)
        // The document the picker creates, opened for writing as its provider would open it.
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F$name")
        shadowOf(messages.requireContext().contentResolver).registerOutputStreamSupplier(document) { java.io.FileOutputStream(file) }
        shadowOf(messages.requireActivity()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(document))
        await { file.takeIf { messages.controller.downloadingAttachmentIds.isEmpty() } } // the download finished
        assertArrayEquals(sound, file.readBytes())
    }
}

/** A 1x1 PNG. */
private const val PIXEL_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

/** The view under this one that shows [text] (as its text or its hint). */
private fun View.withText(text: String): View? =
    laidOut().allViews.firstOrNull { it is TextView && (it.text.toString() == text || it.hint?.toString() == text) }

/**
 * This view, its window (the screen's, a dialog's or a menu's) laid out on the screen as its next frame would lay it out: the
 * tests' looper clock stands, so no frame comes.
 */
private fun View.laidOut(): View = apply {
    rootView.run {
        val screen = resources.displayMetrics
        /** The window's [size] as a measure spec on a screen [room] wide or high. */
        fun spec(size: Int?, room: Int) = when (size) {
            null, -1 -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.EXACTLY)
            -2 -> View.MeasureSpec.makeMeasureSpec(room, View.MeasureSpec.AT_MOST)
            else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        }
        measure(spec(layoutParams?.width, screen.widthPixels), spec(layoutParams?.height, screen.heightPixels))
        layout(0, 0, measuredWidth, measuredHeight)
    }
}

/**
 * Taps what shows [text] under this view, once shown: the nearest view holding it that takes a tap. A list under this view is
 * scrolled a row further on each look, as a user scrolls to a row below the screen's end.
 */
private fun View.tap(text: String) {
    var row = 0
    val shown = await { withText(text) ?: null.also { allViews.filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.itemCount?.takeIf { it > 0 }?.let { list.scrollToPosition(row % it) } }; row++ } }
    generateSequence(shown) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}

/** Taps the Compose node under [root] whose text is [text] and that takes a tap, once shown. */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
private fun tapNode(root: View, text: String) = await {
    root.allViews.filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { node -> SemanticsActions.OnClick in node.config && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
}.config[SemanticsActions.OnClick].action!!()
