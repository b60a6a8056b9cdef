/*
 * Shows a list of people and groups that a thread can be assigned to, and sends the chosen
 * assignment to the server. onCreate reads the current assignee and builds a two-delegate adapter.
 * onViewCreated sets up the toolbar and list, then queries provider and group entities, and
 * buildItems turns the result into rows. Tapping a row calls updateAssignment, which sends the
 * request, posts a refresh for ThreadsFragment and finishes the host activity. The assignedTo
 * field is read both when building rows and when sending the request.
 */
package com.zalrelin.messenger.assignment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.api.mutation.ContactGroupsRepository
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.mutation.ThreadAssignmentRepository
import com.zalrelin.messenger.api.query.ThreadAssignees
import com.zalrelin.messenger.api.query.mutationInput.EntityType2
import com.zalrelin.messenger.api.query.mutationInput.ThreadAssignmentInput
import com.zalrelin.messenger.api.query.mutationInput.UpdateAssignmentRequest
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.bus.events.RefreshEvent
import com.zalrelin.messenger.communication.network.responses.entityType
import com.zalrelin.messenger.communication.network.responses.getAvatar
import com.zalrelin.messenger.databinding.FragmentChangeAssignmentBinding
import com.zalrelin.messenger.databinding.ItemContactGroupBinding
import com.zalrelin.messenger.databinding.ItemContactGroupHeaderBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.threads.ThreadsFragment
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.EventBus
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.DimensionUtils
import app.viewutil.ViewUtils
import javax.inject.Inject

class ChangeAssignmentFragment : BaseFragment() {

    /**
     * Stays null if onCreate returns early for lack of a context; the list then gets a null
     * adapter and setItems calls are skipped.
     */
    private var adapter: DelegateAdapter? = null
    /**
     * Id of the current assignee from the "assigned_to" argument. It picks the toolbar title, is
     * left out of the pickable rows, and is sent as previouslyAssignedTo.
     */
    private var assignedTo: String? = null

    @Inject
    lateinit var getContactGroups: ContactGroupsRepository

    @Inject
    lateinit var updateThreadAssignment: ThreadAssignmentRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = context ?: return

        assignedTo = arguments?.getString("assigned_to")

