/*
 * Shows the practice links of the session's provider organization as a list: a header with the
 * organization name, then one row per link, then a fixed description row. Each item type returns a
 * constant from the companion object, and the lazily built adapter registers one delegate per
 * constant to create and bind the matching holder. onViewCreated sets up the toolbar and list,
 * shows the progress bar, and then fills the list right away. Link rows let the user copy an
 * invite message containing the link, or share it through a chooser.
 */
package com.zalrelin.messenger.practiceLinksSummary

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.communication.network.responses.ProviderOrganization
import com.zalrelin.messenger.databinding.FragmentPracticeLinkSummaryBinding
import com.zalrelin.messenger.databinding.ItemDescriptionPracticelinksBinding
import com.zalrelin.messenger.databinding.ItemPracticeLinkBinding
import com.zalrelin.messenger.databinding.ItemPracticeLinkHeaderBinding
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.utils.DividerItemDecoration

class PracticeLinksFragment : BaseFragment() {
    /**
     * Read once when the fragment is constructed; the safe cast leaves this null if the session
     * organization is not a ProviderOrganization.
     */
    val organization: ProviderOrganization? = Session.getOrganization() as? ProviderOrganization?
    private val adapter: DelegateAdapter by lazy {
        DelegateAdapter().apply {
            addDelegate(PracticeLinkHeaderDelegate(requireContext(), ITEM_TYPE_HEADER))
            addDelegate(PracticeLinkDelegate(requireContext(), ITEM_TYPE_ITEM))
            addDelegate(DescriptionDelegate(requireContext(), ITEM_TYPE_DESCRIPTION))
        }
    }

    inner class PracticeLinkViewHolder(val binding: ItemPracticeLinkBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A getter rather than a stored value, so it reads the link currently bound to this holder
         * even after RecyclerView reuses it for another row.
         */
        private val inviteMessage: String get() = getString(R.string.invite_click_message, binding.link)
        private val inviteHeader: String by lazy { getString(R.string.invite_click_header, organization?.name) }

        init {
            binding.copyButton.setOnClickListener {
                // A click on a holder that is not bound to an adapter row, for example during
                // removal, reports NO_POSITION and is ignored.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is the bare link, while the clip text is the full invite message
                // built from it.
                clipboard.setPrimaryClip(ClipData.newPlainText(binding.link, inviteMessage))
                Snackbar.make(binding.root, getString(R.string.spruce_link_copied_clipboard), Snackbar.LENGTH_SHORT).show()
            }
            binding.shareButton.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                // Opens a system chooser for plain-text sharing, with the header as the subject
                // and the invite message as the body.
                ShareCompat.IntentBuilder.from(requireActivity())
                    .setType("text/plain")
                    .setSubject(inviteHeader)
                    .setText(inviteMessage)
                    .setChooserTitle(getString(R.string.share))
                    .startChooser()
            }
        }
    }

    /**
     * Builds the items in display order: header, links in the order they are stored, then
     * description. If practiceLinks is null or empty, only the header and description appear. If
     * organization is null, nothing is set and the progress bar stays visible.
     */
    private fun populateList() {
        val list = mutableListOf<DelegateAdapter.AdapterItem>()
        organization?.run {
            list.add(HeaderItem(name))
            practiceLinks?.forEach {
                list.add(LinkItem(it.url))
            }
            list.add(DescriptionItem())
            adapter.setItems(list)
            showList()
        }
    }

    /**
     * Uses requireView, so this must run only between view creation and view destruction.
     */
    private fun showList() {
        requireView().findViewById<RecyclerView>(ViewIds.list).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.GONE
    }

    private fun showProgress() {
        requireView().findViewById<RecyclerView>(ViewIds.list).visibility = View.GONE
        requireView().findViewById<ProgressBar>(ViewIds.progress).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a provider organization there is nothing to show, so the host activity is
        // finished. The view can still be created, but then populateList leaves it in its progress
        // state.
        if (organization == null) {
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is used only to inflate the layout; later code finds views by id.
        return FragmentPracticeLinkSummaryBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        setToolbar(
            view.findViewById(ViewIds.toolbar),
            ToolbarConfig(title = getString(R.string.spruce_links))
        )

        val linearLayoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(ViewIds.list).layoutManager = linearLayoutManager
        // The divider follows the layout manager's orientation. The default drawable is replaced
        // only when the custom divider resource resolves.
        val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
        ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        view.findViewById<RecyclerView>(ViewIds.list).addItemDecoration(dividerItemDecoration)
        view.findViewById<RecyclerView>(ViewIds.list).adapter = adapter
        // The progress bar is shown first, and populateList runs synchronously right after, so
        // with an organization present the list replaces the progress bar at once.
        showProgress()
        populateList()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    private inner class PracticeLinkHeaderDelegate(context: Context, type: Int) : DelegateAdapter.DelegateItemBinder<HeaderItem, HeaderViewHolder>(context, type) {
        override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
            return HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_practice_link_header, group, false))
        }

        override fun bindViewHolder(item: HeaderItem, holder: HeaderViewHolder) {
            // The header text comes straight from the item, which holds the organization name.
            holder.binding.header.text = item.organization
            holder.binding.executePendingBindings()
        }
    }

    private class HeaderItem(val organization: String) : DelegateAdapter.AdapterItem {
        override fun getType(): Int =
            ITEM_TYPE_HEADER
    }

    private inner class PracticeLinkDelegate(context: Context, type: Int) : DelegateAdapter.DelegateItemBinder<LinkItem, PracticeLinkViewHolder>(context, type) {
        override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
            return PracticeLinkViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_practice_link, group, false))
        }

        override fun bindViewHolder(item: LinkItem, holder: PracticeLinkViewHolder) {
            // Setting the binding variable also feeds the copy and share handlers, which read
            // binding.link. executePendingBindings applies the change now rather than on the next
            // frame, so a reused row never shows its previous link.
            holder.binding.link = item.link
            holder.binding.executePendingBindings()
        }

    }

    private inner class HeaderViewHolder(val binding: ItemPracticeLinkHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class LinkItem(val link: String) : DelegateAdapter.AdapterItem {
        override fun getType(): Int =
            ITEM_TYPE_ITEM
    }

    private inner class DescriptionDelegate(context: Context, type: Int) : DelegateAdapter.DelegateItemBinder<DescriptionItem, DescriptionViewHolder>(context, type) {
        override fun createViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
            return DescriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_description_practicelinks, group, false))
        }

        override fun bindViewHolder(item: DescriptionItem, holder: DescriptionViewHolder) {
            // nothing to do, single set of text.
        }

    }

    private inner class DescriptionViewHolder(private val binding: ItemDescriptionPracticelinksBinding) :
        RecyclerView.ViewHolder(binding.root) {
            init {
                // Makes links embedded in the description text respond to taps. This is set once
                // here because the content does not vary per item.
                binding.description.movementMethod = LinkMovementMethod.getInstance()
            }
    }

    private class DescriptionItem: DelegateAdapter.AdapterItem {
        override fun getType(): Int =
            ITEM_TYPE_DESCRIPTION
    }

    /**
     * Shared by each item's getType and by the adapter's delegate registration, so the values must
     * stay distinct.
     */
    companion object {
        const val ITEM_TYPE_HEADER = 1
        const val ITEM_TYPE_ITEM = 2
        const val ITEM_TYPE_DESCRIPTION = 3
    }
}
