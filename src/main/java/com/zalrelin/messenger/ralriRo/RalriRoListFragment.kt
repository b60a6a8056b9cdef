/*
 * Shows one ring list as scrolling entry rows followed by a single help row, and passes user
 * actions to the injected presenter. createFragment stores the list id in the arguments, and
 * onViewCreated and onResume read it back to ask the presenter to load. The fragment attaches
 * itself as the presenter's view in onCreate and renders results through its RalriRoView
 * overrides. Each row is an adapter item whose getType selects one of two item binders registered
 * in onCreate. Switch toggles and the popup delete action find the row's entry by adapter
 * position, then call updateEnabled or remove on the presenter.
 */
package com.zalrelin.messenger.ralriRo

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.query.mutationInput.EntityType2
import com.zalrelin.messenger.api.query.phoneQuery.RalriRoEntry
import com.zalrelin.messenger.api.query.phoneQuery.RalriRoList
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.communication.network.responses.entityType
import com.zalrelin.messenger.communication.network.responses.getAvatar
import com.zalrelin.messenger.databinding.FragmentRalriRoListBinding
import com.zalrelin.messenger.databinding.ItemAddNumberToRingBinding
import com.zalrelin.messenger.databinding.ItemNumberToRingBinding
import app.error.display.ErrorMapper
import com.zalrelin.messenger.ui.helper.DelegateAdapter
import com.zalrelin.messenger.ui.helper.DelegateItemBinder
import com.zalrelin.messenger.ui.helper.ListStateHelper
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.IntentFactory
import com.zalrelin.messenger.utils.DimensionUtils
import javax.inject.Inject
import timber.log.Timber

class RalriRoListFragment : BaseFragment(), RalriRoView {

    @Inject
    lateinit var ralriRoPresenter: RalriRoPresenter

    /**
     * Copied from the last list shown in showRalriRoList and read only when the help row's add
     * button is tapped, so the intent gets the value current at tap time.
     */
    private var hasMore = false
    /**
     * Created in onCreate and null before that. onViewCreated hands it to the RecyclerView, and
     * the row listeners read items back from it by position.
     */
    private var adapter: DelegateAdapter? = null

    /**
     * Optional outside observer of loading and content state. While it is null those forwards are
     * skipped.
     */
    private var listener: ListStateHelper.LoadingListener? = null

    // Set while binding so the switch listener ignores programmatic check changes.
    private var isBinding = false

    fun setListener(listener: ListStateHelper.LoadingListener?) {
        this.listener = listener
    }

    /**
     * Undoes the hiding done by setLoading(true), then tells the listener.
     */
    override fun showContent() {
        DimensionUtils.setVisibilityIfChanged(view?.findViewById<RecyclerView>(R.id.list), View.VISIBLE)
        listener?.showContent()
    }

    /**
     * Only the start of loading changes visibility. setLoading(true) sets the list to GONE, while
     * setLoading(false) leaves it hidden until showContent makes it visible.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            DimensionUtils.setVisibilityIfChanged(view?.findViewById<RecyclerView>(R.id.list), View.GONE)
        }

        listener?.setLoading(loading)
    }

    /**
     * Rebuilds every row on each call, with one entry row per list entry in list order and then
     * one help row. Three entries give four rows with help at position 3, and an empty list still
     * shows the help row alone.
     */
    override fun showRalriRoList(ralriRoList: RalriRoList) {
        val items = mutableListOf<DelegateAdapter.AdapterItem>()
        hasMore = ralriRoList.hasMore()
        for (entry in ralriRoList.entries()) {
            val imageRequest = buildImageRequest(entry)
            items.add(NumberToRingItem(entry, imageRequest))
        }
        // Appended after the loop so the help row is always last and carries the list id for the
        // add intent.
        items += HelpItem(ralriRoList.id(), getString(R.string.number_to_ring_help))
        adapter?.setItems(items)
    }

    /**
     * One binder per view type. The TYPE constants passed here match what NumberToRingItem and
     * HelpItem return from getType, which lets the adapter route each item to its binder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val context = context ?: return
        super.onCreate(savedInstanceState)
        ralriRoPresenter.attachView(this)
        adapter = RalriRoAdapter()
        adapter?.addItemBinder(NumberToRingAdapter(context, TYPE_NUMBER_TO_RING))
        adapter?.addItemBinder(HelpAdapter(context, TYPE_HELP))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRalriRoListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with attachView in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ralriRoPresenter.detachView()
    }

    /**
     * Pairs with resume in onResume.
     */
    override fun onPause() {
        super.onPause()
        ralriRoPresenter.pause()
    }

