package com.zalrelin.messenger.ui.helper

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of AdapterItems of several kinds: each item's type picks the
 * DelegateItemBinder added for that type, which creates and binds its rows.
 */
open class DelegateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface AdapterItem {
        /** The type id of the binder that draws this item. */
        fun getType(): Int
    }

    abstract class DelegateItemBinder<T : AdapterItem, VH : RecyclerView.ViewHolder>(
        val context: Context,
        val type: Int,
    ) {
        abstract fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

        abstract fun bindViewHolder(item: T, holder: VH)

        @Suppress("UNCHECKED_CAST")
        internal fun bindItem(item: AdapterItem, holder: RecyclerView.ViewHolder) =
            bindViewHolder(item as T, holder as VH)
    }

    private val delegates = SparseArray<DelegateItemBinder<*, *>>()
    private val items = mutableListOf<AdapterItem>()

    fun addDelegate(delegate: DelegateItemBinder<*, *>) {
        delegates.put(delegate.type, delegate)
    }

    /** Replaces the rows with these items. */
    fun setItems(items: List<AdapterItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): AdapterItem = items[position]

    fun addItem(item: AdapterItem) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].getType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateFor(viewType).createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        delegateFor(item.getType()).bindItem(item, holder)
    }

    private fun delegateFor(type: Int): DelegateItemBinder<*, *> =
        delegates[type] ?: throw IllegalStateException("No delegate added for item type $type")
}
