/*
 * Shows a pop-up action menu for one conversation thread as a fragment, built from the thread's
 * flags and the organization's settings. show() sets the thread before the fragment is created.
 * onCreateView inserts the action rows, and onViewCreated fills the header and tags rows, then
 * plays the opening animation on the first pre-draw. Every tap goes through actionListener, which
 * either calls the parent ProviderPatientConversationFragment or starts an activity, and then
 * dismisses the menu. Dismissal animates the card closed and pops the parent's child back stack
 * after a delay; the animating flag stops a second dismissal from scheduling another pop.
 */
package com.zalrelin.messenger.conversation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.Application
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.communication.network.responses.Thread
import com.zalrelin.messenger.communication.network.responses.getAvatar
import com.zalrelin.messenger.databinding.FragmentConversationMenuBinding
import com.zalrelin.messenger.databinding.ProviderConversationMenuItemBinding
import com.zalrelin.messenger.databinding.ProviderConversationMenuRowBinding
import com.zalrelin.messenger.ui.fragments.BaseFragment
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.TextUtilz
import com.zalrelin.messenger.utils.DimensionUtils
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ArcMotion as x
import androidx.transition.ChangeTransform
import androidx.transition.Fade as h
import androidx.transition.Transition as y
import androidx.transition.TransitionManager as a0
import androidx.transition.TransitionSet as c0
import java.util.concurrent.atomic.AtomicReference

class ConversationMenuFragment : BaseFragment() {
    lateinit var binding: FragmentConversationMenuBinding
    /**
     * Set while a delayed back-stack pop is pending and cleared when that pop runs; dismissMenu
     * returns early while it is true, so repeated taps queue only one pop.
     */
    private var animating = false
    /**
     * Reading this property while it is null starts dismissing the menu as a side effect, and the
     * caller still gets null back. A menu recreated without going through show() therefore starts
     * closing itself the first time anything reads the thread.
     */
    var thread:Thread? = null
        get() {
            if (field == null) {
                dismissMenu();
            }
            return field
        }
    /**
     * Main-looper handler used only for the delayed pop in scheduleMenuReset, so the pop runs on
     * the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Single dispatcher for all menu taps: each action id maps to one parent call or one activity
     * launch. The menu is dismissed afterwards for every id, including any id with no branch here.
     */
    private val actionListener: ((actionId: Int) -> Unit) = { actionId ->
        when(actionId) {
            UNSTAR_THREAD -> {
                notifyParentMenuState(false);
            }
            STAR_THREAD -> {
                notifyParentMenuState(true);
            }
            COPY_THREAD_LINK -> {
                copyThreadLink()
            }
            EDIT_INVITE -> {
                requestParentEdit()
            }
            UNARCHIVE -> {
                notifyParentVisibility(false)
            }
            ARCHIVE -> {
                notifyParentVisibility(true)
            }
            THREAD_MEMBERS -> {
                openThreadMembers()
            }
            LEAVE -> {
                requestParentAction()
            }
            DELETE -> {
                openParentPanel()
            }
            VIEW_PROFILE -> {
                openPrimaryProfile()
            }
            EDIT_TAGS -> {
                openParentTags()
            }
            VIEW_DETAILS -> {
                openThreadDetails()
            }
            ASSIGN_PATIENT -> {
                openThreadAssignment()
            }
        }
        dismissMenu()
    }