    override fun onResume() {
        super.onResume()
        ralriRoPresenter.resume()

        // Reloads on every resume when an id is present. A missing id is simply skipped here.
        arguments?.getString("number_to_ring_list_id")?.let { id ->
            ralriRoPresenter.load(id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return
        val linearLayoutManager = LinearLayoutManager(context)

        view.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = linearLayoutManager
            val dividerItemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
            ContextCompat.getDrawable(context, R.drawable.simple_list_divider)?.run {
                dividerItemDecoration.setDrawable(this)
            }
            addItemDecoration(dividerItemDecoration)
        }

        // Inside with, a bare adapter would be the RecyclerView's own property, so the fragment's
        // field is named through this@RalriRoListFragment.
        with(view.findViewById<RecyclerView>(R.id.list)) {
            adapter = this@RalriRoListFragment.adapter
        }

        // Loads here only on first creation, and a restored fragment relies on onResume instead. A
        // missing list id finishes the host activity and returns before loading.
        if (savedInstanceState == null) {
            val id = arguments?.getString("number_to_ring_list_id") ?: run {
                activity?.finish()
                return
            }
            ralriRoPresenter.load(id)
        }
    }

    /**
     * Logs the exception, then shows a dialog whose text ErrorMapper derives from it.
     */
    override fun showError(exception: Throwable) {
        Timber.e(exception)
        BaymaxUtils.showDialog(this, ErrorMapper.getErrorMessage(context, exception))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Phone entries and any other entry kind get the phone icon resource. Entity entries get
     * getAvatar built from the entity's avatar url, display name and the type computed from its
     * id, type and subtype.
     */
    private fun buildImageRequest(entry: RalriRoList.RalriRoListEntry): ImageRequest {
        return when (val it = entry.fragments().ralriRoEntry()) {
            is RalriRoEntry.PhoneEntry -> ImageRequest.ImageRequestFactory.fromResource(
                R.drawable.ic_profile_phone
            )

            is RalriRoEntry.EntityEntry -> {
                val entity = it.entity()
                getAvatar(
                    requireContext(),
                    entity.avatar()?.url(),
                    null,
                    entity.displayName(),
                    true,
                    entityType(entity.id(), entity.type(), entity.subtype())
                )
            }

            else -> ImageRequest.ImageRequestFactory.fromResource(R.drawable.ic_profile_phone)
        }
    }

    /**
     * Binds entry rows. As an inner class it can use the fragment's isBinding flag and getString.
     */
    private inner class NumberToRingAdapter(
        context: Context,
        viewType: Int
    ) : DelegateItemBinder<NumberToRingItem, NumberToRingViewHolder>(context, viewType) {

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemNumberToRingBinding.inflate(LayoutInflater.from(context), parent, false)
            return NumberToRingViewHolder(binding)
        }

        override fun onBindViewHolder(item: NumberToRingItem, holder: NumberToRingViewHolder) {
            // Setting isChecked below fires the switch's listener. Raising this fragment-wide flag
            // first makes that listener return early, so binding never reaches updateEnabled.
            isBinding = true
            val entry = item.item
            when (val it = entry.fragments().ralriRoEntry()) {
                is RalriRoEntry.PhoneEntry -> {
                    val label = it.label()
                    val displayValue = it.displayValue()
                    // With a label, the text is the title_subtitle string filled with label and
                    // display value and parsed as HTML. Without one, the plain display value is
                    // shown.
                    if (label != null) {
                        holder.binding.switchNumberToRing.text = Html.fromHtml(
                            getString(R.string.title_subtitle, label, displayValue)
                        )
                    } else {
                        holder.binding.switchNumberToRing.text = displayValue
                    }
                    holder.binding.switchNumberToRing.isChecked = it.enabled()
                }
                is RalriRoEntry.EntityEntry -> {
                    holder.binding.switchNumberToRing.text = it.entity().displayName()
                    holder.binding.switchNumberToRing.isChecked = it.enabled()
                }
                else -> {}
            }
            holder.binding.imageRequest = item.imageRequest
            // Applies the image request now rather than on the next frame, so the recycled row
            // does not briefly show the previous image.
            holder.binding.executePendingBindings()
            isBinding = false
        }
    }

    /**
     * Listeners are set once per holder in init. They look up the current position when fired, so
     * a recycled holder acts on whatever item it holds at that moment.
     */
    private inner class NumberToRingViewHolder(
        val binding: ItemNumberToRingBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.switchNumberToRing.setOnCheckedChangeListener { _, isChecked ->
                if (isBinding) return@setOnCheckedChangeListener
                val position = adapterPosition
                // NO_POSITION means the holder is not bound to an adapter item, for example while
                // a removal is pending, so the toggle is ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                // The cast relies on entry rows only ever holding NumberToRingItem.
                val item = (adapter?.getItem(position) as NumberToRingItem).item
                ralriRoPresenter.updateEnabled(item, isChecked)
            }

            binding.menu.setOnClickListener {
                val context = it.context
                // A fresh popup is inflated on each tap of the row's menu button.
                val popupMenu = PopupMenu(context, it)
                popupMenu.menuInflater.inflate(R.menu.number_to_ring_list, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener { menuItem ->
                    var handled = true
                    when (menuItem.itemId) {
                        R.id.delete -> {
                            val position = adapterPosition
                            if (position == RecyclerView.NO_POSITION) return@setOnMenuItemClickListener handled
                            val item = (adapter?.getItem(position) as NumberToRingItem).item
                            ralriRoPresenter.remove(item)
                        }
                        else -> { handled = false }
                    }
                    handled
                }
                popupMenu.show()
            }
        }
    }

    /**
     * Binds the single help row with its add button and help text.
     */
    private inner class HelpAdapter(
        context: Context,
        viewType: Int
    ) : DelegateItemBinder<HelpItem, HelpViewHolder>(context, viewType) {

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
            val binding = ItemAddNumberToRingBinding.inflate(LayoutInflater.from(context), parent, false)
            return HelpViewHolder(binding)
        }

        override fun onBindViewHolder(item: HelpItem, holder: HelpViewHolder) {
            // Rebound on every bind so the click uses this item's id. hasMore is read at click
            // time, and the entity types come from the arguments, or null if absent or not an
            // ArrayList.
            holder.binding.addNumberToRing.setOnClickListener {
                startActivity(
                    IntentFactory.addNumberToRingListIntent(
                        context,
                        item.id,
                        hasMore,
                        arguments?.getSerializable("entityTypes") as? ArrayList<EntityType2>
                    )
                )
            }

            holder.binding.help.text = item.text
            holder.binding.executePendingBindings()
        }
    }