        // Each delegate is registered under the same constant that its item class returns from
        // getType, so rows reach the matching binder.
        adapter = DelegateAdapter().also {
            it.addDelegate(ContactGroupHeaderAdapter(context, ITEM_TYPE_HEADER))
            it.addDelegate(ContactGroupAdapter(context, ITEM_TYPE_CONTACT))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentChangeAssignmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Disposal is tied to the view, like the contact query started in onViewCreated, whose
     * callbacks reach views through requireView().
     */
    override fun onDestroyView() {
        super.onDestroyView()

        getContactGroups.dispose()
        updateThreadAssignment.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)

        // TextUtils.isEmpty treats null and "" alike, so an absent or empty assignee gives the
        // "assign to" title and anything else gives "re-assign to".
        val toolbarTitle = getString(if (TextUtils.isEmpty(assignedTo)) R.string.assign_to else R.string.re_assign_to)
        val toolbarConfig = ToolbarConfig(title = toolbarTitle, navigationIcon = R.drawable.ic_action_navigation_close)
        setToolbar(toolbar, toolbarConfig)

        val mLayoutManager = LinearLayoutManager(context)

        // The divider decoration is added only when the drawable resolves; otherwise the list has
        // no divider.
        val divider = ContextCompat.getDrawable(context, R.drawable.simple_list_divider)
        if (divider != null) {
            val decoration = DividerItemDecoration(context, mLayoutManager.orientation)
            decoration.setDrawable(divider)
            requireView().findViewById<RecyclerView>(ViewIds.list).addItemDecoration(decoration)
        }

        requireView().findViewById<RecyclerView>(ViewIds.list).also {
            it.setLayoutManager(mLayoutManager)
            it.setAdapter(adapter)
        }

        // The list stays hidden behind the progress view until one of the callbacks below calls
        // showContent.
        showLoading()
        // Only provider and group entities are requested. The result is copied into a fresh list
        // before the rows are built.
        getContactGroups.execute(object : ResultObserver<List<ThreadAssignees.Assignee>> () {
            override fun onNext(result: List<ThreadAssignees.Assignee>) {
                super.onNext(result)

                showContent()

                val results = arrayListOf<ThreadAssignees.Assignee>()
                results.addAll(result)
                buildItems(results)
            }

            // On failure the list is shown again, still empty or stale, and the mapped error
            // message is displayed.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)

                showContent()

                val errorMessage = ErrorMapper.getErrorMessage(context, throwable)
                BaymaxUtils.showError(this@ChangeAssignmentFragment, errorMessage)
            }
        }, listOf(EntityType2.PROVIDER, EntityType2.GROUP))
    }

    /**
     * Finds the current user by session entity id. me!! below throws if the current user is
     * missing from the results.
     */
    private fun buildItems(results: List<ThreadAssignees.Assignee>) {
        val me = results.find { ths -> ths.id() == Session.getEntityId() }
        val assignedToEntity = results.find { ths -> ths.id() == assignedTo}

        // Skip the current assignee, the current user and the organization entry
        val items = arrayListOf<ThreadAssignees.Assignee>()
        results.forEach {
            // Entries are dropped if they are the current assignee, the current user, or the
            // organization id with ":og" appended; for organization "42", the entry "42:og" is
            // skipped.
            if (it.id() != assignedTo && it.id() != me?.id() && it.id() != Session.getOrganizationId() + ":og") {
                items.add(it)
            }
        }

        val teammates = arrayListOf<ThreadAssignees.Assignee>()
        items.forEach {
            // Teammates are entries that are neither external nor groups, so external non-group
            // entries appear in no section.
            if (!it.isExternal() && !it.isGroup()) {
                teammates.add(it)
            }
        }

        val userGroups = arrayListOf<ThreadAssignees.Assignee>()
        items.forEach {
            // Groups are kept whatever their external flag is.
            if (it.isGroup()) {
                userGroups.add(it)
            }
        }

        val adapterItems = arrayListOf<DelegateAdapter.AdapterItem>()

        // If the thread is mine, the only top row unassigns me. Otherwise the top rows are "assign
        // to me" plus, when the current assignee was found, a row that unassigns them. These rows
        // have no avatar, so their icon is hidden.
        if (TextUtils.equals(assignedTo, me?.id())) {
            adapterItems.add(ContactGroupItem(entity = me!!, title = getString(R.string.unassign_from_me)) {
                updateAssignment(null)
            })
        } else {
            adapterItems.add(ContactGroupItem(entity = me!!, title = getString(R.string.assign_to_me)) {
                updateAssignment(me.id())
            })

            if (assignedToEntity != null) {
                adapterItems.add(
                    ContactGroupItem(
                        entity = assignedToEntity,
                        title = getString(R.string.unassigned_from_, assignedToEntity.name())
                    ) {
                        updateAssignment(null)
                    })
            }
        }

        // Each section header is added only when its section has entries, so an empty section
        // leaves no orphan heading.
        if (teammates.isNotEmpty()) {
            adapterItems.add(ContactGroupHeaderItem(getString(R.string.teammates)))
            teammates.forEach {
                val avatar = createAvatar(it)
                adapterItems.add(ContactGroupItem(entity = it, avatar = avatar))
            }
        }

        if (userGroups.isNotEmpty()) {
            adapterItems.add(ContactGroupHeaderItem(getString(R.string.user_groups)))
            userGroups.forEach {
                val avatar = createAvatar(it)
                adapterItems.add(ContactGroupItem(entity = it, avatar = avatar))
            }
        }

        adapter?.setItems(adapterItems)
    }

    /**
     * Builds the avatar request from the optional URL and the name, with initials drawing on. The
     * entity type comes from the id together with the group and external flags.
     */
    private fun createAvatar(assignee: ThreadAssignees.Assignee): ImageRequest {
        val context = requireContext()
        return getAvatar(
            context = context,
            avatar = assignee.avatar()?.url(),
            name = assignee.name(),
            drawInitials = true,
            entityType = assignee.id().entityType(assignee.isGroup(), assignee.isExternal())
        )
    }

    /**
     * A null argument unassigns the thread. The previous assignee always comes from the field, not
     * from the argument, which shadows it here.
     */
    private fun updateAssignment(assignedTo: String?) {
        val requestBuilder = UpdateAssignmentRequest.builder()
        val assignmentInputBuilder = ThreadAssignmentInput.builder()
        assignmentInputBuilder.assignedTo(assignedTo)
        assignmentInputBuilder.previouslyAssignedTo(this.assignedTo)
        // A missing thread id argument is sent as an empty string instead of stopping the request.
        val parent = arguments?.getString("thread_id") ?: ""
        assignmentInputBuilder.threadId(parent)
        requestBuilder.assignments(listOf(assignmentInputBuilder.build()))
        val request = requestBuilder.build()

        showLoading()
        updateThreadAssignment.execute(object : ResultObserver<Void>() {
            // This observer uses onComplete because the result type is Void. Progress is left
            // visible because the activity is closing.
            override fun onComplete() {
                super.onComplete()

                // Posts a refresh keyed by ThreadsFragment's class name, then closes the host
                // activity.
                EventBus.post(RefreshEvent(ThreadsFragment::class.java.name))

                activity?.finish()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)

                // On failure the list comes back so the user can try another row.
                showContent()

                val errorMessage = ErrorMapper.getErrorMessage(context, throwable)
                BaymaxUtils.showError(this@ChangeAssignmentFragment, errorMessage)
            }
        }, request)
    }

    /**
     * Both helpers reach views through requireView(), which throws if no view exists.
     */
    private fun showLoading() {
        DimensionUtils.setVisibilityIfChanged(requireView().findViewById(ViewIds.list), View.GONE)
        DimensionUtils.setVisibilityIfChanged(requireView().findViewById(ViewIds.progress), View.VISIBLE)
    }

    private fun showContent() {
        DimensionUtils.setVisibilityIfChanged(requireView().findViewById(ViewIds.list), View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(requireView().findViewById(ViewIds.progress), View.GONE)
    }

    /**
     * title replaces the entity name and action replaces the default click. Both are null for
     * section rows, so tapping them assigns that entity.
     */
    private class ContactGroupItem(
        val entity: ThreadAssignees.Assignee,
        val title: String? = null,
        val avatar: ImageRequest? = null,
        val action: Runnable? = null
    ) : DelegateAdapter.AdapterItem {

        override fun getType(): Int {
            return ITEM_TYPE_CONTACT
        }
    }

    private inner class ContactGroupAdapter(context: Context, type: Int) :
        DelegateAdapter.DelegateItemBinder<ContactGroupItem, ContactGroupViewHolder>(context, type) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemContactGroupBinding.inflate(LayoutInflater.from(getContext()), parent, false)
            return ContactGroupViewHolder(binding)
        }

        override fun bindViewHolder(item: ContactGroupItem, viewHolder: ContactGroupViewHolder) {
            // Rows without a title show the entity's own name.
            viewHolder.binding.title.text = item.title ?: item.entity.name()

            // Both branches set the avatar and the icon visibility, so a recycled holder never
            // keeps the previous row's image.
            if (item.avatar == null) {
                viewHolder.binding.setAvatar(null)
                viewHolder.binding.icon.visibility = View.GONE
            } else {
                viewHolder.binding.setAvatar(item.avatar)
                viewHolder.binding.icon.visibility = View.VISIBLE
            }

            // Applies the data-binding changes at once instead of on the next frame, so the row is
            // drawn with its new values.
            viewHolder.binding.executePendingBindings()
        }
    }

    private inner class ContactGroupViewHolder(val binding: ItemContactGroupBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder and reads the position at click time,
            // because the bound item changes as holders are recycled.
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION means the holder's item was removed or the layout is pending, so
                // there is no item to act on.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }

                // The cast holds because this holder is only created by ContactGroupAdapter for
                // contact-type items.
                val item = adapter?.getItem(position) as ContactGroupItem
                // run() returns Unit, never null, so updateAssignment with the entity id runs only
                // when the item has no action.
                item.action?.run() ?: updateAssignment(item.entity.id())
            }
        }
    }

    private class ContactGroupHeaderItem(
        val text: String
    ) : DelegateAdapter.AdapterItem {

        /**
         * Headers are inert: their holder sets no click listener.
         */
        override fun getType(): Int {
            return ITEM_TYPE_HEADER
        }
    }

    private inner class ContactGroupHeaderAdapter(context: Context, type: Int) :
        DelegateAdapter.DelegateItemBinder<ContactGroupHeaderItem, ContactGroupHeaderViewHolder>(context, type) {

        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemContactGroupHeaderBinding.inflate(LayoutInflater.from(getContext()), parent, false)
            return ContactGroupHeaderViewHolder(binding)
        }

        override fun bindViewHolder(item: ContactGroupHeaderItem, viewHolder: ContactGroupHeaderViewHolder) {
            viewHolder.binding.header.text = item.text
            viewHolder.binding.executePendingBindings()
        }
    }

    private inner class ContactGroupHeaderViewHolder(val binding: ItemContactGroupHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The two values must differ, because DelegateAdapter chooses the binder by these types.
     */
    companion object {

        private const val ITEM_TYPE_CONTACT = 0
        private const val ITEM_TYPE_HEADER = 1
    }
}