    /**
     * Maps the ids from buildActionIds to rows with an icon, a title and a text color, keeping
     * their order. Ids with no branch here, such as VIEW_PROFILE or ASSIGN_PATIENT, produce no
     * row, and a null thread gives an empty list.
     */
    private fun buildMenuItems(): List<ActionItem> {
        val items = ArrayList<ActionItem>()
        thread?.let {thread ->
            for (action in buildActionIds(thread)) {
                when (action) {
                    STAR_THREAD -> items.add(ActionItem(STAR_THREAD, R.drawable.ic_menu_star, R.string.action_star_conversation))
                    UNSTAR_THREAD -> items.add(ActionItem(UNSTAR_THREAD, R.drawable.ic_menu_star, R.string.action_unstar_conversation))
                    ARCHIVE -> items.add(ActionItem(ARCHIVE, R.drawable.ic_menu_archive, R.string.action_archive_conversation))
                    UNARCHIVE -> items.add(ActionItem(UNARCHIVE, R.drawable.ic_menu_unarchive, R.string.action_unarchive_conversation))
                    // DELETE and LEAVE pass an explicit color resource; every other row falls back
                    // to the ActionItem default color.
                    DELETE -> items.add(ActionItem(DELETE, R.drawable.ic_menu_delete, R.string.action_delete_conversation, R.color.c_F76943))
                    COPY_THREAD_LINK -> items.add(ActionItem(COPY_THREAD_LINK, R.drawable.ic_menu_copy_link, R.string.action_copy_conversation_link))
                    THREAD_MEMBERS -> items.add(ActionItem(THREAD_MEMBERS, R.drawable.ic_menu_manage_members, R.string.action_manage_members))
                    LEAVE -> items.add(ActionItem(LEAVE, R.drawable.ic_menu_leave, R.string.action_leave_conversation, R.color.c_F76943))
                    EDIT_INVITE -> items.add(ActionItem(EDIT_INVITE, R.drawable.ic_menu_invite_secure, R.string.action_invite_to_secure_conversation))
                }
            }
        }
        return items
    }

    /**
     * Inserts one row per item into the actions layout directly after the anchor view, in item
     * order. If the organization allows assignment, it then adds one assign row after the
     * assignment anchor. Example: with the anchor at child index 2 and three items, the rows land
     * at indexes 3, 4 and 5.
     */
    private fun populateMenu(inflater: LayoutInflater, root: View, items: List<ActionItem>){
        var actionBinding: ProviderConversationMenuItemBinding
        // Add items to menu
        val actionView: LinearLayout = root.findViewById(ViewIds.actions)
        // Place menu items right after the anchor inside the placeholder
        val index = AtomicReference<Int?>(actionView.indexOfChild(root.findViewById(ViewIds.anchor)))
        for (item in items){
            actionBinding = ProviderConversationMenuItemBinding.inflate(inflater, actionView, false)
            actionBinding.action.setText(item.titleRes)
            actionBinding.action.setTextColor(androidx.core.content.ContextCompat.getColor(context!!, item.colorRes))
            actionBinding.action.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
            // The same index holder is handed to every listener and keeps being advanced after
            // this line, so its value changes after each listener is created.
            val listener = MenuItemClickListener(item, this, inflater, root, index)
            actionBinding.root.setOnClickListener(listener)
            // The index advances before each insert, so the first row goes one past the anchor.
            // The start value comes from indexOfChild, so a missing anchor (-1) would put the
            // first row at index 0.
            index.set(index.get()!! + 1)
            actionView.addView(actionBinding.root, index.get()!!)
        }

        // The cast throws if the session organization is not a ProviderOrganization, so this menu
        // requires a provider session.
        val organization = Session.getOrganization() as ProviderOrganization
        if (organization.allowThreadAssignment) {
            // Place assign menu item right after the assign anchor inside the placeholder
            val assignIndex = actionView.indexOfChild(root.findViewById(ViewIds.assignAnchor))
            val assignActionBinding = ProviderConversationMenuRowBinding.inflate(inflater, actionView, false)
            val card: View = assignActionBinding.root
            val assignedToEntity = thread?.assignedToEntity
            // With an assignee, the row offers reassigning and shows an 18dp icon. The subtitle
            // names the assignee, or "you" when the assignee id equals the session entity id. The
            // image is the avatar URL or, without one, the first initial drawn in a fixed color at
            // 12sp.
            assignedToEntity?.let {
                assignActionBinding.icon.layoutParams.width = DimensionUtils.dpToPx(18).toInt();
                assignActionBinding.icon.layoutParams.height = DimensionUtils.dpToPx(18).toInt();
                assignActionBinding.title.setText(R.string.action_reassign)
                assignActionBinding.subtitle = getString(
                    R.string.currently_assign_to,
                    if(TextUtils.equals(assignedToEntity.id, Session.getEntityId())) getString(R.string.you) else assignedToEntity.displayName
                )
                val url: String? = assignedToEntity.avatar?.url
                if (url != null) {
                    assignActionBinding.image =
                        ImageRequest.factory.fromUrl(url)
                } else {
                    val color = androidx.core.content.ContextCompat.getColor(Application.appContext, R.color.c_0079AF)
                    assignActionBinding.image =
                        ImageRequest.factory.fromInitials(TextUtilz.firstCharacter(assignedToEntity.initials), color, DimensionUtils.spToPx(12, null).toInt())
                }
            }  ?: run {
                // With no assignee, the row shows the plain assign title, a "no one" subtitle and
                // a static icon.
                assignActionBinding.title.setText(R.string.action_assign)
                assignActionBinding.subtitle = getString(R.string.currently_assign_to, getString(R.string.no_one))
                assignActionBinding.image = ImageRequest.factory.fromResource(R.drawable.ic_menu_assign)
            }
            // Routed through actionListener, so assignment opens the assign screen and then
            // dismisses the menu like every other action.
            card.setOnClickListener({   actionListener(ASSIGN_PATIENT) })
            // The row goes right after the assignment anchor. Its index was taken before this
            // insert, and the action rows added above do not move it if that anchor sits before
            // the first anchor.
            actionView.addView(card, assignIndex + 1)
        }
    }

