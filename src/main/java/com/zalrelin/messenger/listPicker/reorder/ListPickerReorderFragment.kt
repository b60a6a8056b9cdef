/*
 * Shows the list picker items as a drag-sortable list and reports the resulting order. Items
 * arrive through itemsData on the activity-scoped ViewModel and are copied into Controller.
 * Touching a row's icon reaches StartDragCallback, which starts an ItemTouchHelper drag. Each move
 * shifts Controller.items, and on release the new order is turned into id and ordinal pairs posted
 * to viewModel.orderedList. reorderInProgress and reorderedAt decide whether fresh items may
 * replace the list.
 */
package com.zalrelin.messenger.listPicker.reorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyTouchHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.base.BaseFragmentWithInsets
import com.zalrelin.messenger.base.ToolbarConfig
import com.zalrelin.messenger.base.viewBinding
import app.binding.SimpleListWithToolbarBinding as FragmentSimpleListWithToolbarAndBackgroundBinding
import com.zalrelin.messenger.listPicker.ViewModel
import com.zalrelin.messenger.utils.DividerItemDecoration
import com.zalrelin.messenger.utils.Event
import folders2.DraggableItemModel

class ListPickerReorderFragment : BaseFragmentWithInsets() {

    private val binding by viewBinding {
        DataBindingUtil.bind<FragmentSimpleListWithToolbarAndBackgroundBinding>(it)!!
    }
    /**
     * Assigned in onViewCreated; StartDragCallback reads it whenever a drag handle is touched.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentSimpleListWithToolbarAndBackgroundBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(
            binding.toolbarInclude.toolbar,
            ToolbarConfig(
                title = getString(R.string.reorder)
            )
        )

        binding.list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.list.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            setDivider(
                ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider)!!
            )
        })
        binding.list.setController(controller)

        viewModel.itemsData.observe(viewLifecycleOwner) { onItemsChanged(it) }

        // Dragging applies only to DraggableItemModel rows, so the text hint row cannot be
        // dragged.
        itemTouchHelper = EpoxyTouchHelper.initDragging(controller)
            .withRecyclerView(binding.list)
            .forVerticalList()
            .withTarget(DraggableItemModel::class.java)
            .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<DraggableItemModel>() {

                override fun isDragEnabledForModel(model: DraggableItemModel): Boolean {
                    return model.draggable
                }

                override fun onDragStarted(model: DraggableItemModel, itemView: View, adapterPosition: Int) {
                    // Stops onItemsChanged from replacing the list while the user is dragging.
                    viewModel.reorderInProgress = true
                    itemView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.neutral_5))
                }

                override fun onModelMoved(fromPos: Int, toPos: Int, modelBeingMoved: DraggableItemModel, itemView: View) {
                    controller.moveField(fromPos, toPos)
                }

                override fun clearView(model: DraggableItemModel, itemView: View) {
                    itemView.setBackgroundResource(R.drawable.white_list_selector)
                }

                // Turns the new row order into ordinal updates. The existing ordinals are sorted
                // and handed out again in the new row order, so no new values appear unless there
                // are duplicates.
                override fun onDragReleased(model: DraggableItemModel, itemView: View) {
                    val items = controller.items
                    val controllerOrdinals = items.map { it.ordinal }.sorted()

                    val orderedList = mutableListOf<ViewModel.ListPickerItemIDAndOrdinal>()
                    // If two sorted ordinals are equal, reusing them could not give a strict
                    // order, so every item is renumbered by position: three items get 1000, 2000
                    // and 3000. Once orderedList is filled it is no longer empty, and the loop
                    // adds nothing more.
                    controllerOrdinals.forEachIndexed { index, ordinal ->
                        //would setting ordinal values cause a collision with an existing value, before any drag action?
                        if (orderedList.isEmpty() && index > 0 && ordinal == controllerOrdinals[index - 1]) {
                            val distinctItems = items.distinctBy { it.ordinal }
                            if (distinctItems.size != items.size) {
                                items.forEachIndexed { itemIndex, item ->
                                    orderedList.add(ViewModel.ListPickerItemIDAndOrdinal(
                                        item.id,
                                        ((itemIndex+1)*1000)
                                    ))
                                }
                            }
                        }
                    }

                    // The renumbered list already covers every item, so the pass by position below
                    // is skipped.
                    if (orderedList.isNotEmpty()) {
                        viewModel.orderedList.value = Event(orderedList)
                        return
                    }

                    // Only items whose ordinal differs from the one at their new position are
                    // sent. Example: A=10, B=20, C=30 with C dragged above B gives A, C, B against
                    // sorted 10, 20, 30, so C becomes 20, B becomes 30 and A is left out.
                    items.forEachIndexed { index, item ->
                        if(item.ordinal != controllerOrdinals[index]) {
                            orderedList.add(ViewModel.ListPickerItemIDAndOrdinal(item.id, controllerOrdinals[index]))
                        }
                    }

                    // If nothing moved, an empty list is still emitted.
                    viewModel.orderedList.value = Event(orderedList)
                }
            })

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            }
        )
    }

    private val controller: Controller by lazy {
        Controller(
            requireContext(),
            resources,
            StartDragCallback(this)
        )
    }

    private val viewModel by lazy {
        // The instance is scoped to the activity and keyed by the "key" argument, so it is shared
        // with any fragment of this activity that asks with the same key.
        ViewModelProvider(requireActivity()).get(arguments?.getString("key") ?: "", ViewModel::class.java)
    }

    private fun onItemsChanged(itemsData: ViewModel.ListPickerItemData) {
        // Updates are dropped during a drag or when they were requested before reorderedAt; a null
        // reorderedAt counts as 0. Example: with reorderedAt=500, data requested at 400 is
        // skipped, and data requested at 600 is accepted and clears reorderedAt.
        if ((!viewModel.reorderInProgress) && (itemsData.requestedAt >= (viewModel.reorderedAt ?: 0L))) {
            viewModel.reorderedAt = null
            // Sorting by ordinal makes the first row order match the sorted ordinals that
            // onDragReleased hands out, so an untouched list produces no changes.
            controller.items = itemsData.items.sortedBy { it.ordinal }.map {
                Controller.SimpleListItem(it.id, it.ordinal, it.title, it.badge, it.icon, it.notificationEnabled)
            }
            controller.requestModelBuild()
        }
    }

    class StartDragCallback (
        private val fragment: ListPickerReorderFragment
    ): Controller.ViewHolderCallback {
        /**
         * Hands the touched row's holder to ItemTouchHelper, so a drag starts from the icon touch
         * that Controller reports.
         */
        override fun onHolderBound(view: RecyclerView.ViewHolder) {
            fragment.itemTouchHelper.startDrag(view)
        }
    }
}
