/*
 * Shows a fixed message as a composer row. It inflates an EmptyDotPhrasesBinding on first use,
 * reuses the binding attached to a recycled view, and has an empty preview text.
 */
package com.zalrelin.messenger.composer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.EmptyDotPhrasesBinding

class MessageSuggestionItem(
  private val message: String,
) : ComposerItem, ComposerViewFactory {
  override val previewText: CharSequence = ""

  override fun createView(inflater: LayoutInflater, view: View?, parent: ViewGroup): View {
    val binding = if (view == null) {
      val binding = EmptyDotPhrasesBinding.inflate(inflater, parent, false)
      binding.root
      binding
    } else {
      // Fails if the recycled view carries no binding of this type.
      checkNotNull(DataBindingUtil.getBinding<EmptyDotPhrasesBinding>(view))
    }

    binding.setEmptyPhrase(message)
    binding.executePendingBindings()

    return binding.root
  }
}
