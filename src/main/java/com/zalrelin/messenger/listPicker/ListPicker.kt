/*
 * Shows a dialog that lists items from an activity-scoped ViewModel chosen by a key argument,
 * renders them through an Epoxy Controller in a RecyclerView, and lets the user pick, reorder or
 * act on them. User actions never change data directly: each is posted as an Event on a ViewModel
 * LiveData. Dismissal is likewise only requested, through both the keyed ViewModel and the
 * activity-wide provider ViewModel. Dragging sets reorderInProgress, which makes onItemsChanged
 * drop incoming lists, and on release the new order is turned into ordinal updates. Enter and exit
 * transitions report shown and dismissed events.
 */
package com.zalrelin.messenger.listPicker

import android.animation.TimeInterpolator
import android.graphics.Color
import android.os.Bundle
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionSet
import com.airbnb.epoxy.EpoxyTouchHelper
import com.zalrelin.messenger.R
import com.zalrelin.messenger.R.id as ViewIds
import com.zalrelin.messenger.base.viewBinding
import app.binding.ListPickerBinding as FragmentListPickerBinding
import com.zalrelin.messenger.listPicker.Controller.Callback
import com.zalrelin.messenger.listPicker.Controller.ListPickerItem as Item
import com.zalrelin.messenger.listPicker.ViewModel.ListPickerItemData
import com.zalrelin.messenger.listPicker.ViewModel.ListPickerItemIDAndOrdinal as ListPickerItemIdAndOrdinal
import com.zalrelin.messenger.utils.Event
import folders2.DraggableItemModel
import folders2.DraggableItemModel.DraggableItemHolder

class ListPicker : DialogFragment() {
  companion object {
    /**
     * Argument names read by initKey and initShowCreate.
     */
    private const val KEY = "key"
    private const val SHOW_CREATE = "show_create"
  }

  private val binding: FragmentListPickerBinding by viewBinding { bindView(it) }

  /**
   * Assigned in onViewCreated; reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var itemTouchHelper: ItemTouchHelper

  private val key: String by lazy { initKey() }

  /**
   * Fetched from the activity's ViewModelProvider under the key argument, so it outlives this
   * fragment and is shared with any other picker created with the same key.
   */
  private val viewModel: ViewModel by lazy { initViewModel() }

  /**
   * Activity-wide ViewModel used to tell the host that an item was picked or that the picker
   * should close.
   */
  private val activityViewModel: com.zalrelin.messenger.main.provider.ViewModel by activityViewModels()

  private val showCreate: Boolean by lazy { initShowCreate() }