    /**
     * Builds the ordered list of action ids. The star toggle and copy link are always present;
     * invite, members, the archive toggle, leave and delete are added only when their flags allow.
     * Example: take a starred, unarchived thread whose primary entity has an account, with
     * allowArchive and allowDelete set, no other flags, and archiving permitted by the session.
     * That thread gives UNSTAR_THREAD, COPY_THREAD_LINK, ARCHIVE, DELETE.
     */
    private fun buildActionIds(thread: Thread): ArrayList<Int> {
        val actions = ArrayList<Int>()
        // Holds the session's archive permission and is read only by the archive condition below,
        // not by the invite condition.
        val isSecureInviteAvailable = Session.canArchive()

        // Star or unstar conversation
        actions.add(if (thread.starred) UNSTAR_THREAD else STAR_THREAD)

        // Copy conversation link
        actions.add(COPY_THREAD_LINK)

        val primaryEntity = thread.primaryEntity
        // A missing primary entity counts as having no account, so the invite action can still
        // appear when a thread has no primary entity.
        val canInvite = primaryEntity?.hasAccount ?: false

        // Invite patient to secure thread if they do not have a user account
        if (thread.allowInvitePatientToSecureThread && !canInvite) actions.add(EDIT_INVITE)

        // Thread members
        if (thread.members != null && (thread.allowAddMembers || thread.allowRemoveMembers)) actions.add(THREAD_MEMBERS)

        // Archive conversation
        if (isSecureInviteAvailable && thread.allowArchive) actions.add(if (thread.archived) UNARCHIVE else ARCHIVE)

        // Leave conversation
        if (thread.allowLeave) actions.add(LEAVE)

        // Delete conversation
        if (thread.allowDelete) actions.add(DELETE)
        return actions
    }

