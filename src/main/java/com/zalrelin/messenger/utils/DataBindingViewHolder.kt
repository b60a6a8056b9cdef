/*
 * A RecyclerView holder that keeps its row's data binding at hand.
 */
package com.zalrelin.messenger.utils

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class DataBindingViewHolder(val viewDataBinding: ViewDataBinding, view: View): RecyclerView.ViewHolder(view)