  /**
   * Enabled from the start and registered in onViewCreated, so while the view exists a back press
   * goes to dismissPicker instead of the default back handling.
   */
  private val onBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        dismissPicker()
      }
    }

  private fun bindView(view: View): FragmentListPickerBinding {
    // The double bang throws if the view was not inflated from a data-binding layout.
    return DataBindingUtil.bind<FragmentListPickerBinding>(view)!!
  }

  /**
   * Lazy because Controller needs requireContext, which throws before the fragment is attached; it
   * is first touched in onViewCreated.
   */
  private val controller: Controller by lazy { createController() }

  private fun createController(): Controller {
    return Controller(
      requireContext(),
      resources,
      showCreate,
      object : Callback {
        override fun onItemSelected(item: Item) {
          // Stores the pick for readers of the keyed ViewModel, then signals the activity with a
          // payload-free event.
          viewModel.selectedItem.value = item
          activityViewModel.listPickerItemSelected.value = Event(Unit)
        }

        override fun onItemDragStarted(
          item: Item,
          parentView: DraggableItemHolder,
        ) {
          // Shows the item's action menu anchored on the holder's badge icon; the contact_list
          // menu is trimmed for this item before it is shown.
          val menu = PopupMenu(requireContext(), parentView.binding.badgeIcon!!)
          val menuItem = menu.menuInflater
          val menuBase = menu.menu
          menuItem.inflate(R.menu.contact_list, menuBase)
          if (!item.allowEdit) {
            // Drops the whole editables group when the item cannot be edited.
            menuBase.removeGroup(ViewIds.editables)
          }
          // The title names the opposite of the current state, e.g. notificationEnabled true shows
          // disable_notifications.
          @StringRes val notificationStringId =
            if (item.notificationEnabled) R.string.disable_notifications else R.string.enable_notifications
          menuBase.findItem(ViewIds.notifications)?.setTitle(notificationStringId)
          // The title is set first and the item is then removed outright when this item hides the
          // control; the ?. above skips menus without that item.
          if (!item.showNotificationControl) {
            menuBase.removeItem(ViewIds.notifications)
          }
          menu.setOnMenuItemClickListener { handleMenuItem(item, it) }
          menu.show()
        }

        override fun onCreateNew(holder: DraggableItemHolder) {
          viewModel.createItem.value = Event(Unit)
        }

        override fun onDelete(item: Item) {
          viewModel.deleteItem.value = Event(item)
        }

        override fun onEdit(item: Item) {
          viewModel.editItem.value = Event(item)
        }

        override fun onShare(item: Item) {
          viewModel.shareItem.value = Event(item)
        }

        // Returns true for the five handled ids so the PopupMenu treats the click as consumed; any
        // other id returns false.
        private fun handleMenuItem(
          item: Item,
          menuItem: MenuItem,
        ): Boolean {
          return when (menuItem.itemId) {
            ViewIds.delete -> {
              viewModel.deleteItem.value = Event(item)
              true
            }

            ViewIds.edit -> {
              viewModel.editItem.value = Event(item)
              true
            }

            ViewIds.notifications -> {
              viewModel.modifyNotifications.value = Event(item)
              true
            }

            ViewIds.reorder -> {
              viewModel.reorder.value = Event(item)
              true
            }

            ViewIds.share -> {
              viewModel.shareItem.value = Event(item)
              true
            }

            else -> false
          }
        }
      },
    )
  }

  /**
   * Only posts requests; nothing here closes the fragment, so the actual close depends on
   * observers of these two events.
   */
  private fun dismissPicker() {
    viewModel.dismiss.value = Event(Unit)
    activityViewModel.dismissListPicker.value = Event(Unit)
  }

  private fun initKey(): String {
    return arguments?.getString(KEY).orEmpty()
  }

  private fun initShowCreate(): Boolean {
    // getBoolean yields false when arguments exist without the flag, so the true default applies
    // only when there is no arguments bundle at all.
    return arguments?.getBoolean(SHOW_CREATE) ?: true
  }

  private fun initViewModel(): ViewModel {
    return ViewModelProvider(requireActivity()).get(key, ViewModel::class.java)
  }

  /**
   * Fades the dismiss view and slides the recycler view from the top at the same time, with the
   * given duration and interpolator.
   */
  private fun createTransition(
    duration: Long,
    interpolator: TimeInterpolator,
  ): TransitionSet {
    return TransitionSet().apply {
      setOrdering(TransitionSet.ORDERING_TOGETHER)
      addTransition(Fade().addTarget(ViewIds.dismiss))
      addTransition(Slide(Gravity.TOP).addTarget(ViewIds.listPickerRecyclerView))
      setDuration(duration)
      setInterpolator(interpolator)
    }
  }

  /**
   * Applies a new list sorted by ordinal and rebuilds the Epoxy models.
   */
  private fun onItemsChanged(data: ListPickerItemData) {
    // Ignore updates while a reorder is in progress and updates older than the last reorder.
    if (
      !viewModel.reorderInProgress &&
      data.requestedAt >= (viewModel.reorderedAt ?: 0L)
    ) {
      // With reorderedAt 500, a list requested at 400 was skipped above, while one at 600 lands
      // here and clears the marker, so later lists are compared against 0.
      viewModel.reorderedAt = null
      // sortedWith returns a new list, leaving data.items in the order it arrived.
      controller.items = data.items.sortedWith { lhs, rhs -> lhs.ordinal compareTo rhs.ordinal }
      controller.requestModelBuild()
    }
  }

  private fun onCloseClicked(view: View?) {
    dismissPicker()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Enter lasts 250 ms on a decelerating curve; shown fires whether the transition ends or is
    // cancelled, so observers get the event either way.
    setEnterTransition(
      createTransition(250, LinearOutSlowInInterpolator()).addListener(
        object : TransitionListenerAdapter() {
          override fun onTransitionEnd(transition: Transition) {
            super.onTransitionEnd(transition)
            viewModel.shown.value = Event(Unit)
          }

          override fun onTransitionCancel(transition: Transition) {
            super.onTransitionCancel(transition)
            viewModel.shown.value = Event(Unit)
          }
        },
      ),
    )
    // Exit lasts 200 ms on an accelerating curve; dismissed fires on end or cancel for the same
    // reason.
    setExitTransition(
      createTransition(200, FastOutLinearInInterpolator()).addListener(
        object : TransitionListenerAdapter() {
          override fun onTransitionEnd(transition: Transition) {
            super.onTransitionEnd(transition)
            viewModel.dismissed.value = Event(Unit)
          }

          override fun onTransitionCancel(transition: Transition) {
            super.onTransitionCancel(transition)
            viewModel.dismissed.value = Event(Unit)
          }
        },
      ),
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // The binding delegate later binds to this root view.
    return FragmentListPickerBinding.inflate(inflater, container, false).getRoot()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    binding.itemRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    binding.itemRecyclerView.apply {
      addItemDecoration(
        DividerItemDecoration(this@ListPicker.context, DividerItemDecoration.VERTICAL).apply {
          // The double bang throws if the divider drawable cannot be loaded.
          setDrawable(androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.list_picker_divider)!!)
        },
      )
      setController(controller)
    }
    // Observed with viewLifecycleOwner so updates stop when the view is destroyed, even if the
    // fragment itself remains.
    viewModel.itemsData.observe(viewLifecycleOwner) { onItemsChanged(it) }

    // Clicks that reach the root view itself request dismissal.
    binding.root.setOnClickListener { onCloseClicked(it) }

    GestureDetector(
      requireContext(),
      object : GestureDetector.OnGestureListener {
        override fun onDown(event: MotionEvent) = binding.itemRecyclerView.findChildViewUnder(event.x, event.y) != null

        override fun onFling(
          event: MotionEvent?,
          e2: MotionEvent,
          velocityX: Float,
          velocityY: Float,
        ) = false

        override fun onLongPress(event: MotionEvent) {}

        override fun onScroll(
          event: MotionEvent?,
          e2: MotionEvent,
          distanceX: Float,
          distanceY: Float,
        ): Boolean = false

        override fun onShowPress(event: MotionEvent) {}

        override fun onSingleTapUp(event: MotionEvent): Boolean {
          dismissPicker()
          return false
        }
      },
    )

    // Epoxy drag support limited to DraggableItemModel rows in a vertical list.
    itemTouchHelper =
      EpoxyTouchHelper
        .initDragging(controller)
        .withRecyclerView(binding.itemRecyclerView)
        .forVerticalList()
        .withTarget(DraggableItemModel::class.java)
        .andCallbacks(
          object : EpoxyTouchHelper.DragCallbacks<DraggableItemModel>() {
            override fun clearView(
              model: DraggableItemModel,
              itemView: View,
            ) {
              // Restores the selector background that onDragStarted replaced with white.
              itemView.setBackgroundResource(R.drawable.white_list_selector)
            }

            override fun isDragEnabledForModel(model: DraggableItemModel): Boolean {
              // Rows whose model has draggable false cannot be picked up.
              return model.draggable
            }

            override fun onDragReleased(
              model: DraggableItemModel,
              itemView: View,
            ) {
              // Pairs the current item order with the sorted set of existing ordinals, so items
              // swap values while the set of ordinal values stays the same.
              val items = controller.items
              val listFromFieldOrdinals = items.map { item -> item.ordinal }.sorted()
              // Reset ordinals are spaced 1000 apart.
              val ordinals = mutableListOf<ListPickerItemIdAndOrdinal>()

              // Looks for a duplicate in the sorted ordinals. The first one found, e.g. sorted 10,
              // 10, 20, renumbers every item by current position as 1000, 2000, 3000, and the then
              // non-empty list stops any further checks.
              listFromFieldOrdinals.forEachIndexed { index, value ->
                if (ordinals.isEmpty() && index > 0 && (value == listFromFieldOrdinals[index - 1])) {
                  val seenFields = HashSet<Int>()
                  val uniqueFields = items.filter { seenFields.add(it.ordinal) }
                  if (uniqueFields.size != items.size) {
                    // We don't have unique field values - reset the ordinal entirely
                    items.forEachIndexed { i, orderable ->
                      ordinals.add(
                        ListPickerItemIdAndOrdinal(
                          orderable.id,
                          (i + 1) * 1000,
                        ),
                      )
                    }
                  }
                }
              }
              // Send the reset ordinals if any were computed.
              if (ordinals.isNotEmpty()) {
                // A reset sends every item's id and skips the per-item comparison below.
                viewModel.orderedList.value = Event(ordinals)
                return
              }

              // Only add items that have actually changed.
              items.forEachIndexed { index, orderable ->
                if (orderable.ordinal != listFromFieldOrdinals[index]) {
                  // Example: items now ordered with ordinals 30, 10, 20 get the sorted values 10,
                  // 20, 30 by position, so all three are sent; an item whose value matches its
                  // slot is left out.
                  ordinals.add(
                    ListPickerItemIdAndOrdinal(
                      orderable.id,
                      listFromFieldOrdinals[index],
                    ),
                  )
                }
              }

              // Sent even when empty, e.g. when a drag ends where it began.
              viewModel.orderedList.value = Event(ordinals)
            }

            override fun onDragStarted(
              model: DraggableItemModel,
              itemView: View,
              position: Int,
            ) {
              // Set here so onItemsChanged ignores incoming lists while the drag runs.
              viewModel.reorderInProgress = true
              itemView.setBackgroundColor(Color.WHITE)
            }

            override fun onModelMoved(
              fromPosition: Int,
              toPosition: Int,
              modelBeingMoved: DraggableItemModel,
              itemView: View,
            ) {
              // Forwards each step of the drag to the controller as Epoxy adapter positions.
              controller.moveField(fromPosition, toPosition)
            }
          },
        )

    // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
  }
}