    /**
     * Runs two delayed transitions on the first pre-draw. First the card grows from 3% scale,
     * pivoted at its top-right corner. Then the action rows slide down 32dp into place. Each block
     * sets the start state, begins the transition and then sets the end state, so the framework
     * animates the difference.
     */
    private fun showMenu() {
        // Returns without doing anything when the view is gone, since every step below depends on
        // requireView().
        if (null == view) return
        val interpolator = PathInterpolatorCompat.create(0f, .4f, .2f, 1f)
        val menuFade: y = ChangeTransform()
        menuFade.setDuration(150)
        menuFade.setInterpolator(FastOutSlowInInterpolator())
        val card: CardView = requireView().findViewById(ViewIds.menu)
        card.pivotX = card.width.toFloat();
        card.pivotY = 0f;
        card.scaleX = .03f;
        card.scaleY = .03f;
        val cardBgColor: y = h(1)
        cardBgColor.setDuration(100)
        cardBgColor.setInterpolator(LinearInterpolator());
        // The card is hidden before beginDelayedTransition and shown after it, so the visibility
        // change is part of the animated difference.
        card.visibility = View.INVISIBLE
        val cardFade = c0()
        cardFade.addTransition(menuFade)
        cardFade.addTransition(cardBgColor)
        cardFade.addTarget(card)
        // The transition is rooted at the dismiss overlay, but the set targets only the card.
        a0.beginDelayedTransition(requireView().findViewById<FrameLayout>(ViewIds.dismiss), cardFade)
        card.visibility = View.VISIBLE
        card.scaleX = 1f;
        card.scaleY = 1f;

        // Start offset for the rows, converted from 32dp to pixels; each row begins this far above
        // its final place.
        val delay: Float = DimensionUtils.dpToPx(32)

        val motion = x()
        motion.maximumAngle = 80f
        motion.minimumHorizontalAngle = 1f
        val scale: y = h(1)
        scale.setDuration(400)
        scale.setInterpolator(interpolator)
        scale.setPathMotion(motion)

        val fadeItems = ChangeTransform()
        fadeItems.setDuration(350)
        fadeItems.reparent = false
        fadeItems.setInterpolator(interpolator)
        fadeItems.setPathMotion(motion)

        // Start items
        val items: LinearLayout = requireView().findViewById(ViewIds.actions)
        // Every child of the actions layout is reset, including the anchor views as well as the
        // inserted rows.
        for (j in 0 until items.childCount) {
            val item = items.getChildAt(j)
            item.visibility = View.INVISIBLE
            item.translationY = -delay
        }

        // Run animations
        val set = c0()
        set.addTransition(scale)
        set.addTransition(fadeItems)
        // Rooted at the actions layout, so this pass animates the rows separately from the card
        // transition above.
        a0.beginDelayedTransition(items, set)

        // Finish items
        for (j in 0 until items.childCount) {
            val item = items.getChildAt(j)
            item.visibility = View.VISIBLE
            item.translationY = 0f
        }
    }

    /**
     * Animates the card back to 3% scale, hides the dismiss overlay and schedules the back-stack
     * pop 150ms later, matching the card transition's duration. If there is no view or no menu
     * card, it calls onFinished and schedules the pop immediately.
     */
    private fun hideMenu(onFinished: () -> Unit) {
        view?.findViewById<CardView>(ViewIds.menu) ?: run {
            onFinished()
            scheduleMenuReset(0)
            return
        }
        // Fade out main view
        val fade: y = ChangeTransform()
        fade.setDuration(150)
        fade.setInterpolator(FastOutSlowInInterpolator())
        fade.addListener(TransitionEndCallback(onFinished))
        val card: CardView = requireView().findViewById(ViewIds.menu)
        card.pivotX = card.width.toFloat();
        card.pivotY = 0f;

        // background fade
        val cardBgColor: y = h(2)
        cardBgColor.setDuration(100)
        cardBgColor.setInterpolator(LinearInterpolator());
        val cardFade = c0()
        cardFade.addTransition(fade)
        cardFade.addTransition(cardBgColor)
        a0.beginDelayedTransition(requireView().findViewById<FrameLayout>(ViewIds.dismiss), cardFade)
        card.scaleX = .03f;
        card.scaleY = .03f;
        val overlay: FrameLayout = requireView().findViewById(ViewIds.dismiss)
        // Hidden inside the same delayed transition as the card scale change, so both changes
        // animate together.
        overlay.visibility = View.INVISIBLE
        // The delay equals the 150ms card transition, so the fragment is removed only after the
        // close animation has had time to run.
        scheduleMenuReset(150)
    }

