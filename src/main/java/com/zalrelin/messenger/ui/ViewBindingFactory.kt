package com.zalrelin.messenger.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * The binding component a thread item's attachment views are inflated with; one is made per
 * rendered item and handed down to every attachment that binds into it.
 */
class ViewBindingFactory : DataBindingComponent {
  companion object {
    /** Inflates [layoutId] into [parent] through [factory] and returns its binding as [bindingClass]. */
    @JvmStatic
    fun <T> inflate(
      inflater: LayoutInflater,
      layoutId: Int,
      parent: ViewGroup?,
      attachToParent: Boolean,
      factory: ViewBindingFactory,
      bindingClass: Class<T>
    ): T = bindingClass.cast(DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, attachToParent, factory))
  }
}
