/*
 * Shows the details of one thread item. In onCreate it starts loading and asks
 * MessageDetailsUseCase for the details of threadItemId, then hands the result or error to a
 * MessageDetailViewModel keyed by that id. Once a view exists, the fragment observes the view
 * model, turns each section into a header row followed by entity and text rows, and gives them to
 * a private RecyclerView adapter. A ListStateHelper switches between the list and the progress
 * bar, and onViewCreated re-applies its state so a state set before the view existed still shows.
 */
package com.zalrelin.messenger.messageDetail

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrelin.messenger.Application
import com.zalrelin.messenger.R
import com.zalrelin.messenger.api.mutation.MessageDetailsUseCase
import com.zalrelin.messenger.api.mutation.ResultObserver
import com.zalrelin.messenger.api.query.MessageDetailResponse
import com.zalrelin.messenger.base.BaseFragment
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.communication.network.responses.EntityType
import com.zalrelin.messenger.communication.network.responses.getAvatar
import app.binding.ProgressRecyclerBinding2 as FragmentMessageDetailsBinding
import com.zalrelin.messenger.databinding.ItemMessageDetailEntityBinding
import com.zalrelin.messenger.databinding.ItemMessageDetailHeaderBinding
import com.zalrelin.messenger.databinding.ItemMessageDetailTextBinding
import com.zalrelin.messenger.ui.helper.ListStateHelper
import com.zalrelin.messenger.utils.BaymaxUtils
import com.zalrelin.messenger.utils.DeepLinkRouter
import com.zalrelin.messenger.utils.Event
import com.zalrelin.messenger.utils.EventObserver
import com.zalrelin.messenger.utils.ImageRequest
import com.zalrelin.messenger.utils.DimensionUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_message_details.*

class MessageDetailsFragment : BaseFragment() {
    // Set only in onAttach from the "thread_item_id" argument. Without that argument it stays
    // uninitialised, and the first read in onCreate or in the viewModel initializer throws
    // UninitializedPropertyAccessException.
    private lateinit var threadItemId: String

    @Inject
    lateinit var getMessageDetails: MessageDetailsUseCase