    /**
     * Marks the menu as animating. After the delay it clears the flag and pops the parent
     * fragment's child back stack, which undoes show() when show() committed on that manager.
     * Errors during the pop are logged and swallowed. Without a parent fragment nothing is popped,
     * but the flag is still cleared.
     */
    private fun scheduleMenuReset(delay: Long) {
        animating = true

        handler.postDelayed({
            try {
                animating = false
                parentFragment?.let {
                    val fm = it.childFragmentManager
                    fm?.popBackStack()
                }
            } catch (e: Exception) {
                timber.log.Timber.d(e)
            }
        }, delay)
    }

    /**
     * Ignored while a pop is pending, so overlay or action taps during the close animation do not
     * queue extra pops that would remove other back-stack entries.
     */
    fun dismissMenu() {
        if (animating) return

        hideMenu({ })
    }

    /**
     * This and the other parent calls cast parentFragment, so the menu must be hosted inside a
     * ProviderPatientConversationFragment or the cast throws.
     */
    private fun notifyParentMenuState(value: Boolean) {
        val fragment = parentFragment as ProviderPatientConversationFragment
        fragment.setStarred(value)
    }

    private fun notifyParentVisibility(value: Boolean) {
        val fragment = parentFragment as ProviderPatientConversationFragment
        if (value) {
            fragment.archiveThread()
        } else {
            fragment.unarchiveThread()
        }
    }

    private fun requestParentEdit() {
        val fragment = parentFragment as ProviderPatientConversationFragment
        fragment.inviteEntity()
    }

    private fun requestParentAction() {
        val fragment = parentFragment as ProviderPatientConversationFragment
        fragment.showLeaveDialog()
    }

    /**
     * EDIT_TAGS is routed here and opens the parent's edit-name dialog.
     */
    private fun openParentTags() {
        val fragment = parentFragment as ProviderPatientConversationFragment
        fragment.showEditNameDialog()
    }

