/*
 * Lists the organization's ring lists. onCreate builds a DelegateAdapter with two binders and
 * onViewCreated sets up the toolbar and the list. It then runs the injected repository and shows a
 * progress bar until a result or an error arrives. Results become one row per ring list followed
 * by a footer, and tapping a row opens that ring list by id and name.
 */
package com.zalrelin.messenger.contactGroups

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.mutation.NumberToRingListsRepository
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.phoneQuery.RalriRoList
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import app.binding.FragmentNumberToRingListsBinding
import app.binding.ItemContactGroupFooterBinding
import app.binding.ItemContactGroupsBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.DimensionUtils
import javax.inject.Inject

class NumberToRingListsFragment : BaseFragment() {
    /**
     * Stays null if onCreate ran without a context; the list then has no adapter and submitItems
     * does nothing.
     */
    private var adapter: DelegateAdapter? = null
    private var bind: FragmentNumberToRingListsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val ctx = context ?: return

        adapter = DelegateAdapter().also {
            it.registerBinder(FooterAdapter(ctx, TYPE_FOOTER))
            it.registerBinder(RingListAdapter(ctx, TYPE_CONTACT_GROUP))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentNumberToRingListsBinding.inflate(inflater, container, false)
            .also {
                // The binding is kept for showLoading, showList and onViewCreated, each of which
                // tolerates a null value.
                this.bind = it
            }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops results from arriving after the view, and the binding's list and
        // progressBar, are gone.
        getNumberToRingLists.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = context
        bind?.apply {
            val context = ctx
            // With no context, the view is left without a toolbar, a list setup or a fetch.
            if (context == null) {
                return
            }

            // Toolbar
            setToolbar(
                toolbar.root as Toolbar,
                ToolbarConfig(getString(R.string.contact_groups))
            )

            // RecyclerView
            val layoutManager = LinearLayoutManager(context)
            list.layoutManager = layoutManager
            val dividerDecoration = DividerItemDecoration(context, layoutManager.orientation)
            // The divider drawable is applied only if the resource resolves.
            ContextCompat.getDrawable(context, R.drawable.simple_list_divider)
                ?.let { dividerDecoration.setDrawable(it) }
            list.addItemDecoration(dividerDecoration)
            list.adapter = adapter

            // Fetch Ring List
            showLoading()
            getNumberToRingLists.execute(object : ResultObserver<List<RalriRoList>>() {
                override fun onNext(result: List<RalriRoList>) {
                    super.onNext(result)
                    // Success and error both swap the progress bar for the list, so after an error
                    // the list is shown empty next to the error message.
                    showList()
                    submitItems(result)
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    showList()
                    BaymaxUtils.showError(this@NumberToRingListsFragment, ErrorMapper.getErrorMessage(context, ex))
                }
            }, null)
        }
    }

    private fun showLoading() {
        DimensionUtils.setVisibilityIfChanged(bind?.list, View.GONE)
        DimensionUtils.setVisibilityIfChanged(bind?.progressBar, View.VISIBLE)
    }

    private fun showList() {
        DimensionUtils.setVisibilityIfChanged(bind?.list, View.VISIBLE)
        DimensionUtils.setVisibilityIfChanged(bind?.progressBar, View.GONE)
    }

    /**
     * Rebuilds the whole item list on each result, with the footer always last. For example, two
     * ring lists give three items.
     */
    private fun submitItems(ringLists: List<RalriRoList>) = adapter?.setItems(
        ArrayList<DelegateAdapter.AdapterItem>().apply {
            ringLists.forEach {
                add(ContactGroupItem(it))
            }
            add(FooterItem(getString(R.string.contact_groups_description)))
        }
    )

    @Inject
    lateinit var getNumberToRingLists: NumberToRingListsRepository

    private inner class RingListAdapter constructor(
        ctx: Context,
        type: Int
    ) : DelegateAdapter.DelegateItemBinder<ContactGroupItem, ContactGroupViewHolder>(ctx, type) {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return ContactGroupViewHolder(
                ItemContactGroupsBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun onBindViewHolder(item: ContactGroupItem, holder: ContactGroupViewHolder) {
            holder.binding.title.text = item.ringList.name
            holder.binding.executePendingBindings()
        }
    }

    private class ContactGroupItem constructor(val ringList: RalriRoList) : DelegateAdapter.AdapterItem {
        override fun getType(): Int {
            // This type id matches the one RingListAdapter was registered with, which is how the
            // adapter picks the binder.
            return TYPE_CONTACT_GROUP
        }
    }

    private inner class ContactGroupViewHolder constructor(val binding: ItemContactGroupsBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            itemView.setOnClickListener { v: View? ->
                val position = getAdapterPosition()
                // Ignores taps on a row that is no longer bound to a position.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // The cast relies on this holder being created only for ContactGroupItem rows.
                val item = adapter?.getItem(position) as ContactGroupItem
                startActivity(
                    IntentFactory.createRingListIntent(
                        context, item.ringList.id, item.ringList.name
                    )
                )
            }
        }
    }

    private inner class FooterAdapter constructor(
        ctx: Context,
        type: Int
    ) : DelegateAdapter.DelegateItemBinder<FooterItem, FooterViewHolder>(ctx, type) {
        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            return FooterViewHolder(
                ItemContactGroupFooterBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }

        override fun onBindViewHolder(item: FooterItem, holder: FooterViewHolder) {
            holder.binding.footer.text = item.text
            holder.binding.executePendingBindings()
        }
    }

    private class FooterItem constructor(val text: String) : DelegateAdapter.AdapterItem {
        override fun getType(): Int {
            return TYPE_FOOTER
        }
    }

    private inner class FooterViewHolder constructor(val binding: ItemContactGroupFooterBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ), DividerItemDecoration.DividerOptOut {
        override fun optOutOfDivider(): Boolean {
            return false
        }
    }

    /**
     * Each item's getType must return the same id as the binder registered for it in onCreate.
     */
    companion object {
        private const val TYPE_FOOTER = 1
        private const val TYPE_CONTACT_GROUP = 0
    }
}
