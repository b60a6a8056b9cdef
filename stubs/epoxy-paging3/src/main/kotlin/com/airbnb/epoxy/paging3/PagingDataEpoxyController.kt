// Stand-in for Epoxy's paging3 controller (com.airbnb.android:epoxy-paging3), not served at a version that
// fits: an EpoxyController fed by a PagingData stream. paging-runtime's AsyncPagingDataDiffer presents the
// items on the model-building thread; one model is kept per item position and rebuilt only where the
// differ reports a change; bound positions are passed back to the differ so further pages load.
package com.airbnb.epoxy.paging3

import android.os.Handler
import android.os.Looper
import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow

abstract class PagingDataEpoxyController<T : Any>(
    private val modelBuildingHandler: Handler = EpoxyController.defaultModelBuildingHandler,
    diffingHandler: Handler = EpoxyController.defaultDiffingHandler,
    itemDiffCallback: DiffUtil.ItemCallback<T>
) : EpoxyController(modelBuildingHandler, diffingHandler) {

    // Models by item position; null where the item is new or changed and its model must be built again.
    private val itemModels = ArrayList<EpoxyModel<*>?>()

    // The last position bound on screen, asked of the differ again after each build so loading goes on.
    private var lastBoundPosition = -1

    private val itemUpdates = object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = changeModels {
            repeat(count) { itemModels.add(position, null) }
        }

        override fun onRemoved(position: Int, count: Int) = changeModels {
            repeat(count) { itemModels.removeAt(position) }
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) = changeModels {
            itemModels.add(toPosition, itemModels.removeAt(fromPosition))
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) = changeModels {
            for (i in position until position + count) itemModels[i] = null
        }

        private fun changeModels(change: () -> Unit) {
            synchronized(itemModels) { change() }
            requestModelBuild()
        }
    }

    private val differ = modelBuildingHandler.asCoroutineDispatcher().let { dispatcher ->
        AsyncPagingDataDiffer(
            diffCallback = itemDiffCallback,
            updateCallback = itemUpdates,
            mainDispatcher = dispatcher,
            workerDispatcher = dispatcher
        )
    }

    /** Load states of the data presented, as the differ reports them. */
    val loadStateFlow: Flow<CombinedLoadStates>
        get() = differ.loadStateFlow

    final override fun buildModels() {
        addModels(currentModels())
    }

    /** Adds the item models; override to put other models among them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    /** The model for the item at [currentPosition]; [item] is null for a placeholder. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Presents [pagingData], diffed against what is shown; suspends while it is collected. */
    suspend fun submitData(pagingData: PagingData<T>) {
        differ.submitData(pagingData)
    }

    /** Loads the data again from a new PagingSource (and the RemoteMediator, if any). */
    fun refresh() {
        differ.refresh()
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        lastBoundPosition = position
        loadAround(position)
    }

    private fun currentModels(): List<EpoxyModel<*>> = synchronized(itemModels) {
        val items = differ.snapshot()
        // A build off the model-building thread (Epoxy's first, synchronous build) leaves the kept
        // models alone, as the differ's updates change them on that thread.
        if (Looper.myLooper() != modelBuildingHandler.looper) {
            return items.mapIndexed { position, item -> buildItemModel(position, item) }
        }
        for (position in itemModels.indices) {
            if (itemModels[position] == null) itemModels[position] = buildItemModel(position, items[position])
        }
        if (lastBoundPosition >= 0) loadAround(lastBoundPosition)
        itemModels.map { it!! }
    }

    // Reading an item tells the differ where the user is, which loads the pages near it.
    private fun loadAround(position: Int) {
        val count = differ.itemCount
        if (count > 0) differ.getItem(position.coerceAtMost(count - 1))
    }
}