    /**
     * Puts the thread's shareable deep link on the clipboard as plain text, then confirms with a
     * snackbar anchored to this menu's root view.
     */
    private fun copyThreadLink() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("SPRUCE_THREAD_LINK", thread?.shareableDeeplink)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(binding.root, R.string.thread_link_copied_clipboard, Snackbar.LENGTH_SHORT).show()
    }

    private fun openParentPanel() {
        val fragment = parentFragment as ProviderPatientConversationFragment
        fragment.showDeleteDialog()
    }

    /**
     * Does nothing when the thread or its primary entity is null.
     */
    private fun openPrimaryProfile() {
        thread?.let {
            val primaryEntity = it.primaryEntity
            if (primaryEntity != null) {
                startActivity(IntentFactory.entityProfileIntent(context, primaryEntity))
            }
        }
    }

    private fun openThreadDetails() {
        startActivity(IntentFactory.threadDetailsIntent(context, thread?.id))
    }

    private fun openThreadMembers() {
        startActivity(IntentFactory.threadMembersIntent(context, thread?.id))
    }

    private fun openThreadAssignment() {
        // Passes the current assignee id, which is null when the thread is unassigned, along with
        // the thread id.
        startActivity(IntentFactory.threadAssignIntent(context, thread?.id, thread?.assignedToEntity?.id))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without a thread no view is created. The thread getter has already called dismissMenu in
        // that case, and with no menu card hideMenu schedules an immediate pop.
        thread ?: return null
        val inflateBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_conversation_menu, container, false
        )
        // binding must be assigned here because copyThreadLink and onViewCreated read it later.
        binding = inflateBinding as FragmentConversationMenuBinding
        val root = binding.root
        val items = buildMenuItems()
        // Rows are inserted before the view is attached, so showMenu later finds them among the
        // actions children and animates them.
        populateMenu(inflater, root, items)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val observer: ViewTreeObserver = view.viewTreeObserver
        // The animation waits for the first pre-draw, so the card has a measured width for its
        // pivot.
        observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                showMenu()
                // Remove your listener before proceeding.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }

                // Returning false cancels this first frame, so the menu is not drawn before the
                // transitions started by showMenu take effect.
                return false
            }
        })
        // Tapping the overlay dismisses the menu through the same guarded path as the actions.
        requireView().findViewById<FrameLayout>(ViewIds.dismiss).setOnClickListener {
            dismissMenu()
        }
        thread?.let {thread ->
            val nameView: TextView = requireView().findViewById(ViewIds.name)
            nameView.text = thread.title
            val tagsRow = binding.tags
            // Team threads turn the header row into an edit-name action with a group icon. Other
            // threads turn it into a view-profile action showing the primary entity's avatar,
            // which is null when there is no primary entity.
            if (thread.isTeamThread) {
                requireView().findViewById<View>(ViewIds.firstAction).setOnClickListener {
                    actionListener(
                        EDIT_TAGS
                    )
                }
                val editNameView = requireView().findViewById<View>(ViewIds.firstAction)
                editNameView.findViewById<TextView>(ViewIds.actionTitle).setText(R.string.action_edit_conversation_name)
                editNameView.findViewById<TextView>(ViewIds.actionTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_edit, 0, 0, 0);
                binding.firstActionIcon = ImageRequest.factory.fromResource(R.drawable.ic_user_group)
            } else {
                requireView().findViewById<View>(ViewIds.firstAction).setOnClickListener {
                    actionListener(
                        VIEW_PROFILE
                    )
                }
                val viewProfileView = requireView().findViewById<View>(ViewIds.firstAction)
                viewProfileView.findViewById<TextView>(ViewIds.actionTitle).setText(R.string.action_view_profile)
                viewProfileView.findViewById<TextView>(ViewIds.actionTitle).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_menu_profile, 0, 0, 0);

                val entity = thread.primaryEntity
                binding.firstActionIcon = entity?.getAvatar(context!!)
            }
            tagsRow.title.setText(R.string.tags)
            // Tags are joined with the default comma separator; a null tag list passes null as the
            // subtitle.
            tagsRow.setSubtitle(thread.tags?.joinToString())
            tagsRow.image = ImageRequest.factory.fromResource(R.drawable.ic_menu_tag)
            // The tags row opens thread details, not a separate tag editor.
            tagsRow.root.setOnClickListener({actionListener(VIEW_DETAILS) })
        }
    }

    /**
     * One menu row: action id, start icon resource (0 means no icon), title text and text color.
     * The color is left at its default for every row except LEAVE and DELETE.
     */
    class ActionItem(
        val id: Int,
        val iconRes: Int = 0,
        val titleRes: Int,
        val colorRes: Int = R.color.c_262528
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Action ids are private to this class and only need to be distinct for actionListener to
         * tell them apart.
         */
        private const val STAR_THREAD = 0
        private const val UNSTAR_THREAD = 1
        private const val COPY_THREAD_LINK = 2
        private const val EDIT_INVITE = 3
        private const val ARCHIVE = 4
        private const val UNARCHIVE = 5
        private const val THREAD_MEMBERS = 6
        private const val LEAVE = 7
        private const val DELETE = 8
        private const val VIEW_PROFILE = 9
        private const val EDIT_TAGS = 10
        private const val VIEW_DETAILS = 11
        private const val ASSIGN_PATIENT = 12

        /**
         * Sets the thread on a new menu before committing, then replaces the container with it and
         * adds the transaction to the back stack so that scheduleMenuReset's pop can remove it.
         * The thread is held only in the instance field, so a menu the system recreates has no
         * thread and dismisses itself.
         */
        fun show(fragmentManager: FragmentManager, id: Int, thread: Thread) {
            val menu = ConversationMenuFragment()
            menu.thread = thread
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(id, menu)
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }
}
