/*
 * Feeds a RecyclerView from a list and gives every position the same data-bound layout. The
 * adapter holds no binding logic: the bind lambda receives each item together with its holder.
 */
package com.zalrelin.messenger.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter that inflates [layoutId] with data binding for every
 * item and leaves binding the item to [bind].
 */
class ItemBindingAdapter<Item>(
    @LayoutRes val layoutId: Int,
    val items: List<Item>,
    val bind: (Item, DataBindingViewHolder) -> Unit
) :
    RecyclerView.Adapter<DataBindingViewHolder>() {

    override fun onBindViewHolder(holder: DataBindingViewHolder, position: Int) {
        bind(items[position], holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder {
        // Parent is passed so that layout params resolve, and attachToRoot is false because
        // RecyclerView adds the view itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        return DataBindingViewHolder(binding, binding.root)
    }

    override fun getItemCount() = items.size
}
