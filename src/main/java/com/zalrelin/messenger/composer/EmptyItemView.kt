/*
 * Loading row with empty preview text; it inflates ProgressComposerBinding or reuses the binding
 * attached to the given view, and binds no data of its own.
 */
package com.zalrelin.messenger.composer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ProgressComposerBinding

class EmptyItemView : ComposerItem, ComposerViewFactory {
  override val previewText = ""

  override fun createView(inflater: LayoutInflater, view: View?, parent: ViewGroup): View {
    val binding = if (view == null) {
      ProgressComposerBinding.inflateComposer(inflater, parent, false).apply {
        root
      }
    } else {
      DataBindingUtil.getBinding<ProgressComposerBinding>(view)!!
    }

    binding.executePendingBindings()

    return binding.root
  }
}
