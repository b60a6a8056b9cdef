/*
 * Shows the current organization's blocked numbers in a list and lets the user unblock them one at
 * a time. onCreate builds the adapter and registers one delegate per row type. onViewCreated
 * attaches the toolbar, divider, layout manager and adapter to the list. onActivityCreated gets
 * the view model, observes its numbers and errors, shows the spinner and requests the numbers.
 * Each result rebuilds the rows as formatted numbers followed by one description row, and the
 * unblock button removes a row locally before asking the view model to unblock that number.
 */
package com.zalrelin.messenger.numberBlocking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.zalrelin.messenger.Application
import com.zalrelin.messenger.R
import com.zalrelin.messenger.Session
import com.zalrelin.messenger.api.mutation.BlockedNumbersRepository
import com.zalrelin.messenger.api.mutation.UnblockNumbersUseCase
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.databinding.FragmentBlockedNumbersBinding
import com.zalrelin.messenger.databinding.ItemBlockedNumberBinding
import com.zalrelin.messenger.databinding.ItemDescriptionBinding
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.ui.helper.DelegateAdapter.AdapterItem
import com.zalrelin.messenger.ui.helper.DelegateAdapter.DelegateItemBinder
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.DividerItemDecoration.DividerOptOut
import com.zalrelin.messenger.utils.ErrorObserver

class BlockedNumbersFragment : BaseFragment() {
    /**
     * Both properties must be assigned before onActivityCreated, which passes them to the
     * view-model factory; reading either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var unblockNumbers: UnblockNumbersUseCase
    lateinit var blockedNumbers: BlockedNumbersRepository;
    private lateinit var adapter: DelegateAdapter
    private lateinit var blockedNumbersViewModel: BlockedNumbersViewModel
    /**
     * This value is computed once on first read, in onActivityCreated, and must only be read from
     * the main thread.
     */
    private val organizationID: String by lazy(LazyThreadSafetyMode.NONE) { Session.getOrganizationId() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a context the method returns early, which leaves adapter unassigned.
        val context = context ?: return
        // A retained fragment keeps its instance across configuration changes, so this adapter and
        // its rows outlive each recreated view.
        retainInstance = true
        adapter = BlockedNumbersAdapter().apply {
            // The delegates map each row's getType value to the binder that creates and fills its
            // view holder.
            setDelegate(BlockedNumberItemDelegate(context, ITEM_TYPE_BLOCKED_NUMBER))
            setDelegate(DescriptionItemDelegate(context, ITEM_TYPE_DESCRIPTION))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentBlockedNumbersBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_blocked_numbers,
                container,
                false)
        return binding.root
    }

    /**
     * showEmptyState, showList and showLoading each leave exactly one of the list, spinner and
     * empty text visible, and each needs an existing view because requireView throws otherwise.
     */
    private fun showEmptyState() {
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
    }