    /**
     * Implements DividerOptOut and returns false from isDividerEnabled, marking the help row as
     * one without a divider.
     */
    private class HelpViewHolder(
        val binding: ItemAddNumberToRingBinding
    ) : RecyclerView.ViewHolder(binding.root), DividerItemDecoration.DividerOptOut {
        override fun isDividerEnabled(): Boolean {
            return false
        }
    }

    /**
     * Pairs an entry with its image request, built once in showRalriRoList rather than on every
     * bind.
     */
    private class NumberToRingItem(
        val item: RalriRoList.RalriRoListEntry,
        val imageRequest: ImageRequest
    ) : DelegateAdapter.AdapterItem {
        override fun getType(): Int = TYPE_NUMBER_TO_RING
    }

    private class HelpItem(
        val id: String,
        val text: CharSequence
    ) : DelegateAdapter.AdapterItem {
        override fun getType(): Int = TYPE_HELP
    }

    /**
     * The two type values must stay distinct for the adapter to tell binders apart. createFragment
     * writes the argument keys that onViewCreated, onResume and HelpAdapter read back.
     */
    companion object Factory {
        const val TYPE_NUMBER_TO_RING = 1
        const val TYPE_HELP = 2

        fun createFragment(id: String, entityTypes: ArrayList<EntityType2>): RalriRoListFragment {
            return RalriRoListFragment().apply {
                arguments = Bundle().apply {
                    putString("number_to_ring_list_id", id)
                    putSerializable("entityTypes", entityTypes)
                }
            }
        }
    }
}