    // Lazy, so the key comes from threadItemId after onAttach has set it. Each thread item id gets
    // its own view model entry in this fragment's store.
    private val viewModel: MessageDetailViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this)
                .get(MessageDetailViewModel.keyFor(threadItemId), MessageDetailViewModel::class.java)
    }

    // Belongs to the fragment, not the view, so the same adapter and its items are attached again
    // each time onViewCreated runs.
    private val adapter = DetailAdapter()

    // Toggles between the list and the progress bar while the details load
    private val loadingHelper = object : ListStateHelper("MessageDetailsFragment", Handler(Looper.getMainLooper())) {
        override fun showContent() {
            super.showContent()
            // The super call records the state first. The early return skips recyclerView and
            // progressBar, which need a view, and applyState in onViewCreated shows the recorded
            // state later.
            if (view == null) return
            DimensionUtils.setVisibilityIfChanged(recyclerView, View.VISIBLE)
            DimensionUtils.setVisibilityIfChanged(progressBar, View.GONE)
        }

        override fun showLoading() {
            super.showLoading()
            if (view == null) return
            DimensionUtils.setVisibilityIfChanged(recyclerView, View.GONE)
            DimensionUtils.setVisibilityIfChanged(progressBar, View.VISIBLE)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the arguments or the key are missing, nothing is assigned here.
        arguments?.apply {
            getString("thread_item_id")?.also { threadItemId = it }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate rather than onCreateView, so the request runs once per
        // fragment instance and not each time the view is recreated. The list is hidden until
        // stopLoading runs.
        loadingHelper.startLoading()
        getMessageDetails.execute(object : ResultObserver<MessageDetailResponse.Detail>() {
            override fun onNext(detail: MessageDetailResponse.Detail) {
                super.onNext(detail)
                viewModel.detail.n(detail)
                loadingHelper.stopLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // The error is wrapped in Event because the observer in onViewCreated is an
                // EventObserver.
                viewModel.error.n(Event(e))
                loadingHelper.stopLoading()
            }
        }, threadItemId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding object is not kept; the views are reached through the synthetic properties
        // of fragment_message_details.
        return DataBindingUtil.inflate<FragmentMessageDetailsBinding>(inflater, R.layout.fragment_message_details, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment is not attached, no toolbar, list or observers are set up.
        val context = context ?: return
        setToolbar(toolbar as Toolbar, ToolbarConfig(getString(R.string.message_details), null, true, 0))

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The !! assumes the divider drawable resource exists.
        val divider = SimpleDividerDecoration(ContextCompat.getDrawable(context, R.drawable.simple_list_divider)!!)
        recyclerView.addItemDecoration(divider)

        // Observing with the view's lifecycle as owner removes these observers when the view is
        // destroyed, so a recreated view adds only its own.
        viewModel.detail.observe(viewLifecycleOwner, Observer<MessageDetailResponse.Detail> {
            it?.apply { buildItems(this) }
        })
        viewModel.error.observe(viewLifecycleOwner, EventObserver<Throwable> {
            BaymaxUtils.handleThrowable(this@MessageDetailsFragment, it)
        })
        // Shows the state set in onCreate, which may already be finished if the result came back
        // before the view was created.
        loadingHelper.applyState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun buildItems(detail: MessageDetailResponse.Detail) {
        // Example: section A with [entity, text, any other kind] and section B with a null list
        // give [Header(A), EntityItem, TextDetailItem, Header(B)]. Unknown kinds are dropped by
        // mapNotNull, and a null title gives an empty header.
        val items = detail.sections().flatMap { section ->
            listOf(HeaderItem(section.title() ?: "")) +
                    section.detail().orEmpty().mapNotNull { item ->
                        when (item) {
                            is MessageDetailResponse.EntityDetail -> {
                                val entity = item.entity()
                                // context!! holds because buildItems is called only from an
                                // observer tied to viewLifecycleOwner, which runs only while the
                                // view, and so the attached fragment, exists. The avatar is
                                // requested as a circular MEMBER image.
                                EntityItem(item, getAvatar(context!!, entity.avatar()?.url(),
                                        displayName = entity.name(), circular = true, entityType = EntityType.MEMBER))
                            }
                            is MessageDetailResponse.TextDetail -> TextDetailItem(item)
                            else -> null
                        }
                    }
        }

        // Replaces the whole list; earlier items are not merged.
        adapter.setItems(items)
    }

    // A marker for rows. getItemViewType maps each known implementation to a layout.
    interface ListItem

    private class DetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items = emptyList<ListItem>()

        fun setItems(updated: List<ListItem>) {
            items = updated
            // Redraws every row, since no diff between the old and new lists is computed.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Layout resource ids double as view types, so onCreateViewHolder and onBindViewHolder
         * switch on the same ids. Any ListItem other than the three known classes throws here.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return when (item) {
                is HeaderItem -> R.layout.item_message_detail_header
                is EntityItem -> R.layout.item_message_detail_entity
                is TextDetailItem -> R.layout.item_message_detail_text
                else -> {
                    throw Exception("No known type for $position")
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            when (getItemViewType(position)) {
                // The casts match because the view type was derived from this same item.
                R.layout.item_message_detail_header -> (holder as HeaderViewHolder).bind(item as HeaderItem)
                R.layout.item_message_detail_entity -> (holder as EntityViewHolder).bind(item as EntityItem)
                R.layout.item_message_detail_text -> (holder as TextDetailViewHolder).bind(item as TextDetailItem)
                else -> throw IllegalArgumentException("unknown view type at $position")
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_message_detail_entity -> {
                    EntityViewHolder(ItemMessageDetailEntityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                R.layout.item_message_detail_header -> {
                    HeaderViewHolder(ItemMessageDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                R.layout.item_message_detail_text -> {
                    TextDetailViewHolder(ItemMessageDetailTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
                else -> throw IllegalArgumentException("unknown view type $viewType")
            }
        }
    }

    class HeaderItem(val title: String) : ListItem
    class EntityItem(val entityDetail: MessageDetailResponse.EntityDetail, val imageRequest: ImageRequest) : ListItem
    class EntityViewHolder(private val binding: ItemMessageDetailEntityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: EntityItem) {
            binding.entity = item.imageRequest
            binding.header = item.entityDetail.entity().name()
            // Truncates toward zero after converting to Float: 12.7 gives 12 and -2.5 gives -2.
            // Large values can lose precision in the Float step.
            binding.description = item.entityDetail.value().toFloat().toLong()
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(private val binding: ItemMessageDetailHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeaderItem) {
            binding.header = item.title
            binding.executePendingBindings()
        }
    }

    class TextDetailItem(val textDetail: MessageDetailResponse.TextDetail) : ListItem

    class TextDetailViewHolder(private val binding: ItemMessageDetailTextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TextDetailItem) {
            with(item.textDetail) {
                binding.header = title()
                (subtitle() to detail()).apply {
                    // Examples: ("", "3 min") gives "3 min", ("Sent", null) gives "Sent", and
                    // ("Sent", "3 min") gives "Sent (3 min)".
                    binding.description = when {
                        // When either part is empty, the non-empty one is shown; an empty subtitle
                        // is kept over a null detail, and both null gives a null description. Only
                        // when both are non-empty does it render "subtitle (detail)".
                        TextUtils.isEmpty(first) || TextUtils.isEmpty(second) -> {
                            if (TextUtils.isEmpty(first) && second != null) second else first
                        }
                        else -> ("$first ($second)")
                    }
                }

                // Both branches set the listener and the color, because recycled holders would
                // otherwise keep the previous row's click target and color.
                link().apply {
                    if (isNullOrEmpty()) {
                        binding.root.setOnClickListener(null)
                        binding.descriptionView.setTextColor(Application.resolveColor(R.color.c_7D7C7E))
                    } else {
                        binding.descriptionView.setTextColor(Application.resolveColor(R.color._00B2D8))
                        binding.root.setOnClickListener {
                            // Inside apply, this is the link string. It is parsed into a Uri on
                            // each click and opened with the clicked view's context.
                            DeepLinkRouter.of(Uri.parse(this)).open(it.context)
                        }
                    }
                }
            }

            // Applies the new values now, before RecyclerView measures and lays out the row,
            // rather than on the next frame.
            binding.executePendingBindings()
        }
    }
}