    private fun showList() {
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.emptyView).visibility = View.GONE
    }

    private fun showLoading() {
        requireView().findViewById<RecyclerView>(R.id.list).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.emptyView).visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The instance is scoped to this fragment and keyed per organization, so each organization
        // ID gets its own view model.
        blockedNumbersViewModel = ViewModelProviders.of(
                this,
                BlockedNumbersViewModelFactory(
                        blockedNumbers,
                        unblockNumbers,
                        Application.getApplication()))
                .get<BlockedNumbersViewModel>(
                        BlockedNumbersViewModel.getKey(organizationID),
                        BlockedNumbersViewModel::class.java)

        // Tying the observer to the view lifecycle means each recreated view subscribes again and
        // old views stop receiving updates.
        blockedNumbersViewModel.blockedNumbers.observe(viewLifecycleOwner, Observer { blockedNumbers: List<String>? ->
            if (blockedNumbers == null) {
                // A null value changes nothing, so whatever state is on screen, such as the
                // spinner, stays.
                return@Observer
            } else if (blockedNumbers.isEmpty()) {
                // Clearing the rows also drops the description row, which is only added when there
                // are numbers.
                adapter.setItems(emptyList())
                showEmptyState()
            } else {
                val items: MutableList<AdapterItem> = ArrayList(blockedNumbers.size)
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                for (blockedNumber in blockedNumbers) {
                    val blockedNumberItem: AdapterItem = try {
                        // The default region US only applies to numbers without a country code, so
                        // "4155550123" becomes "(415) 555-0123" in national format, while a number
                        // starting with "+44" is formatted for its own region.
                        val parsed = phoneNumberUtil.parse(blockedNumber, "US")
                        val formatted: String = phoneNumberUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                        BlockedNumberItem(blockedNumber, formatted)
                    } catch (e: Exception) {
                        timber.log.Timber.d(e)
                        BlockedNumberItem(blockedNumber, blockedNumber)
                    }
                    items.add(blockedNumberItem)
                }
                adapter.setItems(items)
                // The description is always appended as the last row, after all the numbers.
                val descriptionItem = DescriptionItem(getString(R.string.block_number_description))
                adapter.addItem(descriptionItem)
                showList()
            }
        })
        blockedNumbersViewModel.errors.observe(viewLifecycleOwner, ErrorObserver { error: Throwable ->
            showList()
            BaymaxUtils.showError(this@BlockedNumbersFragment, error)
        })
        // Both observers are registered before the request, so the spinner stays up until the
        // first non-null result or error arrives.
        showLoading()
        blockedNumbersViewModel.requestBlockedNumbers(Session.getOrganizationId())
    }

    override fun onResume() {
        super.onResume()

        timber.log.Timber.d("blockedNumbers:" + this.blockedNumbers + ", blockNumberViewModel:" + blockedNumbersViewModel + ", blockNumberViewModel.blockedNumbers:" + blockedNumbersViewModel.currentBlockedNumbers)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return
        val toolbar = requireView().findViewById<Toolbar>(R.id.top_toolbar)
        setToolbar(toolbar, ToolbarConfig(title = getString(R.string.blocked_numbers)))
        val layoutManager = LinearLayoutManager(context)
        // The divider decoration is only added if the drawable resolves, but the list gets its
        // layout manager and adapter either way.
        val divider = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.simple_list_divider)
        if (divider != null) {
            val itemDecoration = DividerItemDecoration(context, layoutManager.r2())
            itemDecoration.setDrawable(divider)
            requireView().findViewById<RecyclerView>(R.id.list).addItemDecoration(itemDecoration)
        }
        requireView().findViewById<RecyclerView>(R.id.list).setLayoutManager(layoutManager)
        // The adapter was built in onCreate and is reused, so rows already loaded appear at once
        // on a recreated view.
        requireView().findViewById<RecyclerView>(R.id.list).setAdapter(adapter)
    }

    /**
     * The row is removed before the view-model call, so the list updates without waiting for the
     * unblock to finish; the cast holds because only blocked-number holders call this method.
     */
    private fun unblockAt(position: Int) {
        val item = adapter.getItem(position) as BlockedNumberItem
        adapter.removeItem(position)
        blockedNumbersViewModel.unblockNumber(item.blockedNumber)
    }

    private inner class BlockedNumberViewHolder(val binding: ItemBlockedNumberBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.unblockButton.setOnClickListener { v: View? ->
                val position = adapterPosition
                // A holder has no adapter position while its removal is pending, so taps in that
                // window are ignored instead of unblocking a different row.
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                unblockAt(position)
            }
        }
    }

    private inner class DescriptionViewHolder(val binding: ItemDescriptionBinding) : RecyclerView.ViewHolder(binding.root), DividerOptOut {
        /**
         * Returning false here tells the divider decoration not to draw a divider for the
         * description row.
         */
        override fun shouldDrawDivider(): Boolean {
            return false
        }

    }

    private inner class BlockedNumberItemDelegate(context: Context, type: Int) : DelegateItemBinder<BlockedNumberItem, BlockedNumberViewHolder>(context, type) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemBlockedNumberBinding.inflate(LayoutInflater.from(context), parent, false)
            return BlockedNumberViewHolder(binding)
        }

        override fun bindViewHolder(item: BlockedNumberItem, holder: BlockedNumberViewHolder) {
            // Only the formatted number is shown; the raw number stays in the item for unblocking
            // and for the stable ID.
            holder.binding.setNumber(item.formattedBlockedNumber)
            // Running the bindings now updates the views during this bind pass instead of on the
            // next frame.
            holder.binding.executePendingBindings()
        }

    }

    private inner class DescriptionItemDelegate(context: Context, type: Int) : DelegateItemBinder<DescriptionItem, DescriptionViewHolder>(context, type) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding: ItemDescriptionBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_description, parent, false)
            return DescriptionViewHolder(binding)
        }

        override fun bindViewHolder(item: DescriptionItem, holder: DescriptionViewHolder) {
            // The text is set directly on the view instead of through a binding variable.
            holder.binding.text.text = item.text
            holder.binding.executePendingBindings()
        }

    }

    /**
     * The raw number is what gets unblocked and hashed for the row ID, and the formatted number is
     * only used for display.
     */
    internal class BlockedNumberItem(val blockedNumber: String, val formattedBlockedNumber: String) : AdapterItem {
        override fun getType(): Int {
            return ITEM_TYPE_BLOCKED_NUMBER
        }

    }

    /**
     * The text doubles as this row's stable-ID key in BlockedNumbersAdapter.
     */
    internal class DescriptionItem(val text: String) : AdapterItem {
        override fun getType(): Int {
            return ITEM_TYPE_DESCRIPTION
        }

    }

    companion object {
        /**
         * These values must stay distinct, because getType and the delegates registered in
         * onCreate are matched by them.
         */
        private const val ITEM_TYPE_BLOCKED_NUMBER = 0
        private const val ITEM_TYPE_DESCRIPTION = 1
    }
}
